/*
 * Receives the outcome of a sticker download started in StickerCategoryActivity. On success it
 * ends that activity with the sticker as its result. On failure it shows the message as a toast
 * and leaves the activity open for another pick.
 */
package com.myapp.invitation.activities;

import android.widget.Toast;

import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.tasker.DownloadDataTask;

public class StickerCategoryDownloadCallback implements DownloadDataTask.TemplateDownloadCallback {
    public final StickerModel model;
    public final StickerCategoryActivity activity;

    public StickerCategoryDownloadCallback(StickerCategoryActivity activity, StickerModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onDone() {
        StickerCategoryActivity.returnSticker(activity, model);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
