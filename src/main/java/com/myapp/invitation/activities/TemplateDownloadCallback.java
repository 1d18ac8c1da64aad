/*
 * Handles the end of a template download started from TemplateCategoryActivity. If that activity
 * was opened from the editor, the template is returned under "templateModel" and the activity
 * finishes. Otherwise EditPosterActivity is started with the template and the category screen
 * stays on the back stack. Failures are shown as a toast.
 */
package com.myapp.invitation.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.tasker.DownloadTemplateTask;

public class TemplateDownloadCallback implements DownloadTemplateTask.TemplateDownloadCallback {
    public final TemplateModel model;
    public final TemplateCategoryActivity activity;


    public TemplateDownloadCallback(TemplateCategoryActivity activity, TemplateModel model) {
        this.activity = activity;
        this.model = model;
    }


    @Override
    public void onDone() {
        if (TemplateCategoryActivity.isFromEdit(activity)) {
            Intent intent = new Intent();
            intent.putExtra("templateModel", model);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Intent openEditPage = new Intent(activity, EditPosterActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an EditPosterActivity already in the task is brought
            // forward, the activities above it are cleared, and the existing instance receives the
            // intent instead of a new one being created.
            openEditPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // These extras tell the editor to load the given template rather than a user frame,
            // with the open animation and the "DEFAULT" template type.
            openEditPage.putExtra("loadUserFrame", false);
            openEditPage.putExtra("templateModel", model);
            openEditPage.putExtra("isAnim_open", true);
            openEditPage.putExtra("temp_type", "DEFAULT");
            activity.startActivity(openEditPage);
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
