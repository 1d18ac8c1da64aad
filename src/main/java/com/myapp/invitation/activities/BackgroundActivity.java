/*
 * Lists background images grouped by category and returns the chosen one to the calling screen. On
 * creation it shows a loader and asks BackgroundGetTasker for the categories. On success it fills
 * a vertical list with BackgroundCatAdapter; on error it hides the loader and shows the message as
 * a toast. Choosing a background downloads its file into the temp data folder through
 * DownloadDataTask, and BackgroundDownloadCallback then calls returnResult, which finishes the
 * screen with the model as its result.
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
import com.myapp.invitation.adapter.BackgroundCatAdapter;
import com.myapp.invitation.retrofit.BackgroundCatModel;
import com.myapp.invitation.retrofit.BackgroundModel;
import com.myapp.invitation.retrofit.DownloadModel;
import com.myapp.invitation.tasker.BackgroundGetTasker;
import com.myapp.invitation.tasker.DownloadDataTask;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity {
    /**
     * Created together with the activity and handed to the adapter in showBackgrounds.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    public RecyclerView          recyclerView;
    public BackgroundGetTasker   backgroundTasker;
    public Preference            preference;
    public MaterialDialog loaderDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        initViews();
        loadBackgrounds();
        findViewById(R.id.loutBack).setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(BackgroundActivity.this);
        preference = new Preference(this);
        // The tasker shares this activity's Preference instance.
        backgroundTasker = new BackgroundGetTasker(this, preference);
    }

    public final void loadBackgrounds() {
        // The loader stays up until the error branch or showBackgrounds hides it.
        DialogUtils.showLoader(loaderDialog);
        backgroundTasker.startTask(this::onBackgroundsLoaded);
    }

    private void onBackgroundsLoaded(ArrayList<BackgroundCatModel> list, boolean error, String message) {
        if (error) {
            DialogUtils.hideLoader(loaderDialog);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            showBackgrounds(list);
        }
    }

    private void downloadBackground(BackgroundModel backgroundModel) {
        DownloadModel downloadModel = new DownloadModel();
        // The download endpoint is read from the stored api_6 preference, and the file name is
        // derived from the background link.
        downloadModel.api = preference.getString("api_6");
        downloadModel.name = FileUtils.getFileName(backgroundModel.background_link);
        downloadModel.uri = backgroundModel.background_link;
        downloadModel.folder = FileUtils.getTempDataDir(this);
        // A fresh task is created for each selection. Its callback holds this activity and the
        // chosen model until the download ends.
        new DownloadDataTask(this, downloadModel, preference).doTask(new BackgroundDownloadCallback(this, backgroundModel));
    }

    public final void returnResult(BackgroundModel backgroundModel) {
        Intent intent = new Intent();
        intent.putExtra("backgroundModel", backgroundModel);
        setResult(RESULT_OK, intent);
        finish();
        // Both animations are do_nothing, so the screen closes without a visible transition after
        // a successful pick.
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    public final void showBackgrounds(ArrayList<BackgroundCatModel> list) {
        // The size hint lets RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BackgroundCatAdapter adapter = new BackgroundCatAdapter(
                this,
                list,
                activityLauncher,
                this::downloadBackground
        );
        recyclerView.setAdapter(adapter);
        // The loader is hidden only after the adapter is attached.
        DialogUtils.hideLoader(loaderDialog);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen down when leaving by back, unlike returnResult, which closes without
        // animation.
        overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

}
