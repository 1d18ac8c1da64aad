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

/**
 * Holds the views of R.layout.list_item. The root must be a ListSwipeItem, and every field is
 * non-null once an instance has been built through bind.
 */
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

    @NonNull
    public final ListSwipeItem root;

    @NonNull
    public final RelativeLayout touchRel;

    public ListItemBinding(@NonNull ListSwipeItem listSwipeItem, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout) {
        this.root = listSwipeItem;
        this.ivBg = imageView;
        this.ivBitmap = imageView2;
        this.ivDelete = imageView3;
        this.ivLock = imageView4;
        this.ivMove = imageView5;
        this.touchRel = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ListSwipeItem getRoot() {
        return this.root;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the parent's type without adding the view. Attaching happens below, and only when asked
        // for.
        View viewInflate = layoutInflater.inflate(R.layout.list_item, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception below names the first missing
        // view. Once one lookup fails, the later IDs are never checked.
        int i = R.id.iv_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (imageView != null) {
            i = R.id.iv_bitmap;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bitmap);
            if (imageView2 != null) {
                i = R.id.iv_delete;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
                if (imageView3 != null) {
                    i = R.id.iv_lock;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_lock);
                    if (imageView4 != null) {
                        i = R.id.iv_move;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_move);
                        if (imageView5 != null) {
                            i = R.id.touch_rel;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.touch_rel);
                            if (relativeLayout != null) {
                                // The cast throws a ClassCastException if the layout root is not a
                                // ListSwipeItem.
                                return new ListItemBinding((ListSwipeItem) view, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
