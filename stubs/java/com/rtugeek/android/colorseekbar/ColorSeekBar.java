// Stand-in for ColorSeekBar (com.rtugeek:colorseekbar), which is not served here: a horizontal hue bar with a
// thumb; touching it picks the colour under the finger and reports it.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a fixed red-to-red hue gradient with a thumb and reports the colour under the finger; the
 * constructor passes attrs only to View, so the library's own XML attributes, such as custom
 * colour seeds or bar height, have no effect in this stub, unlike the library, which reads them.
 */
public class ColorSeekBar extends View {

    /** Bar positions run from 0 (left) to this value (right). */
    private static final int MAX_POSITION = 100;
    private static final int[] HUES = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;

    private int position = 0;
    private int color = Color.RED;
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setColor(Color.WHITE);
        thumbBorderPaint.setStrokeWidth(2 * density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    /** Moves the thumb to the hue of the given colour and keeps that colour; the listener is not called. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.position = Math.round(hsv[0] / 360f * MAX_POSITION);
        this.color = color;
        invalidate();
    }

    private static int colorAt(int position) {
        float hue = 360f * position / MAX_POSITION;
        return Color.HSVToColor(new float[]{hue % 360f, 1f, 1f});
    }

    private float thumbRadius() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 24 * density) / 2f;
    }

    private void updateBarRect() {
        float radius = thumbRadius();
        float barHeight = Math.max(2f, radius * 0.8f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(getPaddingLeft() + radius, cy - barHeight / 2f,
                getWidth() - getPaddingRight() - radius, cy + barHeight / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(200 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(30 * density) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBarRect();
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, HUES, null,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barRect.width() <= 0) {
            return;
        }
        float corner = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);
        float x = barRect.left + barRect.width() * position / MAX_POSITION;
        float radius = thumbRadius() - thumbBorderPaint.getStrokeWidth();
        thumbPaint.setColor(color);
        canvas.drawCircle(x, barRect.centerY(), radius, thumbPaint);
        canvas.drawCircle(x, barRect.centerY(), radius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || barRect.width() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float fraction = (event.getX() - barRect.left) / barRect.width();
            position = Math.round(Math.max(0f, Math.min(1f, fraction)) * MAX_POSITION);
            color = colorAt(position);
            invalidate();
            if (onColorChangeListener != null) {
                onColorChangeListener.onColorChangeListener(position, color);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    public interface OnColorChangeListener {

        /** colorBarPosition runs from 0 (left end) to 100 (right end). */
        void onColorChangeListener(int colorBarPosition, int color);
    }
}
