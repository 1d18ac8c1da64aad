package com.myapp.invitation.customGallery.rvmargin;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.rvmargin.BaseLayoutMargin;

/**
 * BaseLayoutMargin under the gallery's names: bindItemClick, applyItemOffsets and the gallery's
 * own listener type.
 */
public abstract class BaseLayoutMarginDecoration extends BaseLayoutMargin {
    public BaseLayoutMarginDecoration(int spanCount, @Px int margin) {
        super(spanCount, margin);
    }

    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener listener) {
        super.setOnClickLayoutMarginItemListener(listener::onClick);
    }

    protected void bindItemClick(Context context, View view, int position, int column, RecyclerView.State state) {
        setupClickLayoutMarginItem(context, view, position, column, state);
    }

    protected void applyItemOffsets(Rect outRect, int position, int column, int itemCount, int orientation,
                                    boolean reverseLayout, boolean isRTL) {
        calculateMargin(outRect, position, column, itemCount, orientation, reverseLayout, isRTL);
    }
}
