/*
 * Holds typed references to the views of the list_item layout, whose top view is a ListSwipeItem
 * from the drag-list library. Callers either go through one of the two inflate overloads, which
 * both end in bind, or call bind on a view they already have. bind resolves six child views by ID
 * and hands them, with the root, to the constructor. The fields are final, so a binding never
 * changes which views it refers to.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.woxthebox.draglistview.swipe.ListSwipeItem;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBitmap;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMove;

    /**
     * The top view of the tree; getRoot returns it typed as ListSwipeItem rather than View, so
     * callers can use that class's own methods without a cast.
     */
    @NonNull
    public final ListSwipeItem root;

    @NonNull
    public final RelativeLayout touchRel;

    public ListItemBinding(@NonNull ListSwipeItem root, @NonNull ImageView ivBg, @NonNull ImageView ivBitmap, @NonNull ImageView ivDelete, @NonNull ImageView ivLock, @NonNull ImageView ivMove, @NonNull RelativeLayout touchRel) {
        this.root = root;
        this.ivBg = ivBg;
        this.ivBitmap = ivBitmap;
        this.ivDelete = ivDelete;
        this.ivLock = ivLock;
        this.ivMove = ivMove;
        this.touchRel = touchRel;
    }

    @Override
    @NonNull
    public ListSwipeItem getRoot() {
        return this.root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and false, so the root's layout_ attributes
        // are not turned into LayoutParams and the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception below names the first missing
        // view. Once one lookup fails, the later IDs are never checked.
        int id = R.id.iv_bg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg != null) {
            id = R.id.iv_bitmap;
            ImageView ivBitmap = ViewBindings.findChildViewById(rootView, R.id.iv_bitmap);
            if (ivBitmap != null) {
                id = R.id.iv_delete;
                ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
                if (ivDelete != null) {
                    id = R.id.iv_lock;
                    ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
                    if (ivLock != null) {
                        id = R.id.iv_move;
                        ImageView ivMove = ViewBindings.findChildViewById(rootView, R.id.iv_move);
                        if (ivMove != null) {
                            id = R.id.touch_rel;
                            RelativeLayout touchRel = ViewBindings.findChildViewById(rootView, R.id.touch_rel);
                            if (touchRel != null) {
                                // rootView is cast only after all six lookups succeed, so a root
                                // of another type passes every check and then throws
                                // ClassCastException here.
                                return new ListItemBinding((ListSwipeItem) rootView, ivBg, ivBitmap, ivDelete, ivLock, ivMove, touchRel);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here. For example, a layout that lacks iv_lock reports iv_lock,
        // because iv_bg, iv_bitmap and iv_delete were found first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
