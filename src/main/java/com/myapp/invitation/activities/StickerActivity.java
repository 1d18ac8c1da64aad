/*
 * Shows sticker categories in a vertical list fetched by StickerGetTasker. When the adapter hands
 * back a chosen sticker, its file is downloaded into the temp data folder before the StickerModel
 * is returned as the activity result. initViews must run before loadStickers, because it creates
 * the preference and the tasker that loadStickers uses. The loader shown in loadStickers is hidden
 * either on the error branch of onStickersLoaded or after showStickers attaches the adapter.
 */
package com.myapp.invitation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.myapp.invitation.R;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.adapter.StickerCatAdapter;
import com.myapp.invitation.retrofit.DownloadModel;
import com.myapp.invitation.retrofit.StickerCatModel;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.tasker.DownloadDataTask;
import com.myapp.invitation.tasker.StickerGetTasker;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;

import java.util.ArrayList;

public class StickerActivity extends AppCompatActivity {

    public RecyclerView stickerList;
    public StickerGetTasker stickerGetTasker;
    public MaterialDialog loaderDialog;
    public Preference preference;

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts. The launcher is passed to the adapter.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        initViews();
        loadStickers();
        findViewById(R.id.loutBack).setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit uses the slide-down animation instead of the
        // default.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

    public final void finishWithSticker(StickerModel stickerModel) {
        Intent intent = new Intent();
        intent.putExtra("stickerModel", stickerModel);
        setResult(RESULT_OK, intent);
        finish();
        // Called after finish() so the close plays no animation.
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    public final void showStickers(ArrayList<StickerCatModel> stickers) {
        stickerList.setHasFixedSize(true);
        stickerList.setDrawingCacheEnabled(true);
        stickerList.setLayoutManager(new LinearLayoutManager(StickerActivity.this));
        // downloadSticker is passed as the adapter's callback, so a tap in any category row leads
        // to the download flow below.
        StickerCatAdapter adapter = new StickerCatAdapter(StickerActivity.this, stickers,
                activityLauncher, this::downloadSticker);
        stickerList.setAdapter(adapter);
        DialogUtils.hideLoader(loaderDialog);
    }

    /**
     * The tasker delivers a raw ArrayList, which is passed on unchecked as a list of
     * StickerCatModel. On error the loader is hidden and the message is shown, and no list is
     * attached.
     */
    private void onStickersLoaded(ArrayList stickers, boolean isError, String error) {
        if (isError) {
            DialogUtils.hideLoader(loaderDialog);
            Toast.makeText(StickerActivity.this, error, Toast.LENGTH_SHORT).show();
        } else {
            showStickers(stickers);
        }
    }

    private void downloadSticker(StickerModel model) {
        DownloadModel downloadModel = new DownloadModel();
        // The download API value is read from the stored preference key "api_6". The file name is
        // derived from the sticker link, which is also the download URI.
        downloadModel.api = preference.getString("api_6");
        downloadModel.name = FileUtils.getFileName(model.sticker_link);
        downloadModel.uri = model.sticker_link;
        downloadModel.folder = FileUtils.getTempDataDir(StickerActivity.this);
        DownloadDataTask downloadTask = new DownloadDataTask(StickerActivity.this, downloadModel, preference);
        // StickerDownloadCallback finishes this activity with the sticker on success. On failure
        // it only shows a toast, so the user can pick again.
        downloadTask.doTask(new StickerDownloadCallback(this, model));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void initViews() {
        stickerList = findViewById(R.id.recycler_view);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
        preference = new Preference(this);
        stickerGetTasker = new StickerGetTasker(StickerActivity.this, preference);
    }

    public final void loadStickers() {
        DialogUtils.showLoader(loaderDialog);
        stickerGetTasker.startTask(this::onStickersLoaded);
    }

    /**
     * Static bridge that StickerDownloadCallback uses to finish this activity with the chosen
     * sticker.
     */
    public static void returnSticker(StickerActivity activity, StickerModel stickerModel) {
        activity.finishWithSticker(stickerModel);
    }

}
