package com.myapp.invitation.rvmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item decoration whose offsets depend on the item's adapter position, its span index and the
 * layout manager's orientation and direction.
 */
public class LayoutMarginDecoration extends BaseLayoutMargin {
    public LayoutMarginDecoration(@Px int i) {
        // The single-argument form passes 1 as the first base-class argument; the two-argument
        // form passes the caller's value.
        super(1, i);
    }

    public LayoutMarginDecoration(int i, @Px int i2) {
        super(i, i2);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        boolean reverseLayout;
        int position = recyclerView.getChildAdapterPosition(view);
        // Fallback span index. The known layout managers below replace it. During removal
        // getChildAdapterPosition can return NO_POSITION (-1), and Java's % keeps the sign.
        int index = position % getSpanCount();
        // 1 equals RecyclerView.VERTICAL, so an unknown layout manager is treated as a vertical,
        // non-reversed list.
        int orientation = 1;
        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the linear
        // branch or its span index would be lost.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            // Staggered items fill the shortest column, so the real span index comes from the
            // layout params, not position % span count.
            index = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((GridLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            index = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            reverseLayout = ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
            position = recyclerView.getChildAdapterPosition(view);
            // A linear list has one span, so every item is at index 0.
            index = 0;
        } else {
            reverseLayout = false;
        }
        int spanIndex = index;
        setupClickLayoutMarginItem(recyclerView.getContext(), view, position, spanIndex, state);
        calculateMargin(rect, position, spanIndex, state.getItemCount(), orientation, reverseLayout, false);
    }

    @Override
    public void setPadding(RecyclerView recyclerView, @Px int i) {
        super.setPadding(recyclerView, i);
    }

    @Override
    public void setPadding(RecyclerView recyclerView, @Px int i, @Px int i2, @Px int i3, @Px int i4) {
        super.setPadding(recyclerView, i, i2, i3, i4);
    }

    @Override
    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener onClickLayoutMarginItemListener) {
        super.setOnClickLayoutMarginItemListener(onClickLayoutMarginItemListener);
    }
}
