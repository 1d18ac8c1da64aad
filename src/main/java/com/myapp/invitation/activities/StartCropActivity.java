/*
 * Loads the image named by the launching intent on a background thread, shows it in a crop view
 * locked to an aspect ratio derived from the requested width and height, and returns the path of
 * the saved crop as the result. onCreate shows the loader and starts loadImage. loadImage reads
 * the extras, decodes either a content URI or a file path, computes the ratio, and then passes the
 * bitmap to setLoadedBitmap on the UI thread. Saving follows the same pattern: cropping and
 * writing happen off the main thread, and finishWithPicture hides the loader and puts the path in
 * the "picture" extra.
 */
package com.myapp.invitation.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.isseiaoki.simplecropview.CropImageView;
import com.myapp.invitation.R;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.ImageUtils;
import com.myapp.invitation.utils.SaveUtils;
import com.myapp.invitation.utils.SizeUtils;

public class StartCropActivity extends AppCompatActivity {

    public CropImageView cropView;
    /**
     * loadFailed is written by loadImage on the worker thread and read by setLoadedBitmap on the
     * UI thread. fromUri decides whether the "picture" extra is parsed as a URI or used as a file
     * path.
     */
    public boolean loadFailed = false, fromUri = false;
    public int width, height;
    /**
     * Set only when loading succeeds. setLoadedBitmap reads it only when the bitmap is non-null
     * and loadFailed is false, which is the same case.
     */
    public Point ratio;
    public MaterialDialog loaderDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_crop);
        initViews();
        setupClickListeners();
        // The loader is shown before the worker starts. setLoadedBitmap hides it on both the
        // success and the failure branch.
        DialogUtils.showLoader(loaderDialog);
        new Thread(this::loadImage).start();
    }

    private void finishWithPicture(String picturePath) {
        DialogUtils.hideLoader(loaderDialog);
        Intent intent = new Intent();
        intent.putExtra("picture", picturePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void saveCroppedImage() {
        Bitmap bitmap = cropView.getCroppedBitmap();
        // Runs on the worker thread, so the crop and the write to internal storage stay off the
        // main thread. Only the finishing step goes back to the UI thread.
        String picturePath = SaveUtils.saveImageToInternalStorage(getApplicationContext(), bitmap).toString();
        runOnUiThread(() -> finishWithPicture(picturePath));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRotateClicked(View view) {
        cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }

    private void onSaveClicked(View view) {
        DialogUtils.showLoader(loaderDialog);
        new Thread(this::saveCroppedImage).start();
    }

    private void setLoadedBitmap(Bitmap bitmap) {
        // BitmapFactory.decodeFile returns null for a file it cannot decode instead of throwing,
        // so the null check catches that case. A null intent, which leaves bitmap null, also lands
        // here.
        if (loadFailed || bitmap == null) {
            Toast.makeText(StartCropActivity.this, getString(R.string.curr_image), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            cropView.setImageBitmap(bitmap);
            cropView.setCustomRatio(ratio.x, ratio.y);
        }
        // Runs on both branches, so the loader shown in onCreate or onSaveClicked is always
        // dismissed.
        DialogUtils.hideLoader(loaderDialog);
    }

    private void loadImage() {
        Bitmap bitmap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // Missing extras default to 0 for width and height and to false for isUri, which
                // selects the file-path branch.
                width = intent.getIntExtra("width", 0);
                height = intent.getIntExtra("height", 0);
                fromUri = intent.getBooleanExtra("isUri", false);
                String picture = intent.getStringExtra("picture");
                if (fromUri) {
                    Uri pictureUri = Uri.parse(picture);
                    bitmap = ImageUtils.getCompressedBitmap2(pictureUri, StartCropActivity.this);
                } else {
                    bitmap = BitmapFactory.decodeFile(picture);
                }
                ratio = SizeUtils.ratio(width, height);
                loadFailed = false;
            } catch (Exception e) {
                // finish() is called from the worker thread. The code still falls through to post
                // setLoadedBitmap with a null bitmap, which shows the toast and finishes again.
                loadFailed = true;
                finish();
            }
        }
        // The lambda below can capture only an effectively final variable, and bitmap is
        // reassigned above.
        Bitmap finalBitmap = bitmap;
        runOnUiThread(() -> setLoadedBitmap(finalBitmap));
    }

    private void initViews() {
        cropView = findViewById(R.id.cropImageView);
        loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
    }

    public final void setupClickListeners() {
        findViewById(R.id.loutBack).setOnClickListener(this::onBackClicked);
        findViewById(R.id.loutRotate).setOnClickListener(this::onRotateClicked);
        findViewById(R.id.loutSave).setOnClickListener(this::onSaveClicked);
    }

}
