package com.myapp.invitation.views.newCanvaView.types;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.views.CanvasView;
import com.myapp.invitation.views.newCanvaView.CanvaOperationPoint;

/**
 * Base of every item on the CanvasView. Geometry is in the sticker's own coordinates
 * (0..getWidth() by 0..getHeight()), and the matrix maps them onto the canvas.
 */
public abstract class Sticker implements Cloneable {

    private Matrix matrix = new Matrix();
    private boolean locked;
    // Template scale last applied by CanvasView.resizeTemplate.
    private float oldScaleX = 1f;
    private float oldScaleY = 1f;

    public Sticker() {
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getCurrentWidth();

    public abstract int getCurrentHeight();

    public abstract float getRotation();

    public abstract float getScaleX();

    public abstract float getScaleY();

    public abstract float getX();

    public abstract float getY();

    public abstract boolean isBg();

    public abstract boolean isShape();

    public abstract void setNewWidth(float width);

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Copies the values, so the caller may keep reusing its own matrix. Callers also pass back the
     * sticker's own matrix (resizeTemplate), and Robolectric's legacy Matrix.set resets before copying.
     */
    public void setMatrix(Matrix matrix) {
        if (matrix != this.matrix) {
            this.matrix.set(matrix);
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isPermanentLock() {
        return false;
    }

    public float getOldScaleX() {
        return oldScaleX;
    }

    public void setOldScaleX(float oldScaleX) {
        this.oldScaleX = oldScaleX;
    }

    public float getOldScaleY() {
        return oldScaleY;
    }

    public void setOldScaleY(float oldScaleY) {
        this.oldScaleY = oldScaleY;
    }

    /**
     * Rotation of the matrix in degrees, in (-180, 180], clockwise on screen like Matrix.postRotate.
     */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /**
     * Scale factor of the matrix with the rotation taken out (length of the mapped x unit vector).
     */
    public float getRotateScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Corners in the order left-top, right-top, left-bottom, right-bottom.
     */
    public void getBoundPoints(float[] dst) {
        dst[0] = 0f;
        dst[1] = 0f;
        dst[2] = getWidth();
        dst[3] = 0f;
        dst[4] = 0f;
        dst[5] = getHeight();
        dst[6] = getWidth();
        dst[7] = getHeight();
    }

    public void getMappedPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * Middle of the left edge, then middle of the right edge.
     */
    public void getBoundPointsForScaleWidth(float[] dst) {
        dst[0] = 0f;
        dst[1] = getHeight() / 2f;
        dst[2] = getWidth();
        dst[3] = getHeight() / 2f;
    }

    /**
     * Move button, then rotate button, side by side below the sticker.
     */
    public void getBoundPointsForMoveRotate(float[] dst) {
        setMoveRotatePoints(dst, SizeUtils.pxToDp(CanvaOperationPoint.LARGE_ICON_RADIUS), false);
    }

    /**
     * Same row as above, with the buttons' real radius. The row goes above the sticker when the
     * rotate button, placed by the first pass, would not fit inside the canvas.
     */
    public void getBoundPointsForMoveRotate(float[] dst, CanvaOperationPoint rotatePoint, CanvaOperationPoint movePoint, CanvasView canvasView) {
        float radius = Math.max(rotatePoint.getIconRadius(), movePoint.getIconRadius());
        boolean outside = rotatePoint.x - radius < 0 || rotatePoint.x + radius > canvasView.getWidth()
                || rotatePoint.y - radius < 0 || rotatePoint.y + radius > canvasView.getHeight();
        setMoveRotatePoints(dst, radius, outside);
    }

    private void setMoveRotatePoints(float[] dst, float radius, boolean above) {
        // 1.5 radius on screen between the sticker edge and each button centre, in sticker units.
        float offset = 1.5f * radius / getRotateScale();
        float y = above ? -offset : getHeight() + offset;
        dst[0] = getWidth() / 2f - offset;
        dst[1] = y;
        dst[2] = getWidth() / 2f + offset;
        dst[3] = y;
    }

    /**
     * Hit test of a canvas point against the sticker's mapped quad.
     */
    public boolean contains(float[] point) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] local = new float[2];
        inverse.mapPoints(local, point);
        return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Sticker sticker = (Sticker) super.clone();
        sticker.matrix = new Matrix(matrix);
        return sticker;
    }
}
