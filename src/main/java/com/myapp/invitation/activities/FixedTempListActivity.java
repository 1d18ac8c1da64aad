/*
 * Drives a screen with three tabbed panels (template categories, the user's creations and a grid
 * of other apps) and the back-button flow that closes it. onCreate binds views and helpers first,
 * then loads template categories behind a loader dialog into a list whose selections download a
 * template and pass it to TemplateDownloadHandler. With the "fromEdit" extra, the tab bar and app
 * grid are skipped and back simply closes the screen. Otherwise the app grid is built from JSON
 * kept in Preference under "AdJson" and refetched once its stored "nextCallDate" has passed, and
 * back steps through a rating dialog or an exit sheet. The Preference keys "ratingCnt" and
 * "ratingGiven" decide which one appears.
 */
package com.myapp.invitation.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.NetworkChangeReceiver;
import com.myapp.invitation.R;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.adapter.CustomAdsAdapter;
import com.myapp.invitation.adapter.TemplateCatAdapter;
import com.myapp.invitation.controller.CreationController;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.model.CustomAdsModel;
import com.myapp.invitation.retrofit.TemplateCatModel;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.tasker.CustomAdCallTask;
import com.myapp.invitation.tasker.DownloadTemplateTask;
import com.myapp.invitation.tasker.TemplatesGetTasker;
import com.myapp.invitation.utils.Constants;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.NetworkUtils;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixedTempListActivity extends AppCompatActivity {
    /**
     * Registered while the activity is constructed, before onCreate runs; showTemplateList passes
     * it to TemplateCatAdapter.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityResultLauncher = BetterActivityResult.registerActivityForResult(this);
    public LinearLayout homeLayout;
    public LinearLayout backLayout;
    public LinearLayout creationLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout bottomLayout;
    public ImageView homeIcon;
    public ImageView creationIcon;
    public ImageView moreAppsIcon;
    public TextView titleText;
    public TextView homeText;
    public TextView creationText;
    public TextView moreAppsText;
    public CreationController creationController;
    public View templatePanel;
    public View creationPanel;
    public View moreAppsPanel;
    public RecyclerView templateRecyclerView;
    public RecyclerView moreAppsRecyclerView;
    public Preference preference;
    public TemplatesGetTasker templatesTasker;
    public MaterialDialog loaderDialog;
    /**
     * Stays false until initViews reads the "fromEdit" extra, so onCreate must not test it before
     * initViews has run.
     */
    public boolean isFromEdit = false;
    public ImageView settingIcon;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_temp_list);
        // Must come first: initViews sets isFromEdit and creates the preference, tasker and loader
        // dialog that the following calls use.
        initViews();
        setupClickListeners();
        // Templates load in both modes; only the tab bar and the app grid depend on isFromEdit.
        loadTemplates();
        if (!isFromEdit) {
            selectTab(homeIcon, homeText, templatePanel, getString(R.string.home));
            // Only the tabbed mode fetches app-grid data, so in fromEdit mode the more-apps list
            // never gets an adapter.
            loadAdConfig();
        } else {
            // No tab is selected in this branch, so the panels keep the visibility declared in the
            // layout.
            bottomLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.templates));
        }
    }


    /**
     * Besides binding views by id, builds the helpers that share this screen's Preference
     * instance: the template tasker, the loader dialog and a CreationController tied to this
     * lifecycle and the creation panel.
     */
    public final void initViews() {
        settingIcon = findViewById(R.id.imgSetting);
        backLayout = findViewById(R.id.loutBack);
        templateRecyclerView = findViewById(R.id.recycler_view);
        moreAppsRecyclerView = findViewById(R.id.more_app_rv);
        homeLayout = findViewById(R.id.loutHome);
        creationLayout = findViewById(R.id.loutCreation);
        moreAppsLayout = findViewById(R.id.loutMoreApps);
        bottomLayout = findViewById(R.id.loutBottom);
        homeIcon = findViewById(R.id.ivHome);
        creationIcon = findViewById(R.id.ivCreation);
        moreAppsIcon = findViewById(R.id.ivMoreApps);
        titleText = findViewById(R.id.tvTitle);
        homeText = findViewById(R.id.tvHome);
        creationText = findViewById(R.id.tvCreation);
        moreAppsText = findViewById(R.id.tvMoreApps);
        templatePanel = findViewById(R.id.layout_template);
        creationPanel = findViewById(R.id.layout_creation);
        moreAppsPanel = findViewById(R.id.layout_more_app);
        isFromEdit = getIntent().getBooleanExtra("fromEdit", false);
        preference = new Preference(this);
        templatesTasker = new TemplatesGetTasker(this, preference);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
        // Permission results for this controller arrive in onRequestPermissionsResult, which calls
        // back into it.
        creationController = new CreationController(this, getLifecycle(), creationPanel);
    }

    public final void setupClickListeners() {
        settingIcon.setOnClickListener(this::openSettings);
        backLayout.setOnClickListener(this::onBackClicked);
        homeLayout.setOnClickListener(this::onHomeClicked);
        creationLayout.setOnClickListener(this::onCreationClicked);
        moreAppsLayout.setOnClickListener(this::onMoreAppsClicked);
    }

    /**
     * Works by reset-then-highlight: all three icons and labels turn gray and all three panels
     * hide, then only the chosen trio is restored. Clearing the filter gives the icon back its own
     * colors. Any pair of icon, label and panel from different tabs would mix highlights.
     */
    public final void selectTab(ImageView selectedIcon, TextView selectedText, View selectedPanel, String title) {
        titleText.setText(title);
        homeIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        creationIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        moreAppsIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        selectedIcon.setColorFilter(null);
        homeText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        creationText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        moreAppsText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.gray, null));
        selectedText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.bottom_text_color, null));
        templatePanel.setVisibility(View.GONE);
        creationPanel.setVisibility(View.GONE);
        moreAppsPanel.setVisibility(View.GONE);
        selectedPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The loader shown here is hidden on both outcomes: in the error branch of onTemplatesLoaded,
     * or at the end of showTemplateList.
     */
    public final void loadTemplates() {
        DialogUtils.showLoader(loaderDialog);
        templatesTasker.startTask((templates, error, errorMessage) -> onTemplatesLoaded(templates, error, errorMessage));
    }

    /**
     * On error the list is left empty and only the message is toasted; on success showTemplateList
     * both fills the list and hides the loader.
     */
    private void onTemplatesLoaded(ArrayList<TemplateCatModel> templates, boolean error, String errorMessage) {
        if (error) {
            DialogUtils.hideLoader(loaderDialog);
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            showTemplateList(templates);
        }
    }

    /**
     * Chooses between two paths. If either stored key is missing, the JSON is fetched and
     * onAdJsonFetched stores it and draws the grid. Otherwise the stored JSON is drawn at once,
     * and a refetch runs only when the current time is past the stored refresh date.
     */
    public final void loadAdConfig() {
        // The pattern must match the one used to write "nextCallDate" in the fetch callbacks;
        // otherwise parse throws ParseException and no refresh is ever triggered.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
        final String adJson = preference.getString("AdJson", null);
        final String nextCallDate = preference.getString("nextCallDate", null);
        if (adJson == null || nextCallDate == null) {
            new CustomAdCallTask(preference).doTask(this::onAdJsonFetched);
        } else {
            // Non-null here because the outer check passed, so the stored grid is always drawn
            // before any refresh.
            final String storedAdJson = preference.getString("AdJson", null);
            if (storedAdJson != null) {
                try {
                    final JSONObject jsonObject = new JSONObject(storedAdJson);
                    showMoreApps(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            final String storedNextCallDate = preference.getString("nextCallDate", null);
            final Date currentDate = new Date();
            try {
                final Date nextCall = dateFormat.parse(storedNextCallDate);
                // A positive result means the current time is strictly later than the stored date;
                // an exactly equal time does not refetch.
                if (currentDate.compareTo(nextCall) > 0) {
                    // The stored list is already on screen; a successful refetch redraws the grid
                    // with the new data.
                    new CustomAdCallTask(preference).doTask(this::onStoredAdJsonFetched);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null reply stores nothing, so both keys stay missing and the next launch fetches again.
     * The JSON is parsed before anything is stored, so text that fails to parse is never saved.
     */
    private void onAdJsonFetched(String json) {
        if (json != null) {
            try {
                final JSONObject jsonObject = new JSONObject(json);
                preference.setString("AdJson", json);
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
                // Sets the next refresh point to three days from now, written with the same
                // pattern that loadAdConfig parses.
                preference.setString("nextCallDate", dateFormat.format(TimeUtil.addDays(new Date(), 3)));
                showMoreApps(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as onAdJsonFetched, reached from the refresh path. A null or unparsable reply
     * keeps the old JSON and the old, already passed date, so the next launch tries the refresh
     * again.
     */
    private void onStoredAdJsonFetched(String json) {
        if (json != null) {
            try {
                final JSONObject jsonObject = new JSONObject(json);
                preference.setString("AdJson", json);
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
                preference.setString("nextCallDate", dateFormat.format(TimeUtil.addDays(new Date(), 3)));
                showMoreApps(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 5 columns on a tablet and 3 otherwise, with spacing of 10 per column: 30 on a phone, 50
     * on a tablet. Parsing runs on a new thread and the adapter is set on the UI thread. Each call
     * builds a fresh list and adapter, so a refresh replaces the earlier grid.
     */
    public final void showMoreApps(JSONObject jsonObject) {
        moreAppsRecyclerView.setHasFixedSize(true);
        moreAppsRecyclerView.setItemViewCacheSize(20);
        moreAppsRecyclerView.setDrawingCacheEnabled(true);
        int columns = Constants.isTablet(this) ? 5 : 3;
        moreAppsRecyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(columns, 10 * columns);
        decoration.setPadding(moreAppsRecyclerView, 10 * columns);
        // A refresh shows the list again; the spacing is added only the first time.
        if (moreAppsRecyclerView.getItemDecorationCount() == 0) {
            moreAppsRecyclerView.addItemDecoration(decoration);
        }
        final ArrayList<CustomAdsModel> customAdsModels = new ArrayList<>();
        // The list is filled entirely on the worker thread before the UI task is posted, so the
        // adapter gets the complete list and the list is not touched by two threads at once.
        new Thread(() -> {
            parseAdList(this, jsonObject, customAdsModels);
            runOnUiThread(() -> setMoreAppsAdapter(customAdsModels));
        }).start();
    }

    /**
     * Expects an object with a "list" array and a "url" prefix. If either is missing, the catch
     * replaces items with an empty array, so the grid ends up empty even when "list" was read.
     * Each item needs "ic", "nm" and "id"; an item lacking one is skipped while the rest are kept.
     * The image address is url followed by "ic", and the link is the menu_share_link string
     * followed by "id".
     */
    static void parseAdList(Activity activity, JSONObject jsonObject, ArrayList<CustomAdsModel> customAdsModels) {
        String url = "";
        JSONArray items;
        try {
            items = jsonObject.getJSONArray("list");
            url = jsonObject.getString("url");
        } catch (JSONException e) {
            items = new JSONArray();
            e.printStackTrace();
        }
        for (int i = 0; i < items.length(); i++) {
            try {
                final JSONObject item = items.getJSONObject(i);
                final String imageUrl = url + item.getString("ic");
                final String title = item.getString("nm");
                final String shareLink = activity.getString(R.string.menu_share_link) + item.getString("id");
                customAdsModels.add(new CustomAdsModel(imageUrl, title, shareLink));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setMoreAppsAdapter(ArrayList<CustomAdsModel> customAdsModels) {
        CustomAdsAdapter adapter = new CustomAdsAdapter(this, customAdsModels, true);
        moreAppsRecyclerView.setAdapter(adapter);
    }

    /**
     * Routes through onBackPressed, so this button follows the same fromEdit or rating/exit logic
     * as the system back.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onHomeClicked(View view) {
        selectTab(homeIcon, homeText, templatePanel, getString(R.string.home));
    }

    private void onCreationClicked(View view) {
        selectTab(creationIcon, creationText, creationPanel, getString(R.string.creation));
    }

    private void onMoreAppsClicked(View view) {
        selectTab(moreAppsIcon, moreAppsText, moreAppsPanel, getString(R.string.more));
    }

    private void openSettings(View view) {
        startActivity(new Intent(FixedTempListActivity.this, SettingActivity.class));
    }

    /**
     * Static accessor that lets TemplateDownloadHandler read the mode.
     */
    public static boolean isFromEdit(FixedTempListActivity activity) {
        return activity.isFromEdit;
    }

    /**
     * Only dismisses; unlike closeRatingDialog it leaves the activity open.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Ratings above 3 lead to the store, lower ones to the feedback mail
    public static void onRatingChanged(int[] selectedRating, TextView submitText, RatingBar ratingBar, float rating, boolean fromUser) {
        // A one-element array lets this listener write a value that the submit handler reads. The
        // cast truncates, so a rating of 3.5 stores 3 while the label still switches to the store
        // text, because the check below uses the float.
        selectedRating[0] = (int) rating;
        if (rating > 3.0F) {
            submitText.setText(R.string.now);
        } else {
            submitText.setText(R.string.feedback);
        }
    }

    /**
     * Branches on the button's label, not on the stored number. A count of 0 only toasts. The
     * store label opens the store and then closes the screen. Any other label sends the feedback
     * mail and closes only the dialog.
     */
    private void handleRatingSubmit(int[] selectedRating, TextView submitText, Dialog dialog, View view) {
        if (selectedRating[0] == 0) {
            Toast.makeText(this, "Please select star between 1 to 5", Toast.LENGTH_SHORT).show();
        } else if (submitText.getText().toString().equals(getResources().getString(R.string.now))) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Set only while online; offline the flag stays false, so the rating dialog can
                // return on later back presses.
                preference.setBoolean("ratingGiven", Boolean.TRUE);
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Fallback when no app handles the market scheme: the menu_share_link string
                // followed by the package name.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.menu_share_link) + getPackageName())));
            }
            dialog.dismiss();
            // Closes this screen after the store opens; the finish override then releases the
            // native ads.
            finish();
        } else {
            AppOpenManager.skipNextAd = true;
            String appName = getResources().getString(R.string.app_name);
            try {
                // First tries with the intent limited to the Gmail package. If starting it throws,
                // the catch sends the same mail without a package, so any mail app can take it.
                // The body is three blank lines followed by the device details.
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("text/email");
                mailIntent.setPackage("com.google.android.gm");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.company_email)});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback");
                mailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Constants.getDeviceDetails(this));
                startActivity(mailIntent);
            } catch (Exception e) {
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("text/email");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.company_email)});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback");
                mailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Constants.getDeviceDetails(this));
                startActivity(mailIntent);
            }
            // Only the dialog closes here; the activity stays open after the mail app returns.
            dialog.dismiss();
        }
    }

    /**
     * Cancel both closes the dialog and finishes the screen, acting as the exit path.
     */
    private void closeRatingDialog(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Confirm button of the exit sheet; finishing runs this class's finish override.
     */
    public static void closeExitDialog(BottomSheetDialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Builds the rate_d dialog and wires its five controls. The whole body is inside try, so if
     * any view is missing no dialog appears and the back press has no visible effect.
     */
    public void dialogBox() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_d);

            try {
                // getWindow can return null, which the catch absorbs so the dialog still shows
                // with the default background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);

            RelativeLayout btnSubmit = dialog.findViewById(R.id.okay);

            RelativeLayout btnShare = dialog.findViewById(R.id.share);

            TextView txtBtnSubmit = dialog.findViewById(R.id.okayText);

            TextView btnCancel = dialog.findViewById(R.id.cancel);

            LinearLayout loutClose = dialog.findViewById(R.id.loutClose);
            loutClose.setOnClickListener(v1 -> dismissDialog(dialog, v1));

            // Starts at 0 so that submitting without touching the stars hits the toast branch.
            final int[] selectedRating = {0};

            ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> onRatingChanged(selectedRating, txtBtnSubmit, ratingBar1, rating, fromUser));

            btnSubmit.setOnClickListener(v -> handleRatingSubmit(selectedRating, txtBtnSubmit, dialog, v));

            // Shares the store link, built as the menu_share_link string plus the package name,
            // through a chooser; the rating dialog stays open.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            getResources().getString(R.string.menu_share_link) + getPackageName());
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_link_using)));
                }
            });

            btnCancel.setOnClickListener(view -> closeRatingDialog(dialog, view));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Vertical list of categories. The adapter gets the mode, the result launcher and
     * onTemplateSelected as its selection callback. The loader is hidden only after the adapter is
     * set.
     */
    public final void showTemplateList(ArrayList<TemplateCatModel> categories) {
        templateRecyclerView.setHasFixedSize(true);
        templateRecyclerView.setDrawingCacheEnabled(true);
        templateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TemplateCatAdapter adapter = new TemplateCatAdapter(this, categories, isFromEdit,
                activityResultLauncher, this::onTemplateSelected);
        templateRecyclerView.setAdapter(adapter);
        DialogUtils.hideLoader(loaderDialog);
    }

    /**
     * Each selection starts its own download with a new handler bound to that template.
     */
    private void onTemplateSelected(TemplateModel item) {
        new DownloadTemplateTask(this, item, preference)
                .doTask(new TemplateDownloadHandler(this, item));
    }

    /**
     * Online, shows a bottom sheet with a confirm button and a native ad; offline, the activity
     * finishes at once with no sheet.
     */
    public void exitDialog(Activity activity) {
        if (NetworkChangeReceiver.isOnline(activity)) {
            BottomSheetDialog exitSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
            exitSheet.setContentView(view);
            exitSheet.show();
            (view.findViewById(R.id.rlConfirmExit)).setOnClickListener(v -> closeExitDialog(exitSheet, activity, v));
            final GoogleNativeAdView adView = view.findViewById(R.id.adView);
            adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd(), 3);
            adView.setAdsBackgroundColor(R.color.bgcolor);
            adView.setMargin(0, 0, 0, 0);
            adView.show();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CreationController's permission request reloads the creation images. grantResults are
        // not checked here.
        if (requestCode == CreationController.PERMISSIONS_REQUEST_ALL_PERMISSIONS) {
            Log.d("fhhffggfg", "onRequestPermissionsResult: ");
            if (creationController != null) {
                // The adapter is set before the images are fetched again.
                creationController.setImageAdapter();
                creationController.retrieveImages();
            }
        }
    }
    @Override
    public void onBackPressed() {
        if (isFromEdit) {
            super.onBackPressed();
            overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
        } else {
            ratingDialog();
        }
    }

    /**
     * Once "ratingGiven" is true, every back press shows the exit sheet and the counter is no
     * longer read or changed.
     */
    public void ratingDialog() {
        try {
            if (!preference.getBoolean("ratingGiven", false)) {
                // The rating dialog shows when the counter is 0 or equals Constants.rateCnt, and
                // resets it to 1. Other backs add 1 and show the exit sheet. With rateCnt of 3,
                // backs 1, 4, 7, 10 show it. Exceptions are swallowed, so back then does nothing.
                if (preference.getInteger("ratingCnt") != Constants.rateCnt && preference.getInteger("ratingCnt") != 0) {
                    preference.setInteger("ratingCnt", preference.getInteger("ratingCnt") + 1);
                    exitDialog(this);
                } else {
                    preference.setInteger("ratingCnt", 1);
                    dialogBox();
                }
            } else {
                exitDialog(this);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void finish() {
        super.finish();
        GoogleNativeAdManager.getInstance().destroyAds(true);
    }

}
