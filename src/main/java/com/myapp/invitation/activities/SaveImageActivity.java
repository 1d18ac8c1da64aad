/*
 * Displays one saved image and offers to share it or to return to the template list. onCreate
 * turns the "path" extra into a Uri: content URIs are parsed as they are and any other string is
 * wrapped as a file Uri. That Uri is loaded with Glide and reused by the share action, and a
 * native ad is shown below.
 */
package com.myapp.invitation.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.googlead.GoogleNativeAdManager;
import com.myapp.invitation.databinding.ActivitySaveImageBinding;
import com.myapp.invitation.utils.GlideUtils;

import java.io.File;

/**
 * Shows a saved poster with share and home actions. "path" is a content-URI string (creations
 * list, SaveUtils) or a plain file path.
 */
public class SaveImageActivity extends AppCompatActivity {

    public ActivitySaveImageBinding binding;
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("path");
        // Callers must send "path": without the extra, getStringExtra gives null and startsWith
        // fails on it. Example: "/files/a.png" becomes a file Uri.
        imageUri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        GlideUtils.loadImageWithUri(binding.saveImgView, imageUri);
        binding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd(), 2);
        binding.adView.show();
        binding.share.setOnClickListener(this::shareImage);
        binding.homeRel.setOnClickListener(this::goHome);
        binding.buttonBack.setOnClickListener(v -> onBackPressed());
    }

    private void shareImage(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Lets the chosen app read a content URI that belongs to this app.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    private void goHome(View view) {
        Intent intent = new Intent(this, FixedTempListActivity.class);
        // CLEAR_TOP brings back an existing list screen and drops the screens above it; finish
        // closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
