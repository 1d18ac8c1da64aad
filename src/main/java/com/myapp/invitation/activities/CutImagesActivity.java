/*
 * Shows a bitmap taken from BitmapHelper, scaled to fit the screen, inside a CropView where the
 * user marks the region to keep. onCreate sizes the image with adjustResultSize and scaleBitmap,
 * gives the crop container the same size, and wires the cancel, done and reset buttons. Done and
 * reset stay hidden until a touch on the crop view ends. Done starts CropSaveTask, which crops and
 * saves a PNG off the UI thread, then hands a StickerModel back to the caller under "stickerModel"
 * and closes the screen.
 */
package com.myapp.invitation.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.myapp.invitation.R;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.utils.BitmapHelper;
import com.myapp.invitation.utils.CropToolDialog;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.SaveUtils;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.utils.TimeUtil;
import com.myapp.invitation.utils.TypeUtils;
import com.myapp.invitation.views.CropView;

public class CutImagesActivity extends AppCompatActivity {

    public static boolean cutImage = false;
    public CropView cropView = null;
    public Preference preference;

    /**
     * The full-size image from BitmapHelper; only a scaled copy goes into the CropView.
     */
    public Bitmap sourceBitmap;
    /**
     * Display size in pixels, set by adjustResultSize; the scaled bitmap and the crop container
     * both use it.
     */
    public int resultWidth;
    public int resultHeight;

    public RelativeLayout cropLayout,buttonLayout;
    public ImageView cancel,done,reset;

    public MaterialDialog loaderDialog;

    /**
     * Stretches the whole bitmap onto a new ARGB_8888 bitmap, scaling each axis on its own, so the
     * aspect ratio holds only if the caller keeps it. For example, 1000x500 drawn into 500x250
     * scales both axes by 0.5. The filter flag smooths the resampling.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float x = (float) width / bitmap.getWidth();
        float y = (float) height / bitmap.getHeight();
        Matrix m = new Matrix();
        m.setScale(x, y, 0, 0);
        Canvas canvas = new Canvas(output);
        canvas.setMatrix(m);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }

    // Scales the given size to fit the available screen area, keeping its aspect ratio.
    public void adjustResultSize(int resultWidth, int resultHeight) {
        // The method works in whole percent, so results can come out slightly under the fit size,
        // and it can also enlarge small images. For example, a 2000x1000 image with 1500 px usable
        // height and 1000 px usable width gives heightPerc 150 and a size of 3000x1500. The width
        // then overflows, so perc becomes 50 and the result is 1000x500.
        float densityMultiplier = this.getResources().getDisplayMetrics().density;
        // Reserves 150 dp of height and 20 dp of width, turned into pixels with the display
        // density.
        int screenHeight = (int) (SizeUtils.getScreenHeight(CutImagesActivity.this) - 150 * densityMultiplier);

        int screenWidth = (int) (SizeUtils.getScreenWidth(CutImagesActivity.this) -  20 * densityMultiplier);

        // Height is fitted first. Width is checked afterwards, and if it overflows, both sides are
        // scaled again from the original size.
        int heightPerc = (screenHeight * 100) / resultHeight;
        this.resultHeight = (resultHeight * heightPerc) / 100;
        this.resultWidth = (resultWidth * heightPerc) / 100;
        if (this.resultHeight > screenHeight) {
            this.resultHeight = (resultHeight * heightPerc) / 100;
            this.resultWidth = (resultWidth * heightPerc) / 100;
        } else if (this.resultWidth > screenWidth) {
            int perc = (screenWidth * 100) / resultWidth;
            this.resultHeight = (resultHeight * perc) / 100;
            this.resultWidth = (resultWidth * perc) / 100;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutimages);

        // Any setup failure, including a missing source bitmap or a zero height dividing by zero,
        // closes the screen.
        try {

            cropLayout = findViewById(R.id.croplayout);
            buttonLayout = findViewById(R.id.btnlayout);

            loaderDialog = DialogUtils.getInstance().createAnimationDialog(CutImagesActivity.this);
            preference = new Preference(this);
            // The tooltip dialog shows while the stored flag is true, and it defaults to true when
            // the flag was never saved.
            if (preference.getBoolean("CropToolTip", true)) {
                new CropToolDialog(CutImagesActivity.this).setDialog();
            }

            sourceBitmap = BitmapHelper.getInstance().getBitmap();

            adjustResultSize(sourceBitmap.getWidth(), sourceBitmap.getHeight());

            Bitmap bitmap = scaleBitmap(sourceBitmap, resultWidth, resultHeight);

            // The listener uses done and reset, which are assigned further down. This works
            // because touch events arrive only after onCreate has returned.
            cropView = new CropView(CutImagesActivity.this, bitmap, new CropView.ImageCropListener() {
                @Override
                public void onTouchUp() {
                    done.setVisibility(View.VISIBLE);
                    reset.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClickDialogPositiveButton() {

                }

                @Override
                public void onClickDialogNegativeButton() {

                }
            });

            // The container takes exactly the scaled bitmap's size, so the CropView's coordinates
            // line up with the image, centered below the header.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            lp.addRule(RelativeLayout.BELOW, R.id.header);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            cropLayout.setLayoutParams(lp);

            cropLayout.addView(cropView);
            cropLayout.invalidate();

            cancel = findViewById(R.id.cropcancle);
            done = findViewById(R.id.cropdone);
            reset = findViewById(R.id.croprecet);

            done.setVisibility(View.INVISIBLE);
            reset.setVisibility(View.INVISIBLE);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates a new task, since an AsyncTask instance can run only once.
                    new CropSaveTask().execute();
                }
            });

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the selection is cleared, the buttons are hidden again, returning to
                    // the starting state until the next touch ends.
                    cropView.resetView();

                    reset.invalidate();

                    done.setVisibility(View.INVISIBLE);
                    reset.setVisibility(View.INVISIBLE);

                }
            });
        } catch (Exception e) {
            // Without its image or views the screen cannot work, so it closes with a message.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.curr_image), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Shows the loader, then crops and saves on a worker thread, then reports back and closes the
     * screen on the UI thread. The sticker field carries the result from the worker thread to the
     * UI thread.
     */
    public class CropSaveTask extends AsyncTask<Void, Void, Void> {

            public StickerModel sticker;

            @Override
            public void onPreExecute() {
                DialogUtils.showLoader(loaderDialog);
            }


            @Override
            public Void doInBackground(Void... params) {

                try {

                    // Runs off the UI thread. If it fails, sticker stays null and the result is
                    // RESULT_CANCELED.
                    Bitmap croppedImage = cropView.cropImage();
                    // A timestamp-based name gives each save its own file. The returned path and
                    // the cropped size go into the StickerModel.
                    String fileName = TimeUtil.getTimeStamp() + ".png";
                    String path = SaveUtils.saveFileToInternal(CutImagesActivity.this, fileName, croppedImage);
                    sticker = new StickerModel(path, croppedImage.getWidth(), croppedImage.getHeight(), TypeUtils.STICKER_MODE_COLOR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onProgressUpdate(Void... values) {

            }

            @Override
            public void onPostExecute(Void result) {

                try {
                    DialogUtils.hideLoader(loaderDialog);
                    // The extra is added even when sticker is null, so the result code, not the
                    // extra, tells the caller whether saving succeeded.
                    Intent intent = new Intent();
                    intent.putExtra("stickerModel", sticker);
                    CutImagesActivity.this.setResult(sticker != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
                    finish();
                } catch (Exception e) {

                }
            }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
