package com.myapp.invitation.rvmargin;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Margin decoration core. Subclasses work out each item's position, span index, orientation and
 * direction in getItemOffsets and hand them to calculateMargin. The list's own padding (set with
 * setPadding) gives the outer edges, so the offsets here only make the gaps between items.
 */
public abstract class BaseLayoutMargin extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int margin;
    private OnClickLayoutMarginItemListener listener;

    public BaseLayoutMargin(int spanCount, @Px int margin) {
        this.spanCount = spanCount;
        this.margin = margin;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener listener) {
        this.listener = listener;
    }

    public void setPadding(RecyclerView recyclerView, @Px int padding) {
        setPadding(recyclerView, padding, padding, padding, padding);
    }

    public void setPadding(RecyclerView recyclerView, @Px int left, @Px int top, @Px int right, @Px int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
        // Items scroll through the padding instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
    }

    protected void setupClickLayoutMarginItem(Context context, View view, int position, int spanIndex, RecyclerView.State state) {
        // Without a listener the item keeps the click handling its adapter gave it.
        if (listener != null) {
            view.setOnClickListener(v -> listener.onClick(context, v, position, spanIndex, state));
        }
    }

    protected void calculateMargin(Rect outRect, int position, int spanIndex, int itemCount, int orientation,
                                   boolean reverseLayout, boolean isRTL) {
        // Each span gives up the same total, margin - margin / spanCount, split so that the gap
        // between neighbouring spans is exactly margin and the outermost spans get none.
        int before = spanIndex * margin / spanCount;
        int after = margin - (spanIndex + 1) * margin / spanCount;
        // Every line after the first is pushed away from the one before it.
        int lead = position < spanCount ? 0 : margin;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = isRTL ? after : before;
            outRect.right = isRTL ? before : after;
            if (reverseLayout) {
                outRect.bottom = lead;
            } else {
                outRect.top = lead;
            }
        } else {
            outRect.top = before;
            outRect.bottom = after;
            // A horizontal list starts at the right when it is reversed or right-to-left, not both.
            if (reverseLayout != isRTL) {
                outRect.right = lead;
            } else {
                outRect.left = lead;
            }
        }
    }
}
