/*
 * Binds the curve-text layout, whose root is a LinearLayout holding a two-sided seek bar and a
 * text view. inflate builds the layout and passes its root to bind. bind requires both children by
 * ID and returns an instance that references them.
 */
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

public final class LayoutCurveTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutCurveText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TwoSideSeekBar sbCurveText;
    @NonNull
    public final TextView tvCurveText;

    /**
     * When called from bind, the first two arguments are the same view. The values are stored as
     * given.
     */
    public LayoutCurveTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCurveText, @NonNull TwoSideSeekBar sbCurveText, @NonNull TextView tvCurveText) {
        this.rootView = rootView;
        this.layoutCurveText = layoutCurveText;
        this.sbCurveText = sbCurveText;
        this.tvCurveText = tvCurveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCurveTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCurveTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_curve_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCurveTextBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout layoutCurveText = (LinearLayout) rootView;
        // id tracks the ID being looked up, so the exception names the first missing view, checking
        // sbCurveText before tvCurveText.
        int id = R.id.sbCurveText;
        TwoSideSeekBar sbCurveText = ViewBindings.findChildViewById(rootView, id);
        if (sbCurveText != null) {
            id = R.id.tvCurveText;
            TextView tvCurveText = ViewBindings.findChildViewById(rootView, id);
            if (tvCurveText != null) {
                return new LayoutCurveTextBinding(layoutCurveText, layoutCurveText, sbCurveText, tvCurveText);
            }
        }
        // Reached when either lookup returns null. For example, if sbCurveText is found but
        // tvCurveText is not, the message names R.id.tvCurveText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
