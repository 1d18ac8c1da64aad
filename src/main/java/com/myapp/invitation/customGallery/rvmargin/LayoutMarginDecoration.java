/*
 * Works out each item's offsets by first letting the base class apply its own offsets. It then
 * reads the item's adapter position, column, orientation and reverse flag from whichever layout
 * manager is attached. Those same values feed both the click wiring and the margin calculation in
 * the base class. In this method, the span count given at construction only sets the column when
 * no known layout manager is present.
 */
package com.myapp.invitation.customGallery.rvmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item decoration that applies margins to RecyclerView items, taking the layout manager's
 * orientation, reverse layout and span index into account.
 */
public class LayoutMarginDecoration extends BaseLayoutMarginDecoration {
    /**
     * Single-span form: the span count is 1, so the fallback column is always 0.
     */
    public LayoutMarginDecoration(@Px int margin) {
        super(1, margin);
    }

    public LayoutMarginDecoration(int spanCount, @Px int margin) {
        super(spanCount, margin);
    }

    @Override
    public void setPadding(RecyclerView recyclerView, @Px int padding) {
        super.setPadding(recyclerView, padding);
    }

    @Override
    public void setPadding(RecyclerView recyclerView, @Px int paddingLeft, @Px int paddingTop, @Px int paddingRight, @Px int paddingBottom) {
        super.setPadding(recyclerView, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener onClickLayoutMarginItemListener) {
        super.setOnClickLayoutMarginItemListener(onClickLayoutMarginItemListener);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount();
        // Fallback column for unrecognised layout managers: with span count 3, position 7 gives
        // column 1.
        int column = position % spanCount;
        int orientation = RecyclerView.VERTICAL;
        boolean reverseLayout = false;
        // StaggeredGridLayoutManager is not a LinearLayoutManager subclass, so it needs its own
        // branch; its column comes from the child's span index.
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            column = ((StaggeredGridLayoutManager.LayoutParams) (view.getLayoutParams())).getSpanIndex();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            column = ((GridLayoutManager.LayoutParams) (view.getLayoutParams())).getSpanIndex();
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            // A linear list has only one column.
            column = 0;
        }
        // Click setup runs on every offset pass, using the same position and column as the
        // margins.
        setupClickLayoutMarginItem(parent.getContext(), view, position, column, state);
        calculateMargin(outRect, position, column, state.getItemCount(), orientation, reverseLayout, false);
    }
}
