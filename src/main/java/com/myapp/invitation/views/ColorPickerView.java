/*
 * Draws the square as two stacked gradients: a horizontal white-to-hue layer, then a vertical
 * transparent-to-black layer over it. setHue and size changes rebuild both shaders, because their
 * end points depend on the current width and height. Touches are clamped to the square and
 * reported as saturation and value to the single registered listener.
 */
package com.myapp.invitation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Saturation/value square for one hue: saturation grows to the right, value falls downwards.
 * Touches report the saturation and value under the finger to ColorPaletteView.
 */
public class ColorPickerView extends View {

    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue = 0f;
    private OnSaturationValueListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHue(float hue) {
        this.hue = hue;
        // The saturation gradient ends in the new hue, so the shaders are rebuilt here; before
        // layout the width and height are 0, and onSizeChanged rebuilds them once the view has a
        // size.
        updateShaders();
        invalidate();
    }

    public void setOnSaturationValueListener(OnSaturationValueListener listener) {
        this.listener = listener;
    }

    private void updateShaders() {
        int hueColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
        saturationPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP));
        valuePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShaders();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), saturationPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), valuePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero size would make the division below divide by zero, and a cancelled gesture
        // reports nothing and returns false.
        if (getWidth() == 0 || getHeight() == 0 || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from stealing the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // For example, a touch at x 150 in a 300px-wide view gives saturation 0.5, and a y below
        // the bottom edge clamps to 1, giving value 0.
        float saturation = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float value = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        if (listener != null) {
            listener.onSaturationValueChanged(saturation, value);
        }
        // Returning true keeps the move and up events coming to this view, so dragging keeps
        // reporting new values.
        return true;
    }

    public interface OnSaturationValueListener {
        void onSaturationValueChanged(float saturation, float value);
    }
}
