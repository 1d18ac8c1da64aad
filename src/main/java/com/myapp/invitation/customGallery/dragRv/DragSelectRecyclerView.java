/*
 * Lets the user select images by long-pressing and then dragging across the grid. Every touch
 * event first goes to a GestureDetector; its long press sets dragSelecting, cancels RecyclerView's
 * own handling of the gesture and toggles the pressed item. While dragSelecting is set, each move
 * toggles a newly entered item and every event is consumed, until an up or cancel clears the flag.
 * None of this runs until setImageListContent is called, and the adapter must be an
 * ImageRecyclerViewAdapter because toggling casts it.
 */
package com.myapp.invitation.customGallery.dragRv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.customGallery.ImageRecyclerViewAdapter;
import com.myapp.invitation.customGallery.models.ImageListContent;

/**
 * RecyclerView with drag-select: after a long press, every image the finger moves onto is toggled
 * in the ImageListContent until the finger lifts. Without an ImageListContent it is a plain
 * RecyclerView.
 */
public class DragSelectRecyclerView extends RecyclerView {
    private ImageListContent imageListContent;
    private boolean dragSelecting;
    /**
     * Holds the last position toggled in the current drag. It is cleared on each long press, so
     * the pressed item itself can be toggled.
     */
    private int lastPosition = NO_POSITION;
    private final GestureDetector gestureDetector;

    public DragSelectRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragSelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSelectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                dragSelecting = true;
                lastPosition = NO_POSITION;
                // The pressed item stops waiting for its click; the list stops scrolling.
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // Calling super skips this class's override, so the cancel does not pass back
                // through the gesture detector or the drag logic.
                DragSelectRecyclerView.super.dispatchTouchEvent(cancel);
                cancel.recycle();
                toggleItemUnder(e);
            }
        });
    }

    public void setImageListContent(ImageListContent imageListContent) {
        this.imageListContent = imageListContent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (imageListContent == null) {
            return super.dispatchTouchEvent(ev);
        }
        // The detector is fed before the dragSelecting check, so it sees the whole gesture and can
        // start drag mode from normal touches.
        gestureDetector.onTouchEvent(ev);
        if (!dragSelecting) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            toggleItemUnder(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragSelecting = false;
        }
        // Events are consumed while dragging, so RecyclerView never sees these moves; the list
        // neither scrolls nor fires item clicks.
        return true;
    }

    private void toggleItemUnder(MotionEvent ev) {
        View child = findChildViewUnder(ev.getX(), ev.getY());
        if (child == null) {
            return;
        }
        int position = getChildAdapterPosition(child);
        // Each item is toggled once per pass of the finger, not on every move event over it.
        if (position == NO_POSITION || position == lastPosition) {
            return;
        }
        lastPosition = position;
        ImageRecyclerViewAdapter adapter = (ImageRecyclerViewAdapter) getAdapter();
        imageListContent.toggleImageSelected(adapter.getItem(position).uri);
        // Rebinding the item reapplies its dimmed or full alpha.
        adapter.notifyItemChanged(position);
    }
}
