/*
 * Lets the user crop an image given by URI through a shape mask, apply a color filter to it, or
 * pass it to CutImagesActivity, and returns the outcome as a StickerModel extra. onCreate decodes
 * the image, sizes the preview to the screen and wires the shape list, filter list and tool
 * buttons. The tool buttons slide two bottom panels in and out and show or hide the mask view;
 * that visibility later decides how the image is saved. Pressing next runs SaveMaskTask, which
 * snapshots the mask layout, masks and trims the image, saves a PNG and finishes with the result.
 */
package com.myapp.invitation.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.myapp.invitation.R;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.adapter.ShapeAdapter;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.utils.BitmapHelper;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.utils.ImageUtils;
import com.myapp.invitation.utils.SaveUtils;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.utils.TimeUtil;
import com.myapp.invitation.utils.TypeUtils;
import com.myapp.invitation.views.MaskStickerView;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class MaskCropActivity extends AppCompatActivity {

    public ImageView mainImage, yesImage, noImage, cutPasteImage, filterBtnImage, shapeButtonImage, frameImage;
    public MaskStickerView maskStickerView;
    public RelativeLayout mlayout, rel_shape, bottomtoplayout, maskrel, next, close, rel_cutpaste, filterBottomlayout, rel_filterBtn;
    public RecyclerView shapelist, filterList;
    public ShapeAdapter shapeAdapter;
    public Animation slideUpAnimation, slideDownAnimation;
    public String[] shapeMaskNames;
    public String[] shapeThumbNames;
    public GPUImage gpuImage;
    public Bitmap maskBitmap;
    public MaterialDialog loaderDialog;
    public Bitmap imgBitmap;
    public LinearLayoutManager filterLayoutManager;
    public FilterAdapter filterAdapter;
    public float density;
    /**
     * Index into filterName of the chosen filter; FilterAdapter draws the highlight border on the
     * item at this index, and 0 means the unfiltered image.
     */
    public int selectedFilter = 0;
    /**
     * Created along with the activity, so it exists before onCutPasteClicked uses it to start
     * CutImagesActivity and send the result to onCutImagesResult.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Display names of the filters; each name is also the key matched in applyFilter and,
     * lowercased, the thumbnail file name under assets filter2, so the three must stay in step.
     */
    public String[] filterName = {"Original", "Gamma", "Blur", "Gray", "Exposure", "Hue", "Vignette", "Sepia", "Red", "Green", "Blue", "Mono", "Sharpen", "Emboss", "Lookup", "Haze", "Sketch", "Invert"};
    /**
     * Callback from ShapeAdapter when a shape is picked: replaces maskBitmap with the chosen asset
     * mask and shows it in the mask view.
     */
    private void loadAssetBitmap(String assetSource, String assetThumb) {
        maskBitmap = ImageUtils.getBitmapFromAsset(getApplicationContext(),assetSource);
        maskStickerView.updateBitmap(maskBitmap);
    }
    /**
     * A touch on the image area closes the shape panel with the slide-down animation; returning
     * true consumes the event.
     */
    private boolean onCanvasTouch(View v, MotionEvent event) {
        if (bottomtoplayout.getVisibility() == View.VISIBLE) {
            bottomtoplayout.setVisibility(View.GONE);
            bottomtoplayout.startAnimation(slideDownAnimation);
        }
        return true;
    }
    private void onCanvasClick(View view) {
        if (bottomtoplayout.getVisibility() == View.VISIBLE) {
            bottomtoplayout.setVisibility(View.GONE);
            bottomtoplayout.startAnimation(slideDownAnimation);
        }
    }
    /**
     * Hiding the mask view here also makes SaveMaskTask save the whole image without a mask; the
     * shape panel closes before the filter panel slides up, so only one panel is shown.
     */
    private void onFilterButtonClicked(View view) {
        selectToolButton(filterBtnImage);
        maskStickerView.setVisibility(View.INVISIBLE);
        if (filterBottomlayout.getVisibility() == View.GONE) {
            if (bottomtoplayout.getVisibility() == View.VISIBLE) {
                bottomtoplayout.setVisibility(View.GONE);
                bottomtoplayout.startAnimation(slideDownAnimation);
            }
            filterBottomlayout.setVisibility(View.VISIBLE);
            filterBottomlayout.startAnimation(slideUpAnimation);
        }
    }
    /**
     * Hides the mask view and starts CutImagesActivity, handing over the bitmap currently shown
     * (filtered or not) through the BitmapHelper singleton.
     */
    private void onCutPasteClicked(View view) {
        maskStickerView.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(getApplicationContext(), CutImagesActivity.class);
        activityLauncher.launch(intent, result -> {
            onCutImagesResult(result);
        });
        // Needs mainImage to hold a BitmapDrawable for this cast.
        BitmapHelper.getInstance().setBitmap(((BitmapDrawable) mainImage.getDrawable()).getBitmap());
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**
     * Forwards the StickerModel from CutImagesActivity as this screen's own result and closes; a
     * cancelled or empty result leaves the screen open.
     */
    private void onCutImagesResult(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        int resultCode = activityResult.getResultCode();
        if (resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            StickerModel stickerModel = (StickerModel) data.getSerializableExtra("stickerModel");
            intent.putExtra("stickerModel",stickerModel);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    /**
     * Showing the mask view makes a later save crop through the mask; the filter panel closes
     * first, mirroring onFilterButtonClicked.
     */
    private void onShapeButtonClicked(View view) {
        selectToolButton(shapeButtonImage);
        maskStickerView.setVisibility(View.VISIBLE);
        if (bottomtoplayout.getVisibility() == View.GONE) {
            if (filterBottomlayout.getVisibility() == View.VISIBLE) {
                filterBottomlayout.setVisibility(View.GONE);
                filterBottomlayout.startAnimation(slideDownAnimation);
            }
            bottomtoplayout.setVisibility(View.VISIBLE);
            bottomtoplayout.startAnimation(slideUpAnimation);
        }
    }
    /**
     * Turns off edit mode on the mask view and shows the loader before SaveMaskTask snapshots the
     * layout; the task hides the loader and finishes the activity.
     */
    private void onNextClicked(View view) {
        maskStickerView.setInEdit(false);
        DialogUtils.showLoader(loaderDialog);
        new SaveMaskTask().execute();
    }
    private void onCloseClicked(View view) {
        onBackPressed();
    }
    /**
     * The mask view is built in code and added to maskrel so it fills that layout; both bottom
     * panels start hidden. Any exception is swallowed, leaving the fields after it null.
     */
    public final void initViews() {
        try {
            mainImage = findViewById(R.id.mainImageView);
            maskStickerView = new MaskStickerView(this);
            maskStickerView.setVisibility(View.INVISIBLE);
            mlayout = findViewById(R.id.mlayout);
            rel_cutpaste = findViewById(R.id.rel_cutpaste);
            rel_filterBtn = findViewById(R.id.rel_filterBtn);
            rel_shape = findViewById(R.id.rel_shape);
            bottomtoplayout = findViewById(R.id.bottomtoplayout);
            filterBottomlayout = findViewById(R.id.filterBottomlayout);
            bottomtoplayout.setVisibility(View.GONE);
            filterBottomlayout.setVisibility(View.GONE);
            maskrel = findViewById(R.id.maskrel);
            shapelist = findViewById(R.id.shapelist);
            filterList = findViewById(R.id.filterList);
            next = findViewById(R.id.next);
            close = findViewById(R.id.close);
            loaderDialog = DialogUtils.getInstance().createAnimationDialog(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            maskrel.addView(maskStickerView, params);
            slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            yesImage = findViewById(R.id.yes);
            noImage = findViewById(R.id.no);
            cutPasteImage = findViewById(R.id.cutpaste);
            filterBtnImage = findViewById(R.id.filterBtn);
            shapeButtonImage = findViewById(R.id.shape);
            frameImage = findViewById(R.id.frame);
        } catch (Exception ignored) {
        }
    }
    /**
     * Stretches bitmap to exactly wantedWidth x wantedHeight with a scale matrix and bitmap
     * filtering, ignoring aspect ratio; e.g. 500x400 to 1000x600 scales x by 2.0 and y by 1.5.
     * Returns null if anything throws, such as a zero target size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        try {
            Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Matrix m = new Matrix();
            m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
            canvas.setMatrix(m);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return output;

        } catch (Exception e) {
            return null;
        }

    }
    /**
     * Only sets gpuImage's filter; FilterAdapter then renders imgBitmap through it. gpuImage is
     * assigned when a FilterViewHolder is built, so this relies on the filter list having created
     * one; exceptions are swallowed.
     */
    public final void applyFilter(String name) {
        try {
            // "Original" and unknown names leave the current filter unchanged
            switch (name) {
                case "Gamma":
                    gpuImage.setFilter(new GPUImageGammaFilter(2));
                    break;
                case "Blur":
                    gpuImage.setFilter(new GPUImageGaussianBlurFilter());
                    break;
                case "Gray":
                    gpuImage.setFilter(new GPUImageGrayscaleFilter());
                    break;
                case "Exposure":
                    gpuImage.setFilter(new GPUImageExposureFilter(0.5f));
                    break;
                case "Hue":
                    gpuImage.setFilter(new GPUImageHueFilter(20));
                    break;
                case "Vignette":
                    gpuImage.setFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f),
                            new float[]{0.3f, 0.0f, 0.0f}, 0.1f, 0.7f));
                    break;
                case "Sepia":
                    gpuImage.setFilter(new GPUImageSepiaFilter());
                    break;
                case "Red":
                    gpuImage.setFilter(new GPUImageRGBFilter(1.2f, 1.0f, 1.0f));
                    break;
                case "Green":
                    gpuImage.setFilter(new GPUImageRGBFilter(1.0f, 1.2f, 1.0f));
                    break;
                case "Blue":
                    gpuImage.setFilter(new GPUImageRGBFilter(1.0f, 1.0f, 1.2f));
                    break;
                case "Mono":
                    gpuImage.setFilter(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));
                    break;
                case "Sketch":
                    gpuImage.setFilter(new GPUImageSketchFilter());
                    break;
                case "Invert":
                    gpuImage.setFilter(new GPUImageColorInvertFilter());
                    break;
                case "Sharpen":
                    GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                    sharpenFilter.setSharpness(2.0f);
                    gpuImage.setFilter(sharpenFilter);
                    break;
                case "Emboss":
                    gpuImage.setFilter(new GPUImageEmbossFilter());
                    break;
                case "Lookup":
                    // The lookup filter decodes its color table from a drawable resource as second
                    // input each time it is chosen.
                    GPUImageTwoInputFilter lookupFilter = new GPUImageLookupFilter();
                    lookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lookup_amatorka));
                    gpuImage.setFilter(lookupFilter);
                    break;
                case "Haze":
                    gpuImage.setFilter(new GPUImageHazeFilter());
                    break;
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Draws maskrel, with the mask view inside it, into a new bitmap of its measured size, which
     * SaveMaskTask then uses as the mask. A layout not yet measured has size zero, and
     * createBitmap throws on that.
     */
    public final Bitmap snapshotMaskLayout() {
        Bitmap bitmap = Bitmap.createBitmap(maskrel.getMeasuredWidth(), maskrel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = maskrel.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }
        maskrel.draw(canvas);
        return bitmap;
    }
    // Fits the image area into the screen while keeping the image's aspect ratio
    public void adjustResultSize(int imgWidth, int imgHeight) {
        float density = getResources().getDisplayMetrics().density;
        // 150 dp of height and 20 dp of width are kept free around the image, turned into pixels
        // by density.
        float reduceHeight = 150;
        float reduceWidth = 20;
        reduceHeight = reduceHeight * density;
        reduceWidth = reduceWidth * density;
        int screenHeight = (int) (SizeUtils.getScreenHeight(MaskCropActivity.this) - reduceHeight);
        int screenWidth = (int) (SizeUtils.getScreenWidth(MaskCropActivity.this) - reduceWidth);
        // Example with density 2 and a 1080x2000 screen, giving 1040x1700 usable: a 1000x2000
        // image gets percent 100*1700/2000 = 85, so 850x1700, which fits. A 4000x1000 image gets
        // percent 170 and width 6800, too wide, so it is redone from width: 100*1040/4000 = 26,
        // giving 1040x260. A zero dimension throws ArithmeticException.
        int percentShouldBe = 100 * screenHeight / imgHeight;
        int resultHeight = percentShouldBe * imgHeight / 100;
        int resultWidth = percentShouldBe * imgWidth / 100;
        if (resultHeight <= screenHeight) {
            if (resultWidth > screenWidth) {
                percentShouldBe = 100 * screenWidth / imgWidth;
                resultHeight = percentShouldBe * imgHeight / 100;
                resultWidth = percentShouldBe * imgWidth / 100;
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(resultWidth, resultHeight);
        mlayout.setLayoutParams(params);
    }
    // Keeps the image only where the mask is opaque
    public Bitmap makeMask(Bitmap image, Bitmap mask) {
        return ImageUtils.makeMask(image, mask);
    }
    @Override
    public void onBackPressed() {
        try {
            if (filterBottomlayout.getVisibility() == View.VISIBLE) {
                filterBottomlayout.setVisibility(View.GONE);
                filterBottomlayout.startAnimation(slideDownAnimation);
            } else if (bottomtoplayout.getVisibility() == View.VISIBLE) {
                bottomtoplayout.setVisibility(View.GONE);
                bottomtoplayout.startAnimation(slideDownAnimation);
            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception ignored) {
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_crop);

        // Must run right after setContentView, since the rest of onCreate uses the views it finds.
        initViews();
        density = getResources().getDisplayMetrics().density;


        Intent intent = getIntent();
        // The caller passes the image URI as a string under this key.
        String uriString = intent.getStringExtra("formaskcrop");
        Uri imageUri = Uri.parse(uriString);
        try {
            try {
                imgBitmap = ImageUtils.getCompressedBitmap2(imageUri,this);
            } catch (IOException e) {
                // An unreadable image closes the screen as an invalid one does below.
                throw new IllegalArgumentException(e);
            }
            mainImage.setImageBitmap(imgBitmap);
        } catch (IllegalArgumentException illegalArgumentException) {
            // A failed decode shows a message and closes the screen; return stops the setup, which
            // needs imgBitmap.
            Toast.makeText(this, getString(R.string.curr_image), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            // Both asset listings go to ShapeAdapter; a listing failure is only logged and leaves
            // the arrays null.
            shapeMaskNames = getAssets().list("crop_mask/mask");
            shapeThumbNames = getAssets().list("crop_mask/thumb");

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sizes the preview from the decoded bitmap rather than from the view, so it works before
        // layout.
        adjustResultSize(imgBitmap.getWidth(), imgBitmap.getHeight());

        shapeAdapter = new ShapeAdapter(MaskCropActivity.this, shapeMaskNames, shapeThumbNames, (assetSource,assetThumb) -> {
            loadAssetBitmap(assetSource,assetThumb);
        });

        // One span with horizontal orientation lays the shapes out as a single scrolling row;
        // filterList below is set up the same way.
        LinearLayoutManager shapeLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        shapeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        shapelist.setLayoutManager(shapeLayoutManager);
        shapelist.setAdapter(shapeAdapter);
        // Default mask until a shape is picked; the mask view meanwhile shows the matching
        // thumbnail set below.
        maskBitmap = ImageUtils.getBitmapFromAsset(getApplicationContext(), "crop_mask/mask/shape_0.png");


        mlayout.setOnTouchListener((v, event) -> onCanvasTouch(v, event));
        mlayout.setOnClickListener(v -> onCanvasClick(v));
        next.setOnClickListener(v -> onNextClicked(v));
        close.setOnClickListener(v -> onCloseClicked(v));
        rel_cutpaste.setOnClickListener(v -> onCutPasteClicked(v));
        rel_filterBtn.setOnClickListener(v -> onFilterButtonClicked(v));
        rel_shape.setOnClickListener(v -> onShapeButtonClicked(v));


        maskStickerView.setBitmap(ImageUtils.getBitmapFromAsset(getApplicationContext(), "crop_mask/thumb/thumb_shape_0.png"));
        filterList.setHasFixedSize(true);
        filterLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(filterLayoutManager);
        filterAdapter = new FilterAdapter();
        filterList.setAdapter(filterAdapter);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the mask, which after a save may be the layout snapshot rather than the asset.
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }
    /**
     * Clears the selected state of all three tool buttons, then selects button; null leaves none
     * selected.
     */
    public void selectToolButton(ImageView button) {
        try {
            frameImage.setSelected(false);
            filterBtnImage.setSelected(false);
            shapeButtonImage.setSelected(false);
            if (button != null) {
                button.setSelected(true);
            }
        } catch (Exception ignored) {

        }
    }
    /**
     * Static route from FilterAdapter into applyFilter.
     */
    public static void applyFilterOn(MaskCropActivity activity, String name) {
        activity.applyFilter(name);
    }
    @SuppressLint("StaticFieldLeak")
    public class SaveMaskTask extends AsyncTask<Void, Void, Void> {
        /**
         * Trimmed output that is written to storage and whose size goes into stickerModel.
         */
        public Bitmap copyBitmap;
        public StickerModel stickerModel;

        @Override
        public void onPreExecute() {
            // Runs on the main thread, which alone may draw the views: the mask view gets the
            // mask and maskrel is captured here, before doInBackground.
            maskStickerView.updateBitmap(maskBitmap);
            if (maskStickerView.getVisibility() == View.VISIBLE) {
                // From here maskBitmap is the layout snapshot, not the asset, so mask and scaled
                // image share its size.
                maskBitmap = snapshotMaskLayout();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                Bitmap canvasBitmap = null;
                // The mask view's visibility, set by the shape, filter and cut buttons, picks
                // between cropping through the mask and saving the whole shown image.
                if (maskStickerView.getVisibility() == View.VISIBLE) {
                    // The image is stretched to the snapshot size so both line up pixel for pixel
                    // in makeMask.
                    Bitmap scaleMainBitmap = scaleBitmap(((BitmapDrawable) mainImage.getDrawable()).getBitmap(), maskBitmap.getWidth(),
                            maskBitmap.getHeight());

                    canvasBitmap = makeMask(scaleMainBitmap, maskBitmap);
                    // TrimBitmap gets both the masked result and the scaled source; canvasBitmap
                    // is recycled afterwards and only copyBitmap is kept.
                    copyBitmap = ImageUtils.TrimBitmap(canvasBitmap, scaleMainBitmap);
                    canvasBitmap.recycle();
                } else {
                    Bitmap bitmap = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
                    // Without a mask the shown bitmap, with any filter on it, is trimmed and
                    // saved.
                    copyBitmap = ImageUtils.TrimBitmap2(bitmap);
                }

                // The file name is a timestamp plus .png; the returned path and the trimmed size
                // go into the StickerModel given back to the caller.
                String imagePath = SaveUtils.saveFileToInternal(MaskCropActivity.this, TimeUtil.getTimeStamp() + ".png", copyBitmap);
                stickerModel = new StickerModel(imagePath, copyBitmap.getWidth(),
                        copyBitmap.getHeight(), TypeUtils.STICKER_MODE_COLOR);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            DialogUtils.hideLoader(loaderDialog);
            Intent intent = new Intent();
            intent.putExtra("stickerModel",stickerModel);
            // A failed save leaves stickerModel null and is reported as cancelled.
            setResult(stickerModel != null ? RESULT_OK : RESULT_CANCELED, intent);
            finish();
        }
    }
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, @SuppressLint("RecyclerView") int position) {
            try {
                String filterPath = "file:///android_asset/filter2/" + filterName[position].toLowerCase() + ".jpg";
                GlideUtils.loadImageWithCenterCrop(holder.effectImage,filterPath);
                holder.effectName.setText(filterName[position]);
                holder.effectImage.setOnClickListener(view -> {
                    onFilterItemClick(position,view);
                });
                // Only the item at selectedFilter gets the border; others are reset to
                // transparent, since holders are reused.
                if (selectedFilter == position)
                    holder.highlightLayout.setBackgroundResource(R.drawable.image_border);
                else
                    holder.highlightLayout.setBackgroundColor(Color.TRANSPARENT);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        @Override
        @NonNull
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_recycle_layout,  null);
            return new FilterViewHolder(view);
        }
        @Override
        public int getItemCount() {
            // One item per filter name.
            return filterName.length;
        }

        /**
         * Filters are always rendered from the untouched imgBitmap, so a new choice replaces the
         * previous look rather than adding to it; position 0 puts imgBitmap back directly.
         */
        private void onFilterItemClick(int position,View view) {
            selectedFilter = position;
            applyFilterOn(MaskCropActivity.this,filterName[position]);
            if (position == 0) {
                if (imgBitmap != null)
                    mainImage.setImageBitmap(imgBitmap);
            } else {
                if (imgBitmap != null)
                    mainImage.setImageBitmap(gpuImage.getBitmapWithFilterApplied(imgBitmap));
            }
            // Rebinds every item so the border moves to the new selection.
            notifyDataSetChanged();

        }
        public class FilterViewHolder extends RecyclerView.ViewHolder {
            public ImageView effectImage;
            public TextView effectName;
            public RelativeLayout highlightLayout;

            public FilterViewHolder(View itemView) {
                super(itemView);
                effectImage = itemView.findViewById(R.id.recycleImage);
                effectName = itemView.findViewById(R.id.txt_effect);
                highlightLayout = itemView.findViewById(R.id.backtoHighlight);
                // Each holder built replaces the activity's gpuImage with a new instance; filter
                // clicks use the one made last.
                gpuImage = new GPUImage(getApplicationContext());
            }
        }

    }
}
