// Stand-in for SegmentedButton (com.addisonelliott:segmentedbutton), which is not served here: a horizontal
// LinearLayout whose children are the segments; tapping one selects it, marks it selected and highlights it.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position = 0;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        selectionPaint.setColor(0x33000000);
        setWillNotDraw(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        child.setSelected(indexOfChild(child) == position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Selects the segment at position; the listener hears of it when the position changes.
     * There is no animation, so animate is ignored.
     */
    public void setPosition(int position, boolean animate) {
        boolean changed = this.position != position;
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
        if (changed && onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = position >= 0 && position < getChildCount() ? getChildAt(position) : null;
        if (selected != null && selected.getVisibility() == VISIBLE) {
            canvas.drawRect(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom(),
                    selectionPaint);
        }
    }

    public interface OnPositionChangedListener {

        void onPositionChanged(int position);
    }
}
