/*
 * Loads images into ImageViews with Glide. Online URLs are wrapped in a GlideUrl carrying three
 * headers whose names and values come from Preference, while local paths and Uris load as they
 * are. Glide.with(imageView) ties each request to the view's lifecycle.
 */
package com.myapp.invitation.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.myapp.invitation.MyApplication;

public class GlideUtils {

    /**
     * The content server wants the same identifying headers the download tasks send.
     */
    public static GlideUrl getUrlWithHeaders(String url) {
        // Header names and values are read from stored keys on every call.
        Preference preference = new Preference(MyApplication.getContext());
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader(preference.getString("param_ua"), preference.getString("param_ua_v"))
                .addHeader(preference.getString("param_fa"), "1")
                .addHeader(preference.getString("param_0"), preference.getString("param_0_v"))
                .build();
        return new GlideUrl(url, headers);
    }

    // Local images: asset URLs, file paths and content-Uri strings.
    public static void loadImageWithCenterCrop(ImageView imageView, String path) {
        // centerCrop fills the view and crops whatever overflows.
        Glide.with(imageView).load(path).centerCrop().into(imageView);
    }

    public static void loadImageWithUri(ImageView imageView, Uri uri) {
        // No transform is set, so the ImageView's scaleType decides the fit.
        Glide.with(imageView).load(uri).into(imageView);
    }

    public static void loadOnlineImageWithCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView).load(getUrlWithHeaders(url)).centerCrop().into(imageView);
    }

    public static void loadOnlineImageWithFitCenter(ImageView imageView, String url) {
        // fitCenter shows the whole image, leaving empty bands when aspect ratios differ.
        Glide.with(imageView).load(getUrlWithHeaders(url)).fitCenter().into(imageView);
    }
}
