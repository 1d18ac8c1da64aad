/*
 * Binds one filter list item: a RelativeLayout root holding a highlight RelativeLayout, a preview
 * ImageView and a TextView, txtEffect. bind finds the three children by id, the last under the
 * resource name txt_effect, and throws when any is absent. inflate creates the layout first and
 * then calls bind.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class FilterRecycleLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backtoHighlight;

    @NonNull
    public final ImageView recycleImage;

    /**
     * The field is in camel case while its layout id is txt_effect, so searches for the id must
     * use the underscore form.
     */
    @NonNull
    public final TextView txtEffect;

    public FilterRecycleLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout backtoHighlight, @NonNull ImageView recycleImage,
        @NonNull TextView txtEffect) {
        this.rootView = rootView;
        this.backtoHighlight = backtoHighlight;
        this.recycleImage = recycleImage;
        this.txtEffect = txtEffect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterRecycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_recycle_layout, parent, false);
        if (attachToParent) {
            // Adding the view only after inflating keeps layout params from parent while still
            // returning the item root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterRecycleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backtoHighlight;
            RelativeLayout backtoHighlight = ViewBindings.findChildViewById(rootView, id);
            if (backtoHighlight == null) {
                break missingId;
            }

            id = R.id.recycleImage;
            // Lookups stop at the first miss; recycleImage is tried only after backtoHighlight was
            // found.
            ImageView recycleImage = ViewBindings.findChildViewById(rootView, id);
            if (recycleImage == null) {
                break missingId;
            }

            id = R.id.txt_effect;
            TextView txtEffect = ViewBindings.findChildViewById(rootView, id);
            if (txtEffect == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FilterRecycleLayoutBinding((RelativeLayout) rootView, backtoHighlight,
                recycleImage, txtEffect);
        }
        // With txt_effect missing, id equals R.id.txt_effect and the message carries that entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
