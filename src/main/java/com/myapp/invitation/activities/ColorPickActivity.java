/*
 * Picks a color by sampling pixels of an image file. The path, a way tag, a position and a
 * starting color arrive in the Intent. Touching or dragging over the image reads the pixel under
 * the finger into pickedColor and paints the preview view with it. Done returns the color together
 * with way and position echoed back unchanged, while back leaves without setting a result.
 */
package com.myapp.invitation.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.myapp.invitation.R;

public class ColorPickActivity extends AppCompatActivity {
    public ImageView pickColorView;
    public ImageView    baseImage;
    public RelativeLayout doneButton, backButton;
    public Bitmap bitmap;
    public float  touchX, touchY, screenWidth, maxTouchY;
    public int    pickedColor, topOffset, position = 0;
    public String pickWay, imagePath;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_pick);
        imagePath = getIntent().getStringExtra("uricolor");
        // Decoded at full size from the path passed as uricolor, with no scaling options.
        bitmap = BitmapFactory.decodeFile(imagePath);
        pickWay = getIntent().getStringExtra("way");
        position = getIntent().getIntExtra("visiPosition", 0);
        // Defaults to 0, which is fully transparent black, when the caller sends no color.
        pickedColor = getIntent().getIntExtra("color", 0);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        topOffset = 55;
        maxTouchY = metrics.heightPixels - topOffset;

        baseImage = findViewById(R.id.img_base);
        baseImage.setImageBitmap(bitmap);
        doneButton = findViewById(R.id.btn_done);
        backButton = findViewById(R.id.btn_back);

        pickColorView = findViewById(R.id.img_putcolor);
        pickColorView.setBackgroundColor(pickedColor);

        baseImage.setOnTouchListener((v, event) -> {
            // DOWN and MOVE run the same sampling, so the color follows the finger while dragging.
            // Any other action, such as UP, changes nothing.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
                try {
                    // View touch coordinates are used directly as bitmap pixel indices. They line
                    // up only when the image is drawn unscaled from the top-left. Outside the
                    // bitmap, getPixel throws, and pickedColor and the preview keep the last color.
                    pickedColor = bitmap.getPixel((int) touchX, (int) touchY);
                    pickColorView.setBackgroundColor(pickedColor);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            } else if (action == MotionEvent.ACTION_MOVE) {
                touchX = event.getX();
                touchY = event.getY();
                try {
                    pickedColor = bitmap.getPixel((int) touchX, (int) touchY);
                    pickColorView.setBackgroundColor(pickedColor);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Returning true claims the gesture, so MOVE events keep arriving after DOWN.
            return true;
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Carries the last color sampled successfully, or the starting color if no touch
                // landed inside the bitmap.
                intent.putExtra("color", pickedColor);
                intent.putExtra("way", pickWay);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes every activity in this task and removes the task from the recent-tasks list.
        super.finishAndRemoveTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.finishAndRemoveTask();
    }
}
