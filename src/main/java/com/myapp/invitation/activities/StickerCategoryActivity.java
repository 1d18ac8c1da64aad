/*
 * Shows the stickers of one category in a three-column grid, titled with the "cat_name" extra. The
 * list is not fetched. It is read from the Serializable ArrayList stored under "ARRAYLIST" in the
 * intent's "stickerModels" bundle. loadStickers reads it on the io scheduler and delivers it on
 * the main thread to showStickers. Choosing a sticker downloads its file through DownloadDataTask,
 * and StickerCategoryDownloadCallback then calls returnSticker, which ends the activity with the
 * model as its result. initViews must run before showCategoryName and loadStickers, because it
 * fills the fields they read.
 */
package com.myapp.invitation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.myapp.invitation.R;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.adapter.StickerAdapter;
import com.myapp.invitation.retrofit.DownloadModel;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.tasker.DownloadDataTask;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class StickerCategoryActivity extends AppCompatActivity {

    public RecyclerView stickerList;
    public TextView titleView;
    public MaterialDialog loaderDialog;
    public RelativeLayout backButton;
    public String categoryName;
    public Preference preference;

    /**
     * Created during construction, before onCreate, and handed to StickerAdapter.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        initViews();
        showCategoryName();
        loadStickers();
        backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overrides the default back transition with no animation on either side.
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    public final void finishWithSticker(StickerModel stickerModel) {
        Intent intent = new Intent();
        intent.putExtra("stickerModel", stickerModel);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    public final void showStickers(ArrayList<StickerModel> stickers) {
        // Three columns. The margin decoration is built with the same span count of 3 and a
        // spacing of 30, and the list gets padding of 30.
        stickerList.setLayoutManager(new GridLayoutManager(StickerCategoryActivity.this, 3));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3, 30);
        decoration.setPadding(stickerList, 30);
        stickerList.addItemDecoration(decoration);
        // categoryName, the list, the launcher and downloadSticker as the selection callback are
        // passed to the adapter.
        StickerAdapter adapter = new StickerAdapter(this, categoryName, stickers, 
                false, 3, false,
                activityLauncher, this::downloadSticker);
        stickerList.setAdapter(adapter);
        // Hidden only after the adapter is attached, so the loader covers the whole load.
        DialogUtils.hideLoader(loaderDialog);
    }

    /**
     * The input string is ignored and serves only as the trigger. If the bundle extra is missing,
     * args is null and the resulting exception is routed by RxJava to onError.
     */
    private ObservableSource<ArrayList<StickerModel>> loadStickerModels(String input) throws Throwable {
        Bundle args = getIntent().getBundleExtra("stickerModels");
        ArrayList<StickerModel> stickerArrayList = (ArrayList<StickerModel>) args.getSerializable("ARRAYLIST");
        return Observable.just(stickerArrayList);
    }

    public final void loadStickers() {
        DialogUtils.showLoader(loaderDialog);
        // The empty string only seeds the chain. Because of subscribeOn, the flatMap step, and
        // with it the bundle read, runs on an io thread.
        Observable.just("")
                .flatMap(this::loadStickerModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<StickerModel>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<StickerModel> stickerModels) {
                        showStickers(stickerModels);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DialogUtils.hideLoader(loaderDialog);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

   private void downloadSticker(StickerModel model) {
        DownloadModel downloadModel = new DownloadModel();
        // Same download setup as in StickerActivity: the API comes from preference key "api_6",
        // and the name and URI come from the sticker link.
        downloadModel.api = preference.getString("api_6");
        downloadModel.name = FileUtils.getFileName(model.sticker_link);
        downloadModel.uri = model.sticker_link;
        downloadModel.folder = FileUtils.getTempDataDir(StickerCategoryActivity.this);
        DownloadDataTask downloadTask = new DownloadDataTask(StickerCategoryActivity.this, downloadModel, preference);
        downloadTask.doTask(new StickerCategoryDownloadCallback(this, model));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void initViews() {
        backButton = findViewById(R.id.loutBack);
        titleView = findViewById(R.id.tv_cat_name);
        stickerList = findViewById(R.id.recycler_view);
        categoryName = getIntent().getStringExtra("cat_name");
        preference = new Preference(StickerCategoryActivity.this);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
    }

    public final void showCategoryName() {
        titleView.setText(categoryName);
    }

    /**
     * Static bridge that StickerCategoryDownloadCallback uses to end the activity with the chosen
     * sticker.
     */
    public static void returnSticker(StickerCategoryActivity activity, StickerModel stickerModel) {
        activity.finishWithSticker(stickerModel);
    }

}
