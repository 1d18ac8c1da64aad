/*
 * Text entry screen that returns the typed text as its result under "text". It receives the
 * starting text in the "text" extra and an "edit" flag that sets the title and the caret position.
 * After layout the field is focused and the keyboard is forced open. Done rejects blank input, and
 * both back paths hide the keyboard before leaving.
 */
package com.myapp.invitation.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.invitation.R;
import com.myapp.invitation.views.AutoFitEditText;

public class TextActivity extends AppCompatActivity {

    public AutoFitEditText editText;
    public RelativeLayout backButton, doneButton;
    public TextView titleView;
    public InputMethodManager inputMethodManager;
    public String initialText;
    public boolean editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initViews();
        setupClickListeners();
        setupTitleAndText();
    }

    private void focusEditText() {
        // In edit mode the caret goes after the existing text so the user can append. Otherwise it
        // sits at the start.
        editText.setSelection(editMode ? initialText.length() : 0);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        // SHOW_FORCED opens the keyboard without a tap, which is why both back paths hide it
        // explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity closes, so the system back key does not leave
        // it showing.
        inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        super.onBackPressed();
    }

    private void onBackClicked(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        onBackPressed();
    }

    private void onDoneClicked(View view) {
        Editable editable = editText.getText();
        // Rejects null, empty and whitespace-only input. For example, " \n\n " trims to "" and has
        // length 0, so the toast appears and the screen stays open.
        if (editable == null || editable.toString().equals("") || editable.toString().trim().replace("\n", "").length() <= 0) {
            Toast.makeText(TextActivity.this, "Please Type Something!!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            Intent intent = new Intent();
            // The text is returned exactly as typed. The trimming above is used only for the
            // check.
            intent.putExtra("text", editText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final void initViews() {
        backButton = findViewById(R.id.loutBack);
        doneButton = findViewById(R.id.loutDone);
        titleView = findViewById(R.id.tvTitle);
        editText = findViewById(R.id.auto_fit_edit_text);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initialText = getIntent().getStringExtra("text");
        editMode = getIntent().getBooleanExtra("edit", false);
    }

    public final void setupClickListeners() {
        backButton.setOnClickListener(this::onBackClicked);
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    @SuppressLint("SetTextI18n")
    public final void setupTitleAndText() {
        if (editMode) {
            titleView.setText("Edit Text");
        } else {
            titleView.setText("Add Text");
        }
        editText.setText(initialText);
        // Posting delays focusing until the view is attached and laid out, so the selection and
        // keyboard request apply to a ready field.
        editText.post(this::focusEditText);
    }

}
