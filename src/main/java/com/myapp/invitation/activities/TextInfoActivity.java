/*
 * Shows the strings from the "stringArrayList" extra as a numbered listing. The text is built on a
 * background thread into infoText and then set on the TextView on the UI thread.
 */
package com.myapp.invitation.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.invitation.R;

import java.util.ArrayList;

public class TextInfoActivity extends AppCompatActivity {

    /**
     * Starts as an empty string so the loop in buildInfoText can append from the first entry.
     */
    public String infoText = "";
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_info);
        textView = findViewById(R.id.textView);
        ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("stringArrayList");
        new Thread(() -> buildInfoText(stringArrayList)).start();
    }

    private void showInfoText() {
        textView.setText(infoText);
    }

    private void buildInfoText(ArrayList<String> stringArrayList) {
        for (int i = 0; i < stringArrayList.size(); i++) {
            // Each entry follows its 1-based index and a line break, and ends with a line break.
            // For example, ["a","b"] gives "1\na\n2\nb\n".
            infoText += (i + 1) + "\n" + stringArrayList.get(i) + "\n";
        }
        // The TextView may be changed only on the UI thread, so the finished text is handed over
        // there after the loop.
        runOnUiThread(this::showInfoText);
    }
}
