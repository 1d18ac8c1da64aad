/*
 * Wraps the downloading dialog layout: a RelativeLayout root containing one CircleProgressView.
 * bind looks up that progress view by id and throws with its resource name if it is absent. The
 * inflate overloads feed freshly inflated layouts through the same check.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.myapp.invitation.R;

public final class DownloadingDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Progress view from the circleprogress library, found by id among the root's children.
     */
    @NonNull
    public final CircleProgressView circleView;

    public DownloadingDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull CircleProgressView circleView) {
        this.rootView = rootView;
        this.circleView = circleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.downloading_dialog, parent, false);
        // parent is dereferenced here, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadingDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.circleView;
            // The generic lookup takes CircleProgressView from the assignment, so a view of
            // another class under this id fails with ClassCastException.
            CircleProgressView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            return new DownloadingDialogBinding((RelativeLayout) rootView, circleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
