// Stand-in for SimpleCropView (com.isseiaoki:simplecropview), which is not served here: an ImageView that shows
// a bitmap with a crop frame of a fixed ratio, lets the user drag the frame, rotates, and crops.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final Object lock = new Object();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The bitmap as given, before any rotation. */
    private Bitmap sourceBitmap;
    /** Clockwise rotation of the source, in degrees: 0, 90, 180 or 270. */
    private int rotation;
    /** The source turned by rotation: what is shown and what is cropped. */
    private Bitmap rotatedBitmap;
    /** Frame ratio; 0 means no ratio, and the frame covers the whole image. */
    private int ratioX;
    private int ratioY;
    /** The crop frame, in rotatedBitmap pixel coordinates. */
    private final RectF frame = new RectF();

    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        synchronized (lock) {
            sourceBitmap = bitmap;
            rotation = 0;
        }
        applyRotation();
    }

    /** Fixes the frame to ratioX:ratioY and resets it to the largest such frame centred in the image. */
    public void setCustomRatio(int ratioX, int ratioY) {
        synchronized (lock) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
            resetFrame();
        }
        invalidate();
    }

    /** Turns the image clockwise by the given angle and resets the frame. */
    public void rotateImage(RotateDegrees degrees) {
        synchronized (lock) {
            rotation = (rotation + degrees.degrees) % 360;
        }
        applyRotation();
    }

    /** The pixels of the rotated image under the frame, or null if there is no image. May run on any thread. */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap;
        RectF crop;
        synchronized (lock) {
            bitmap = rotatedBitmap;
            crop = new RectF(frame);
        }
        if (bitmap == null) {
            return null;
        }
        int left = clamp(Math.round(crop.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(crop.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(crop.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(crop.bottom), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private void applyRotation() {
        Bitmap rotated;
        synchronized (lock) {
            if (sourceBitmap == null || rotation == 0) {
                rotated = sourceBitmap;
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                rotated = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                        sourceBitmap.getHeight(), matrix, true);
            }
            rotatedBitmap = rotated;
            resetFrame();
        }
        super.setImageBitmap(rotated);
        invalidate();
    }

    /** Must hold lock. */
    private void resetFrame() {
        if (rotatedBitmap == null) {
            frame.setEmpty();
            return;
        }
        float width = rotatedBitmap.getWidth();
        float height = rotatedBitmap.getHeight();
        if (ratioX <= 0 || ratioY <= 0) {
            frame.set(0, 0, width, height);
            return;
        }
        float scale = Math.min(width / ratioX, height / ratioY);
        float frameWidth = ratioX * scale;
        float frameHeight = ratioY * scale;
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /** Maps rotatedBitmap pixels to view coordinates, following how ImageView draws its drawable. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        Bitmap bitmap = rotatedBitmap;
        if (drawable != null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            matrix.setScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(),
                    drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = new RectF();
        RectF frameOnView = new RectF();
        synchronized (lock) {
            if (rotatedBitmap == null) {
                return;
            }
            Matrix matrix = bitmapToView();
            image.set(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
            matrix.mapRect(image);
            matrix.mapRect(frameOnView, frame);
        }
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(image, Path.Direction.CW);
        shade.addRect(frameOnView, Path.Direction.CW);
        canvas.drawPath(shade, overlayPaint);
        canvas.drawRect(frameOnView, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (lock) {
            if (rotatedBitmap == null) {
                return false;
            }
            Matrix viewToBitmap = new Matrix();
            bitmapToView().invert(viewToBitmap);
            float[] point = {event.getX(), event.getY()};
            viewToBitmap.mapPoints(point);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = frame.contains(point[0], point[1]);
                    if (dragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        moveFrame(point[0] - lastX, point[1] - lastY);
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
                default:
                    break;
            }
            lastX = point[0];
            lastY = point[1];
            return true;
        }
    }

    /** Must hold lock. Moves the frame, keeping it inside the image. */
    private void moveFrame(float dx, float dy) {
        float maxDx = rotatedBitmap.getWidth() - frame.right;
        float maxDy = rotatedBitmap.getHeight() - frame.bottom;
        frame.offset(Math.max(-frame.left, Math.min(dx, maxDx)), Math.max(-frame.top, Math.min(dy, maxDy)));
    }

    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }
}
