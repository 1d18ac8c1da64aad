/*
 * Shows a title-less tip dialog from the crop_tool_tip layout, with a dismiss button and a
 * do-not-show check box. Ticking the box writes false under the "CropToolTip" preference key.
 */
package com.myapp.invitation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.myapp.invitation.R;

public class CropToolDialog {

    public Activity activity;
    public TextView dismissButton;
    public CheckBox doNotShowCheck;
    public Preference preferences;

    public CropToolDialog(Activity activity) {
        this.activity = activity;
    }

    public void setDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.crop_tool_tip);
        dismissButton = dialog.findViewById(R.id.btnDismiss);
        doNotShowCheck = dialog.findViewById(R.id.checkDoNotShow);
        // The Preference is created on each call, so setDialog needs no setup beyond the
        // constructor.
        preferences=new Preference(activity);

        doNotShowCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking the box writes. Unticking it afterwards leaves the stored false in
                // place, so the choice cannot be reversed from this dialog.
                if (isChecked)
                    preferences.setBoolean("CropToolTip", false);
            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the dialog. The check box state was already saved when it
                // changed.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
