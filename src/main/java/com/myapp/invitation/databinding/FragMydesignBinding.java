/*
 * Wraps a layout that has only a RelativeLayout root and no child views referenced by id, so bind
 * just checks for null and casts.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.myapp.invitation.R;

public final class FragMydesignBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragMydesignBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMydesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMydesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates frag_mydesign without attaching, so the layout root itself is returned.
        View root = inflater.inflate(R.layout.frag_mydesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, there is no id search to fail. The only errors are a null root,
     * reported as a NullPointerException naming rootView, or a root that is not a RelativeLayout,
     * which fails the cast.
     */
    @NonNull
    public static FragMydesignBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragMydesignBinding((RelativeLayout) rootView);
    }
}
