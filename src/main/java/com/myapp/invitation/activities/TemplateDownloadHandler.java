/*
 * Receives the outcome of a template download started from FixedTempListActivity. On success in
 * fromEdit mode, it returns the template to the caller as an OK result and closes the list screen
 * with no animation. Otherwise it opens EditPosterActivity with the same four extras and leaves
 * the list screen in place. On failure the message is shown as a toast.
 */
package com.myapp.invitation.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.myapp.invitation.R;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.tasker.DownloadTemplateTask;

public class TemplateDownloadHandler implements DownloadTemplateTask.TemplateDownloadCallback {
    public final FixedTempListActivity activity;
    public final TemplateModel model;

    public TemplateDownloadHandler(FixedTempListActivity activity, TemplateModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onDone() {
        if (FixedTempListActivity.isFromEdit(activity)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("loadUserFrame", false);
            // Both branches put the same four keys, so the editor reads one shape whether the
            // template arrives as a result or in a launch intent.
            resultIntent.putExtra("templateModel", model);
            resultIntent.putExtra("isAnim_open", true);
            resultIntent.putExtra("temp_type", "DEFAULT");
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
        } else {
            Intent editIntent = new Intent(activity, EditPosterActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an EditPosterActivity already in the task is brought
            // forward and given this intent, and the activities above it are removed, instead of a
            // second editor being stacked.
            editIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            editIntent.putExtra("loadUserFrame", false);
            editIntent.putExtra("templateModel", model);
            editIntent.putExtra("isAnim_open", true);
            editIntent.putExtra("temp_type", "DEFAULT");
            activity.startActivity(editIntent);
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
