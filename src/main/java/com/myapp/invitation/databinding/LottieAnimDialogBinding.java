package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.myapp.invitation.R;

/**
 * Holds only the root of R.layout.lottie_anim_dialog. There are no child lookups, so bind cannot
 * fail on a missing ID.
 */
public final class LottieAnimDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    public LottieAnimDialogBinding(@NonNull RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LottieAnimDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LottieAnimDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here; the view is added to it only when z is
        // true, which requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.lottie_anim_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static LottieAnimDialogBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView" instead of at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LottieAnimDialogBinding((RelativeLayout) view);
    }
}
