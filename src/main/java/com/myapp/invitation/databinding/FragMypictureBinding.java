/*
 * Binds a layout with a RelativeLayout root, a RecyclerView and a TextView whose id is tv_no_pic.
 * Both inflate overloads route the inflated tree into bind. bind requires the RecyclerView first
 * and then the TextView, and throws naming whichever is missing first.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class FragMypictureBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Located by the id recyclerView among the root's descendants.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoPic;

    public FragMypictureBinding(@NonNull RelativeLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull TextView tvNoPic) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvNoPic = tvNoPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMypictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout_ attributes on the root are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMypictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_mypicture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMypictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The id is tv_no_pic though the field is tvNoPic; if the recycler view were missing,
            // this lookup would never run.
            id = R.id.tv_no_pic;
            TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPic == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires a RelativeLayout root.
            return new FragMypictureBinding((RelativeLayout) rootView, recyclerView, tvNoPic);
        }
        // For example, a tree with recyclerView but no tv_no_pic leaves id at R.id.tv_no_pic,
        // giving a message ending in id/tv_no_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
