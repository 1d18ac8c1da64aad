/*
 * Shows every background of one category in a three-column grid and returns the one the user
 * downloads. The category name and a serialized list arrive in the launching Intent.
 * loadBackgrounds reads the list on an IO thread through RxJava and delivers it on the main thread
 * to showCategoryBackgrounds. Picking an item downloads it through DownloadDataTask, and
 * BackgroundCategoryDownloadCallback then finishes the screen with the model as its result. The
 * static helpers give other classes access to the grid setup, the loader and the finishing step.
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
import com.myapp.invitation.adapter.BackgroundAdapter;
import com.myapp.invitation.retrofit.BackgroundModel;
import com.myapp.invitation.retrofit.DownloadModel;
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

public class BackgroundCategoryActivity extends AppCompatActivity {
    /**
     * Created together with the activity and passed to the grid adapter.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    public String                        categoryName;
    public TextView                      categoryNameView;
    public RelativeLayout                      backButtonLayout;
    public MaterialDialog loaderDialog;
    public Preference preference;
    public RecyclerView            recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        initViews();
        // Must run after initViews, which reads categoryName from the Intent.
        setCategoryName();
        loadBackgrounds();
        backButtonLayout.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public final void setCategoryName() {
        categoryNameView.setText(categoryName);
    }

    public final void initViews() {
        backButtonLayout = findViewById(R.id.loutBack);
        categoryNameView = findViewById(R.id.tv_cat_name);
        recyclerView = findViewById(R.id.recycler_view);
        // Null when the Intent carries no cat_name, which leaves the title empty.
        categoryName = getIntent().getStringExtra("cat_name");
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(BackgroundCategoryActivity.this);
        preference = new Preference(this);

    }

    public final void loadBackgrounds() {
        DialogUtils.showLoader(loaderDialog);
        // The single placeholder value exists only to trigger the flatMap, so the chain emits
        // exactly one list and then completes.
        Observable.just("")
                .flatMap(this::loadBackgroundModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<BackgroundModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<BackgroundModel> backgroundModels) {
                        // Runs on the main thread because of observeOn, so touching views here is
                        // allowed.
                        showBackgrounds(BackgroundCategoryActivity.this, backgroundModels);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // An error, such as a missing bundle, only hides the loader. No message is
                        // shown and the grid stays empty.
                        DialogUtils.hideLoader(loaderDialog);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private ObservableSource<ArrayList<BackgroundModel>> loadBackgroundModels(String input) throws Throwable {
        Bundle bundle = getIntent().getBundleExtra("backgroundModels");
        // Expects the list under ARRAYLIST inside the bundle stored as the backgroundModels extra.
        // If that bundle is absent, the lookup throws on the IO thread and RxJava routes the
        // exception to onError.
        ArrayList<BackgroundModel> backgroundModels = (ArrayList<BackgroundModel>) bundle.getSerializable("ARRAYLIST");
        return Observable.just(backgroundModels);
    }

    private void downloadBackground(BackgroundModel backgroundModel) {
        DownloadModel downloadModel = new DownloadModel();
        // Same download setup as in BackgroundActivity: the endpoint comes from api_6, and the
        // file goes to the temp data folder under the name taken from the link.
        downloadModel.api = preference.getString("api_6");
        downloadModel.name = FileUtils.getFileName(backgroundModel.background_link);
        downloadModel.uri = backgroundModel.background_link;
        downloadModel.folder = FileUtils.getTempDataDir(this);
        new DownloadDataTask(this, downloadModel, preference).doTask(new BackgroundCategoryDownloadCallback(this, backgroundModel));
    }

    public final void returnResult(BackgroundModel backgroundModel) {
        Intent intent = new Intent();
        intent.putExtra("backgroundModel", backgroundModel);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    public final void showCategoryBackgrounds(ArrayList<BackgroundModel> list) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Decoration for 3 columns with a spacing value of 30, matching the span count given to
        // the layout manager and to the adapter.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3, 30);
        decoration.setPadding(recyclerView, 30);
        // Each call adds another decoration, so this method is meant to run once per screen, which
        // the single emission above ensures.
        recyclerView.addItemDecoration(decoration);
        // Receives the category name and uses downloadBackground as the handler for a chosen item.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(
                this,
                categoryName,
                list,
                false,
                3,
                false,
                activityLauncher,
                this::downloadBackground
        );
        recyclerView.setAdapter(backgroundAdapter);
        // The loader is hidden only after the grid is ready.
        DialogUtils.hideLoader(loaderDialog);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes with no transition, the same as a successful pick.
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    /**
     * Static bridge used by the observer. The raw list is passed through unchecked to
     * showCategoryBackgrounds.
     */
    public static void showBackgrounds(BackgroundCategoryActivity activity, ArrayList backgroundModels) {
        activity.showCategoryBackgrounds(backgroundModels);
    }

    /**
     * Returns the loader created in initViews, which is null if called before that point.
     */
    public static MaterialDialog getLoaderDialog(BackgroundCategoryActivity backgroundCategoryActivity) {
        return backgroundCategoryActivity.loaderDialog;
    }

    /**
     * Same effect as calling returnResult on the activity.
     */
    public static void finishWithModel(BackgroundCategoryActivity activity, BackgroundModel model) {
        activity.returnResult(model);
    }
}
