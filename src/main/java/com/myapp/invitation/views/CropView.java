package com.myapp.invitation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Free-hand crop: shows the bitmap scaled to fit, the finger draws an outline that is closed when
 * the finger lifts, and cropImage cuts the bitmap to that outline.
 */
@SuppressLint("ViewConstructor")
public class CropView extends View {

    private final Bitmap bitmap;
    private final ImageCropListener listener;
    /**
     * The outline in view coordinates; it is mapped to bitmap coordinates only when cropping.
     */
    private final Path path = new Path();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix bitmapMatrix = new Matrix();
    private boolean pathClosed = false;

    public CropView(Context context, Bitmap bitmap, ImageCropListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        float density = getResources().getDisplayMetrics().density;
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStrokeWidth(2 * density);
        pathPaint.setPathEffect(new DashPathEffect(new float[]{10 * density, 5 * density}, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fit and centre the bitmap in the view, keeping its aspect ratio.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        bitmapMatrix.setScale(scale, scale);
        bitmapMatrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint);
        canvas.drawPath(path, pathPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A closed outline stays until resetView.
        if (pathClosed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                path.close();
                pathClosed = true;
                listener.onTouchUp();
                break;
        }
        invalidate();
        return true;
    }

    public void resetView() {
        path.reset();
        pathClosed = false;
        invalidate();
    }

    /**
     * The source bitmap clipped to the outline and trimmed to the outline's bounds; pixels outside
     * the outline are transparent.
     */
    public Bitmap cropImage() {
        Matrix toBitmap = new Matrix();
        bitmapMatrix.invert(toBitmap);
        Path bitmapPath = new Path();
        path.transform(toBitmap, bitmapPath);

        RectF bounds = new RectF();
        bitmapPath.computeBounds(bounds, true);
        bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int width = Math.max(1, Math.round(bounds.width()));
        int height = Math.max(1, Math.round(bounds.height()));

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-bounds.left, -bounds.top);
        // The filled outline is drawn first and the bitmap kept only where it is (SRC_IN), which
        // gives smoother edges than clipPath.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawPath(bitmapPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public interface ImageCropListener {
        void onTouchUp();

        // Not called by this view: CutImagesActivity confirms with its own done and reset buttons.
        void onClickDialogPositiveButton();

        void onClickDialogNegativeButton();
    }
}
