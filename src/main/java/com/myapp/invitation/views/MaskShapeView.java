package com.myapp.invitation.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay for ShapeCropActivity: dims everything outside the shape mask, stretched over the view,
 * so the photo below shows clearly only where the shape will keep it.
 */
public class MaskShapeView extends View {

    private static final int DIM_COLOR = 0x99000000;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF viewRect = new RectF();
    private Bitmap mask;

    public MaskShapeView(Context context) {
        this(context, null);
    }

    public MaskShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque mask pixels cut the dim layer away.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setMaskBitmap(Bitmap mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mask == null) {
            return;
        }
        viewRect.set(0, 0, getWidth(), getHeight());
        int layer = canvas.saveLayer(viewRect, null);
        canvas.drawColor(DIM_COLOR);
        canvas.drawBitmap(mask, null, viewRect, maskPaint);
        canvas.restoreToCount(layer);
    }
}
