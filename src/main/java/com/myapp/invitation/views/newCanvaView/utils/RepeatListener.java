/*
 * Turns a press on a view into repeated calls. On down it shows imageView, records an undo step on
 * canvasView and calls onTouchDown and onTouchMove once. After initialDelay ms it then calls
 * onTouchMove every normalInterval ms until the finger lifts or the gesture is cancelled. The
 * repetition is a self-rescheduling Runnable on one Handler, and downView holds the pressed view
 * from down to up.
 */
package com.myapp.invitation.views.newCanvaView.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.myapp.invitation.views.CanvasView;

public class RepeatListener implements View.OnTouchListener{

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates this
     * listener.
     */
    public Handler handler = new Handler();

    public final int initialDelay;
    public final int normalInterval;
    public final OnRepeatTouchListener onRepeatTouchListener;
    public final ImageView imageView;
    public final CanvasView canvasView;
    public View downView;

    public RepeatListener(int initialDelay, int normalInterval, CanvasView canvasView, ImageView imageView, OnRepeatTouchListener onRepeatTouchListener) {
        if (onRepeatTouchListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        if (initialDelay < 0 || normalInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.normalInterval = normalInterval;
        this.onRepeatTouchListener = onRepeatTouchListener;
        this.imageView = imageView;
        this.canvasView = canvasView;

    }

    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before calling back, so each interval counts from the start of
            // the previous call.
            handler.postDelayed(this, normalInterval);
            onRepeatTouchListener.onTouchMove();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                if (imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                }
                canvasView.addUndoList();
                // Clearing first keeps a second down from starting a second repeat chain.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                downView = v;
                downView.setPressed(true);
                onRepeatTouchListener.onTouchDown();
                onRepeatTouchListener.onTouchMove();
                return true;
            // Hides imageView and calls onTouchUp, then shares the cancel cleanup.
            case MotionEvent.ACTION_UP:
                imageView.setVisibility(View.GONE);
                onRepeatTouchListener.onTouchUp();
                // fall through: stop repeating as on cancel
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                downView.setPressed(false);
                downView = null;
                return true;

        }
        // Other actions, moves included, are not consumed; the repeats run from the timer alone.
        return false;
    }

    public interface OnRepeatTouchListener{
        void onTouchDown();
        void onTouchMove();
        void onTouchUp();
    }

}
