/*
 * Draws a horizontal track with a single draggable thumb, plus a fill that runs from the position
 * of absolute value 0 to the thumb, so the bar can fill to either side of zero. The position is
 * kept as normalizedValue in 0..1. toAbsoluteValue and absoluteToNormalized map it to and from the
 * range absoluteMin..absoluteMax, and normalizedToX and xToNormalized map it to and from pixels.
 * Touch handling follows one active pointer, turns its x into a normalized value through
 * updateValueFromEvent and requests a redraw, and onDraw reads the same fields to place the fill
 * and the thumb. The change listener receives absolute values on release, and also on moves while
 * notifyWhileDragging is set.
 */
package com.myapp.invitation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.res.ResourcesCompat;

import com.myapp.invitation.R;
import com.myapp.invitation.utils.SizeUtils;

public class TwoSideSeekBar extends View {

    /**
     * Bits of MotionEvent.getAction() that hold the pointer index of a pointer-up event, and the
     * shift that brings them down; onPointerUp uses them, e.g. an action of 0x0106 yields index 1.
     */
    public final static int ACTION_POINTER_INDEX_MASK = 0x0000ff00,
            ACTION_POINTER_INDEX_SHIFT = 8;

    /**
     * One Paint shared by every instance, so onDraw sets its color before each rectangle.
     */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final static int defaultColor = Color.argb(255, 51, 181, 229);
    /**
     * Marks that no pointer is being followed; activePointerId starts with it.
     */
    public static final int INVALID_POINTER_ID = 255;
    public static final int ACTION_POINTER_UP = 0x6;

    public OnSeekBarChangeListener seekBarChangeListener;
    public OnSeekTouchDownListener seekTouchDownListener;

    /**
     * normalThumb's size sets thumbWidth, thumbHalfHeight and the measured height; pressedThumb is
     * drawn with the same offsets.
     */
    public final Bitmap normalThumb;
    public final Bitmap pressedThumb;
    public final float thumbWidth;
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    /**
     * onDraw uses this as the full height of the track rectangle, centred vertically.
     */
    public final float trackHalfHeight;
    /**
     * Horizontal inset at both ends, 10dp in pixels; normalized 0 maps to x = padding and 1 maps
     * to getWidth() - padding.
     */
    public final float padding;

    public double absoluteMin;
    public double absoluteMax;

    public final int progressColor;
    public final int trackColor;
    public int scaledTouchSlop;

    /**
     * dragging is set by onStartTrackingTouch and cleared by onStopTrackingTouch; tracking is true
     * from ACTION_DOWN to ACTION_UP and selects the pressed bitmap in onDraw.
     */
    public boolean dragging;
    public boolean tracking;
    public boolean notifyWhileDragging = true;
    /**
     * Thumb position in 0..1 across the track; absolute values are derived from it on demand.
     */
    public double normalizedValue = 0;
    public float lastTouchX;
    /**
     * Id, not index, of the pointer that moves the thumb; its index is looked up again for each
     * event, because indices shift as pointers come and go.
     */
    public int activePointerId = INVALID_POINTER_ID;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the thumbs, range, initial progress and colors from the TwoSideSeekBar styleable. When
     * these are absent it falls back to the bundled thumb drawables, a range of -100..100,
     * progress -100, a gray track and a defaultColor fill.
     */
    public TwoSideSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoSideSeekBar, defStyle, 0);
        Drawable normalDrawable = a.getDrawable(R.styleable.TwoSideSeekBar_tsb5ThumbNormal);
        if (normalDrawable == null) {
            normalDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.seek_thumb_normal, null);
        }
        // The cast requires a BitmapDrawable; any other drawable type throws ClassCastException
        // here, and the same holds for the pressed thumb.
        normalThumb = ((BitmapDrawable) normalDrawable).getBitmap();

        Drawable pressedDrawable = a.getDrawable(R.styleable.TwoSideSeekBar_tsb6ThumbPressed);
        if (pressedDrawable == null) {
            pressedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.seek_thumb_pressed, null);
        }
        pressedThumb = ((BitmapDrawable) pressedDrawable).getBitmap();

        // Updating values
        float progress = a.getFloat(R.styleable.TwoSideSeekBar_tsb2Progress, -100f);
        absoluteMin = a.getFloat(R.styleable.TwoSideSeekBar_tsb4Min, -100f);
        absoluteMax = a.getFloat(R.styleable.TwoSideSeekBar_tsb3Max, 100f);

        trackColor = a.getColor(R.styleable.TwoSideSeekBar_tsb0TrackColor, Color.GRAY);
        progressColor = a.getColor(R.styleable.TwoSideSeekBar_tsb1ProgressColor, defaultColor);

        // Recycle
        a.recycle();

        // Getting thumb
        thumbWidth = normalThumb.getWidth();
        float thumbHeight = normalThumb.getHeight();

        // Updating heights
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbHeight;
        // Example: a 40px tall thumb gives thumbHalfHeight 20 and a track 6px tall.
        trackHalfHeight = thumbHalfHeight * 0.3f;
        padding = SizeUtils.dpToPx(getContext(), 10);

        setFocusable(true);
        setFocusableInTouchMode(true);

        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Runs after min and max are read, so setProgress checks against the styled range; a
        // styled progress outside it throws from the constructor.
        setProgress(progress);
    }

    /**
     * Clamps only at 0; the caller passes xToNormalized output, which already lies in 0..1.
     */
    private void setNormalizedValue(double value) {
        normalizedValue = Math.max(0, value);
        invalidate();
    }

    /**
     * Values outside absoluteMin..absoluteMax throw IllegalArgumentException and leave the
     * position unchanged; the change listener is not notified here.
     */
    public void setProgress(double progress) {

        double normalized = absoluteToNormalized(progress);
        if (progress > absoluteMax || progress < absoluteMin){
            throw new IllegalArgumentException("Value should be in the middle of max and min value");
        }
        normalizedValue = normalized;
        invalidate();
    }

    /**
     * Example: with the default range -100..100, normalized 0.75 gives -100 + 0.75 * 200 = 50.
     */
    public final double toAbsoluteValue(final double normalizedValue) {
        return absoluteMin + normalizedValue * (absoluteMax - absoluteMin);
    }

    /**
     * Inverse of toAbsoluteValue: with -100..100, an absolute 0 gives 0.5, and values outside the
     * range give results below 0 or above 1.
     */
    public final double absoluteToNormalized(final double absoluteValue) {
        if (0 == absoluteMax - absoluteMin) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            return (absoluteValue - absoluteMin) / (absoluteMax - absoluteMin);
        }
    }

    /**
     * Converts a normalized value to an x-coordinate on the view.
     *
     * @param value The normalized value.
     * @return The x-coordinate.
     */
    public final float normalizedToX(double value) {
        // Example: width 400 and padding 30 give 30 + 0.75 * 340 = 285 for 0.75.
        return (float) (padding + value * (getWidth() - 2 * padding));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate Rect for the bar
        RectF rect = new RectF(padding, (getHeight() - trackHalfHeight)*0.5f , getWidth() - padding, (getHeight() + trackHalfHeight)*0.5f);

        paint.setColor(trackColor);

        canvas.drawRect(rect, paint);

        // The fill reuses the track's vertical bounds and runs between the x of absolute 0 and the
        // thumb, ordered so that left <= right. With -100..100 and the example above, 0 sits at
        // 200: a thumb at 285 fills 200..285, and a thumb at 115 fills 115..200.
        if (this.normalizedToX(this.absoluteToNormalized(0)) < this.normalizedToX(normalizedValue)) {
            rect.left = this.normalizedToX(this.absoluteToNormalized(0));
            rect.right = this.normalizedToX(normalizedValue);
        } else {
            rect.right = this.normalizedToX(this.absoluteToNormalized(0));
            rect.left = this.normalizedToX(normalizedValue);
        }

        paint.setColor(progressColor);
        canvas.drawRect(rect, paint);

        // Drawn last so the thumb covers the fill; the pressed bitmap shows while tracking.
        drawThumb(this.normalizedToX(normalizedValue), tracking, canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is 200px only when the parent leaves it unspecified; otherwise the offered size is
        // used, even under AT_MOST. Height is the thumb's height, shrunk to fit any offered bound.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        int height = normalThumb.getHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Draws the thumb.
     *
     * @param screenCoord the x-coordinate in screen space where to draw the image.
     * @param pressed     is the thumb currently in "pressed" state?
     * @param canvas      the canvas to draw upon.
     */
    public final void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        // Centres the bitmap on screenCoord horizontally and on the view's middle line vertically.
        canvas.drawBitmap(pressed ? pressedThumb : normalThumb, screenCoord - thumbHalfWidth,
                this.getHeight() * 0.5f - thumbHalfHeight, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the gesture is not consumed.
        if (!isEnabled()) {
            return false;
        }

        int pointerIndex;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                if (seekTouchDownListener != null){
                    seekTouchDownListener.onTouchDownTwoSideSeekbar();
                }
                // Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                lastTouchX = event.getX(event.findPointerIndex(activePointerId));

                tracking = true;

                setPressed(true);
                invalidate();

                onStartTrackingTouch();
                updateValueFromEvent(event);
                disallowParentIntercept();

                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {

                    if (dragging) {
                        // We're dragging
                        updateValueFromEvent(event);
                    } else {
                        // We're not dragging yet, but check the travel
                        pointerIndex = event.findPointerIndex(activePointerId);

                        // This path runs only while tracking but not dragging. Once the pointer
                        // has moved more than scaledTouchSlop pixels from lastTouchX, dragging
                        // starts and the thumb jumps to the pointer.
                        final float x = event.getX(pointerIndex);
                        if (Math.abs(x - lastTouchX) > scaledTouchSlop) {
                            // Scroll to follow the motion event
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            updateValueFromEvent(event);
                            // Disallow Parent Intercept
                            disallowParentIntercept();
                        }
                    }
                    // Reports on every move while tracking, including moves that did not change
                    // the value.
                    if (notifyWhileDragging && seekBarChangeListener != null) {
                        seekBarChangeListener.onSeekBarValueChange(this, this.toAbsoluteValue(this.normalizedValue));
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // A release without dragging counts as a tap: dragging is switched on for one
                // update, so the thumb jumps to the release point.
                if (dragging) {
                    updateValueFromEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    onStartTrackingTouch();
                    updateValueFromEvent(event);
                    onStopTrackingTouch();
                }
                // The listener always gets the final absolute value on release, whatever
                // notifyWhileDragging says.
                tracking = false;
                invalidate();
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onSeekBarValueChange(TwoSideSeekBar.this,
                            toAbsoluteValue(normalizedValue));
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // The pointer at the highest index becomes active, and lastTouchX restarts from
                // its x.
                final int index = event.getPointerCount() - 1;
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
            // Cancel ends dragging without notifying the listener; the value stays where the last
            // move put it.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();
                break;

        }
        return true;
    }

    /**
     * Changes only the range: normalizedValue is kept, so the same thumb position now maps to a
     * different absolute value, and no redraw is requested.
     */
    public void setAbsoluteMinMaxValue(double minValue, double maxValue) {
        this.absoluteMin = minValue;
        this.absoluteMax = maxValue;
    }

    public void onStartTrackingTouch() {
        dragging = true;
    }

    public void onStopTrackingTouch() {
        dragging = false;
    }

    /**
     * If the lifted pointer was the active one, control passes to index 0, or to index 1 when
     * index 0 is the one lifting. Example: with fingers at indices 0 and 1, lifting index 0 hands
     * control to index 1.
     */
    public final void onPointerUp(MotionEvent event) {
        final int pointerIndex = (event.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;

        final int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    public final void updateValueFromEvent(MotionEvent event) {
        // Reads x from the active pointer rather than the first pointer, so another finger does
        // not move the thumb until it becomes active.
        final int activePointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(activePointerIndex);
        setNormalizedValue(xToNormalized(x));

    }

    /**
     * Clamps to 0..1, so a touch in the padding or past either end pins the thumb to that end.
     * Example: width 400 and padding 30 give (285 - 30) / 340 = 0.75 for x 285, 0 for x 10 and 1
     * for x 395. A view no wider than both paddings always yields 0.
     */
    public final double xToNormalized(float x) {
        if (getWidth() <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            double result = (x - padding) / (getWidth() - 2 * padding);
            return Math.min(1.0d, Math.max(0.0d, result));
        }
    }

    /**
     * Keeps a scrolling parent from intercepting the rest of the gesture.
     */
    public final void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public void setOnSeekTouchDownListener(OnSeekTouchDownListener seekTouchDownListener) {
        this.seekTouchDownListener = seekTouchDownListener;
    }

    /**
     * Receives absolute values, not normalized ones.
     */
    public interface OnSeekBarChangeListener {
        void onSeekBarValueChange(TwoSideSeekBar seekBar, double value);
    }

    /**
     * Fired first on each ACTION_DOWN while enabled, before the value changes.
     */
    public interface OnSeekTouchDownListener{
        void onTouchDownTwoSideSeekbar();
    }
}
