/*
 * Displays the activity_my_creation layout and adds no behavior beyond the base activity.
 */
package com.myapp.invitation.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.invitation.R;

public class MyCreationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
    }
}
