/*
 * Handles the end of a background download started from BackgroundActivity. On success it finishes
 * that screen with the stored model as its result. On failure it shows the message as a short
 * toast and leaves the screen open.
 */
package com.myapp.invitation.activities;

import android.widget.Toast;

import com.myapp.invitation.retrofit.BackgroundModel;
import com.myapp.invitation.tasker.DownloadDataTask;

public class BackgroundDownloadCallback implements DownloadDataTask.TemplateDownloadCallback {
    private final BackgroundActivity activity;
    private final BackgroundModel model;

    public BackgroundDownloadCallback(BackgroundActivity activity, BackgroundModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onDone() {
        activity.returnResult(model);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
