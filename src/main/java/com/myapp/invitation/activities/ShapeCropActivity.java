/*
 * Lets the user place a photo behind a shape and exports the masked result. onCreate decodes the
 * mask, sizes the frame to the mask's aspect ratio and starts a worker thread that decodes the
 * photo. setUserImage then fits the photo once layout is done. Drags, pinches and the rotate and
 * flip buttons post-multiply photoMatrix. On save, a copy of the matrix scaled to mask pixels
 * draws the photo on a worker thread, makeMask cuts it to the shape, and both images go back to
 * the caller as paths.
 */
package com.myapp.invitation.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.invitation.R;
import com.myapp.invitation.databinding.ActivityShapeCropBinding;
import com.myapp.invitation.utils.ImageUtils;
import com.myapp.invitation.utils.SaveUtils;
import com.myapp.invitation.utils.TimeUtil;

/**
 * Places the user photo inside a shape: the photo can be dragged, pinched, rotated and flipped
 * under the shape overlay. Save returns the masked shape ("mask_shape") and the photo
 * ("user_image") as file paths.
 */
public class ShapeCropActivity extends AppCompatActivity {

    private ActivityShapeCropBinding binding;
    /**
     * Decoded from "mask_uri"; its pixel size becomes the size of the saved shape, and its ratio
     * sets the frame's aspect ratio.
     */
    private Bitmap maskBitmap;
    /**
     * Stays null until the worker's decode arrives; the touch, transform and save handlers ignore
     * input until then.
     */
    private Bitmap userBitmap;
    private String userUri;
    private boolean isEdit;
    /**
     * Photo placement in iv_main coordinates; every gesture and button edits it.
     */
    private final Matrix photoMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position, used to turn each ACTION_MOVE into a translation delta.
     */
    private float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShapeCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        userUri = intent.getStringExtra("user_uri");
        isEdit = intent.getBooleanExtra("isEdit", false);
        // decodeFile gives null for a path it cannot read, and the screen then ends with a toast.
        maskBitmap = BitmapFactory.decodeFile(intent.getStringExtra("mask_uri"));
        if (maskBitmap == null) {
            showLoadError();
            // Returning here skips listener setup and the photo load for a screen that is already
            // finishing.
            return;
        }
        // The float cast keeps the fraction: a 600x900 mask gives 0.667, where int division would
        // give 0.
        binding.aspectRatioRelativeLayout.setAspectRatio((float) maskBitmap.getWidth() / maskBitmap.getHeight());
        binding.ivSticker.setMaskBitmap(maskBitmap);
        // MATRIX makes ivMain draw the bitmap through photoMatrix alone, with no fitting of its
        // own.
        binding.ivMain.setScaleType(ImageView.ScaleType.MATRIX);

        setupClickListeners();
        binding.loutProgress.setVisibility(View.VISIBLE);
        // Decoding runs off the UI thread; the progress overlay stays up until setUserImage hides
        // it.
        new Thread(this::loadUserImage).start();
    }

    private void showLoadError() {
        Toast.makeText(this, getString(R.string.curr_image), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void loadUserImage() {
        Bitmap bitmap = null;
        try {
            // A picked image arrives as a content URI; a re-edit passes the saved file path.
            if (userUri != null && userUri.startsWith("/")) {
                bitmap = BitmapFactory.decodeFile(userUri);
            } else if (userUri != null) {
                bitmap = ImageUtils.getCompressedBitmap2(Uri.parse(userUri), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied to an effectively final local so the lambda can capture it.
        Bitmap loaded = bitmap;
        runOnUiThread(() -> setUserImage(loaded));
    }

    private void setUserImage(Bitmap bitmap) {
        binding.loutProgress.setVisibility(View.GONE);
        if (bitmap == null) {
            showLoadError();
            return;
        }
        userBitmap = bitmap;
        binding.ivMain.setImageBitmap(bitmap);
        // Waits for the layout so the photo can be fitted to the shape's final size.
        binding.ivMain.post(this::fitPhoto);
    }

    /**
     * Scales the photo to cover the whole shape area and centres it.
     */
    private void fitPhoto() {
        float viewWidth = binding.ivMain.getWidth();
        float viewHeight = binding.ivMain.getHeight();
        // Math.max takes the larger ratio, so the photo covers the view on both axes and overflows
        // on one. Example: a 400x400 view and a 1000x500 photo give max(0.4, 0.8) = 0.8, so the
        // photo becomes 800x400.
        float scale = Math.max(viewWidth / userBitmap.getWidth(), viewHeight / userBitmap.getHeight());
        // setScale resets the matrix, dropping any earlier placement before the fit.
        photoMatrix.setScale(scale, scale);
        // Centres the scaled photo; in the example the x offset is (400 - 800) / 2 = -200 and the
        // y offset is 0.
        photoMatrix.postTranslate((viewWidth - userBitmap.getWidth() * scale) / 2f, (viewHeight - userBitmap.getHeight() * scale) / 2f);
        binding.ivMain.setImageMatrix(photoMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupClickListeners() {
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed. The
                // factor is relative to the previous event, so successive calls compound.
                photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                binding.ivMain.setImageMatrix(photoMatrix);
                return true;
            }
        });
        binding.ivMain.setOnTouchListener(this::onPhotoTouch);
        binding.loutRotate.setOnClickListener(v -> transformAroundCenter(90f, 1f, 1f));
        binding.loutFlipH.setOnClickListener(v -> transformAroundCenter(0f, -1f, 1f));
        binding.loutFlipV.setOnClickListener(v -> transformAroundCenter(0f, 1f, -1f));
        binding.loutSave.setOnClickListener(v -> onSaveClicked());
        binding.loutBack.setOnClickListener(v -> onBackPressed());
    }

    private boolean onPhotoTouch(View view, MotionEvent event) {
        if (userBitmap == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE is
        // checked below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down continues the drag from its own position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Two fingers only scale; dragging is a one-finger gesture.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    binding.ivMain.setImageMatrix(photoMatrix);
                }
                // Updated on every move, pinches included, so a later one-finger drag starts from
                // the current position instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    private void transformAroundCenter(float degrees, float scaleX, float scaleY) {
        if (userBitmap == null) {
            return;
        }
        float cx = binding.ivMain.getWidth() / 2f;
        float cy = binding.ivMain.getHeight() / 2f;
        // Both steps pivot on the view centre and are post-applied, so they act on the photo as it
        // is placed now. A flip is a scale of -1 on one axis; a rotation of 0 degrees leaves the
        // matrix unchanged.
        photoMatrix.postRotate(degrees, cx, cy);
        photoMatrix.postScale(scaleX, scaleY, cx, cy);
        binding.ivMain.setImageMatrix(photoMatrix);
    }

    private void onSaveClicked() {
        if (userBitmap == null) {
            return;
        }
        binding.loutProgress.setVisibility(View.VISIBLE);
        // The view-space placement is scaled up to the mask's pixel size.
        Matrix maskMatrix = new Matrix(photoMatrix);
        // One factor, taken from the widths alone, serves both axes. Example: a 1000 px wide mask
        // shown in a 500 px wide view gives 2, which doubles every translation and scale in the
        // copy while photoMatrix stays as it was.
        float toMask = (float) maskBitmap.getWidth() / binding.ivMain.getWidth();
        maskMatrix.postScale(toMask, toMask);
        new Thread(() -> saveShape(maskMatrix)).start();
    }

    private void saveShape(Matrix maskMatrix) {
        // ARGB_8888 keeps an alpha channel, so any area the photo does not cover stays
        // transparent.
        Bitmap placed = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the photo where the matrix scales or rotates it.
        new Canvas(placed).drawBitmap(userBitmap, maskMatrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Bitmap masked = ImageUtils.makeMask(placed, maskBitmap);
        placed.recycle();

        // The shape_ and user_ prefixes keep the two files apart even when both get the same time
        // stamp.
        String maskPath = SaveUtils.saveFileToInternal(this, "shape_" + TimeUtil.getTimeStamp() + ".png", masked);
        // A re-edit already works on the saved photo file, so it is handed back unchanged.
        String userPath = isEdit ? userUri : SaveUtils.saveFileToInternal(this, "user_" + TimeUtil.getTimeStamp() + ".png", userBitmap);
        // Results are delivered on the UI thread; setResult has to come before finish for the
        // caller to receive them.
        runOnUiThread(() -> {
            binding.loutProgress.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("mask_shape", maskPath);
            intent.putExtra("user_image", userPath);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
