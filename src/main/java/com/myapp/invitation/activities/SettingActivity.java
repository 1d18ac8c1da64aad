/*
 * Wires each row of the settings screen to one action. Actions that leave the app go through
 * startExternal, which sets AppOpenManager.skipNextAd before launching. Rating and feedback retry
 * with a broader intent when the first one has no handler. More apps parses the cached "AdJson"
 * through FixedTempListActivity.parseAdList into a three-column bottom sheet. Clearing data
 * deletes the two download folders and nulls the preference keys that hold the cached lists.
 */
package com.myapp.invitation.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.myapp.invitation.R;
import com.myapp.invitation.adapter.CustomAdsAdapter;
import com.myapp.invitation.databinding.ActivitySettingBinding;
import com.myapp.invitation.databinding.MoreAppsLayoutBinding;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.model.CustomAdsModel;
import com.myapp.invitation.utils.Constants;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings list: rate, share, feedback, more apps, privacy policy and clearing the downloaded data.
 * The intents follow the home screen's rating dialog and more-apps tab.
 */
public class SettingActivity extends AppCompatActivity {

    public ActivitySettingBinding binding;
    public Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new Preference(this);
        binding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd(), 2);
        binding.adView.show();
        binding.imgBack.setOnClickListener(v -> finish());
        binding.rlRateus.setOnClickListener(this::rateApp);
        binding.rlShare.setOnClickListener(this::shareApp);
        binding.rlFeedback.setOnClickListener(this::sendFeedback);
        binding.rlMoreApp.setOnClickListener(this::showMoreApps);
        binding.rlPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        binding.rlCleardata.setOnClickListener(this::clearData);
    }

    // Leaving for another app: AppOpenManager then skips one app-open ad when this screen returns.
    private void startExternal(Intent intent) {
        // The flag is set before startActivity, so it stays set even when the launch throws
        // ActivityNotFoundException and the caller retries.
        AppOpenManager.skipNextAd = true;
        startActivity(intent);
    }

    private void rateApp(View view) {
        try {
            // Only a store app handles the market: scheme; without one, the catch appends the
            // package name to the menu_share_link string and opens that instead.
            startExternal(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startExternal(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.menu_share_link) + getPackageName())));
        }
    }

    private void shareApp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Shares the same link the rating fallback opens: menu_share_link followed by the package
        // name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.menu_share_link) + getPackageName());
        startExternal(Intent.createChooser(sendIntent, getString(R.string.share_link_using)));
    }

    private void sendFeedback(View view) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("text/email");
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.company_email)});
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
        // The blank lines leave room above the device details for the user's own message.
        mailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + Constants.getDeviceDetails(this));
        // Gmail first, then any ACTION_SEND handler.
        mailIntent.setPackage("com.google.android.gm");
        try {
            startExternal(mailIntent);
        } catch (ActivityNotFoundException e) {
            // setPackage returns the intent, so the same address, subject and body are sent again,
            // now to any handler.
            startExternal(mailIntent.setPackage(null));
        }
    }

    /**
     * The home screen's more-apps list, read from the cached "AdJson" the home screen stores.
     */
    private void showMoreApps(View view) {
        // With no cached JSON the tap opens nothing.
        String adJson = preference.getString("AdJson", null);
        if (adJson == null) {
            return;
        }
        ArrayList<CustomAdsModel> apps = new ArrayList<>();
        // A parse error is only logged; the sheet still opens with apps as parseAdList left it,
        // which may be empty.
        try {
            FixedTempListActivity.parseAdList(this, new JSONObject(adJson), apps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MoreAppsLayoutBinding moreApps = MoreAppsLayoutBinding.inflate(getLayoutInflater());
        moreApps.moreAppRv.setLayoutManager(new GridLayoutManager(this, 3));
        moreApps.moreAppRv.setAdapter(new CustomAdsAdapter(this, apps, true));
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(moreApps.getRoot());
        dialog.show();
    }

    private void openPrivacyPolicy(View view) {
        // Set from the remote settings; absent until they have been fetched once.
        String url = preference.getString("privacy_policy");
        // With no stored URL the tap does nothing.
        if (url != null) {
            startExternal(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Deletes the downloaded templates, stickers, backgrounds (tempData) and fonts, and the cached
     * lists, so everything is fetched again.
     */
    private void clearData(View view) {
        deleteRecursive(FileUtils.getTempDataDir(this));
        deleteRecursive(FileUtils.getFontDir(this));
        preference.setString("tList", null);
        preference.setString("sList", null);
        preference.setString("bList", null);
        preference.setString("fList", null);
        // Nulling "AdJson" leaves showMoreApps with nothing to show until the JSON is stored
        // again.
        preference.setString("AdJson", null);
        Toast.makeText(this, "Data cleared", Toast.LENGTH_SHORT).show();
    }

    /**
     * Children are deleted before their folder because File.delete removes only an empty
     * directory. listFiles gives null for a plain file or a missing path, so a file goes straight
     * to delete and a missing path only makes a delete call.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
