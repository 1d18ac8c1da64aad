package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Slot for the shared native ad. With no ad it stays GONE, so layouts collapse around it.
 * templateType 2 is a small list row, 3 the taller exit-sheet version.
 */
public class GoogleNativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAdLoader(Activity activity, NativeAd ad, int templateType) {
        nativeAd = ad;
        removeAllViews();
        if (ad == null) {
            setVisibility(GONE);
            return;
        }
        boolean big = templateType == 3;
        float dp = activity.getResources().getDisplayMetrics().density;

        // The SDK counts impressions and clicks through the NativeAdView its asset views are
        // registered with.
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) ((big ? 140 : 80) * dp));
        row.setPadding((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));

        if (ad.getIcon() != null) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(ad.getIcon().getDrawable());
            int size = (int) ((big ? 64 : 44) * dp);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            adView.setIconView(icon);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        headline.setTextSize(big ? 18 : 14);
        headline.setMaxLines(1);
        TextView body = new TextView(activity);
        body.setText(ad.getBody());
        body.setTextSize(big ? 14 : 12);
        body.setMaxLines(big ? 3 : 2);
        texts.addView(headline);
        texts.addView(body);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button callToAction = new Button(activity);
        callToAction.setText(ad.getCallToAction());
        row.addView(callToAction);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.addView(row);
        adView.setNativeAd(ad);
        addView(adView);
    }

    public void setAdsBackgroundColor(int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setMargin(int left, int top, int right, int bottom) {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }

    /** Visible only when setNativeAdLoader got an ad. */
    public void show() {
        setVisibility(nativeAd != null ? VISIBLE : GONE);
    }
}
