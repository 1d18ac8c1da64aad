/*
 * Receives the outcome of a sticker download started in StickerActivity. On success it finishes
 * that activity with the sticker as its result. On failure it shows the message as a toast and
 * keeps the activity open.
 */
package com.myapp.invitation.activities;

import android.widget.Toast;

import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.tasker.DownloadDataTask;

public class StickerDownloadCallback implements DownloadDataTask.TemplateDownloadCallback {
    public final StickerModel model;
    public final StickerActivity activity;

    public StickerDownloadCallback(StickerActivity activity, StickerModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onDone() {
        StickerActivity.returnSticker(activity, model);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

   }
}
