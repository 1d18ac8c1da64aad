package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.TwoSideSeekBar;

/**
 * The root LinearLayout is also exposed as layoutCurveText, so both fields refer to the same view.
 */
public final class LayoutCurveTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutCurveText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TwoSideSeekBar sbCurveText;
    @NonNull
    public final TextView tvCurveText;

    public LayoutCurveTextBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TwoSideSeekBar twoSideSeekBar, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.layoutCurveText = linearLayout2;
        this.sbCurveText = twoSideSeekBar;
        this.tvCurveText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCurveTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutCurveTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // If z is true, viewGroup must be non-null, otherwise addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_curve_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutCurveTextBinding bind(@NonNull View view) {
        // The cast comes before any lookup. A root that is not a LinearLayout therefore fails with
        // ClassCastException rather than the missing-view exception.
        LinearLayout linearLayout = (LinearLayout) view;
        // i tracks the ID being looked up, so the exception names the first missing view, checking
        // sbCurveText before tvCurveText.
        int i = R.id.sbCurveText;
        TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, i);
        if (twoSideSeekBar != null) {
            i = R.id.tvCurveText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LayoutCurveTextBinding(linearLayout, linearLayout, twoSideSeekBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
