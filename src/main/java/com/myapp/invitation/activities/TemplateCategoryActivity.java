/*
 * Shows the templates of one category in a three-column grid below a native ad, titled with the
 * "cat_name" extra. As with the sticker grid, the templates come from the Serializable list stored
 * under "ARRAYLIST" in the intent's "templateModels" bundle, read on an io thread and delivered on
 * the main thread. Choosing a template runs DownloadTemplateTask. TemplateDownloadCallback then
 * uses fromEdit to decide whether to return the template or open the editor. The static helpers at
 * the end give other classes access to showTemplates, the loader dialog and fromEdit.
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
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.adapter.TemplateThumbAdapter;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.tasker.DownloadTemplateTask;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class TemplateCategoryActivity extends AppCompatActivity {

    public RecyclerView templateList;
    public TextView titleView;
    public MaterialDialog loaderDialog;
    public RelativeLayout backButton;
    public String categoryName;
    public boolean fromEdit;

    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The ad view is set up before initViews, so it is shown even if loading the templates
        // fails.
        GoogleNativeAdView adView = findViewById(R.id.adView);
        adView.setNativeAdLoader(TemplateCategoryActivity.this, GoogleNativeAdManager.getInstance().getNativeAd(), 2);
        adView.show();
        initViews();
        showCategoryName();
        loadTemplates();
        backButton.setOnClickListener(this::onBackClicked);
    }

    public final void showTemplates(ArrayList<TemplateModel> templates) {
        templateList.setLayoutManager(new GridLayoutManager(TemplateCategoryActivity.this, 3));
        // The span of 3 matches the grid's column count, and the spacing is 30 with a list padding
        // of 30.
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3, 30);
        decoration.setPadding(templateList, 30);
        templateList.addItemDecoration(decoration);
        // fromEdit is passed to the adapter as well as being read later by the download callback.
        TemplateThumbAdapter adapter = new TemplateThumbAdapter(this,
                categoryName, templates, false, 3, false, fromEdit,
                activityLauncher, this::downloadTemplate);
        templateList.setAdapter(adapter);
        DialogUtils.hideLoader(loaderDialog);
    }

    private ObservableSource<ArrayList<TemplateModel>> loadTemplateModels(String input) throws Throwable {
        Bundle args = getIntent().getBundleExtra("templateModels");
        // If the "templateModels" extra is missing, args is null and the exception goes to
        // onError, which only hides the loader.
        ArrayList<TemplateModel> templates = (ArrayList<TemplateModel>) args.getSerializable("ARRAYLIST");
        return Observable.just(templates);
    }

    public final void loadTemplates() {
        DialogUtils.showLoader(loaderDialog);
        // The empty string only starts the chain. subscribeOn moves the bundle read to an io
        // thread, and observeOn brings the result back to the main thread for showTemplates.
        Observable.just("")
                .flatMap(this::loadTemplateModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<TemplateModel>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<TemplateModel> templates) {
                        showTemplates(templates);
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

    private void downloadTemplate(TemplateModel model) {
        // A fresh Preference is created for each download, and the callback receives the model so
        // it can pass it on.
        DownloadTemplateTask downloadTask = new DownloadTemplateTask(TemplateCategoryActivity.this, model, new Preference(TemplateCategoryActivity.this));
        downloadTask.doTask(new TemplateDownloadCallback(this, model));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void initViews() {
        backButton = findViewById(R.id.loutBack);
        titleView = findViewById(R.id.tv_cat_name);
        templateList = findViewById(R.id.recycler_view);
        categoryName = getIntent().getStringExtra("cat_name");
        // When the extra is absent the value is false, and the download callback then opens the
        // editor instead of returning a result.
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
    }

    public final void showCategoryName() {
        titleView.setText(categoryName);
    }

    /**
     * Static bridge to showTemplates for callers outside this class.
     */
    public static void setTemplates(TemplateCategoryActivity activity, ArrayList<TemplateModel> templates) {
        activity.showTemplates(templates);
    }

    /**
     * Exposes the loader so other classes can show or hide it.
     */
    public static MaterialDialog getLoaderDialog(TemplateCategoryActivity activity) {
        return activity.loaderDialog;
    }

    /**
     * Read by TemplateDownloadCallback to choose between returning the template and opening the
     * editor.
     */
    public static boolean isFromEdit(TemplateCategoryActivity activity) {
        return activity.fromEdit;
    }
    
}
