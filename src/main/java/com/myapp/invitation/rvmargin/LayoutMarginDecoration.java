/*
 * Sets each RecyclerView item's offsets from one margin value and the item's place in the layout.
 * getItemOffsets reads the layout manager's orientation, its reverse flag and the item's span
 * index. It passes the position and span index to the inherited setupClickLayoutMarginItem, then
 * hands them, with the offset rect, to the inherited calculateMargin.
 */
package com.myapp.invitation.rvmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutMarginDecoration extends BaseLayoutMargin {
    /**
     * With a span count of 1, every item sits in the single span of a plain list.
     */
    public LayoutMarginDecoration(@Px int margin) {
        super(1, margin);
    }

    public LayoutMarginDecoration(int spanCount, @Px int margin) {
        super(spanCount, margin);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        boolean reverseLayout;
        int position = recyclerView.getChildAdapterPosition(view);
        // Fallback span index from the adapter position: position 7 with 3 spans gives 1. Each of
        // the three layout manager branches below replaces it.
        int spanIndex = position % getSpanCount();
        // An unknown layout manager is treated as a vertical, non-reversed list.
        int orientation = RecyclerView.VERTICAL;
        // Order matters: GridLayoutManager extends LinearLayoutManager, so the grid test must come
        // before the linear one, or a grid would be handled as a one-span list.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            // The layout params give the span the manager actually placed the item in, which in a
            // staggered grid need not equal position modulo span count.
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((GridLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            spanIndex = 0;
        } else {
            reverseLayout = false;
        }
        setupClickLayoutMarginItem(recyclerView.getContext(), view, position, spanIndex, state);
        // State.getItemCount gives the count for the current layout pass, which can differ from
        // the adapter's count while changes are pending.
        calculateMargin(rect, position, spanIndex, state.getItemCount(), orientation, reverseLayout, false);
    }

    /**
     * These overrides only delegate to BaseLayoutMargin.
     */
    @Override
    public void setPadding(RecyclerView recyclerView, @Px int padding) {
        super.setPadding(recyclerView, padding);
    }

    @Override
    public void setPadding(RecyclerView recyclerView, @Px int left, @Px int top, @Px int right, @Px int bottom) {
        super.setPadding(recyclerView, left, top, right, bottom);
    }

    @Override
    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener onClickLayoutMarginItemListener) {
        super.setOnClickLayoutMarginItemListener(onClickLayoutMarginItemListener);
    }
}
