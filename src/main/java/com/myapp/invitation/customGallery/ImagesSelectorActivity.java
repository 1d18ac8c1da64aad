/*
 * Lets the user pick gallery images, either one at a time or up to a set count, and returns the
 * choice as the activity result. onCreate reads the mode from intent extras, builds the image grid
 * and a horizontal strip of chosen images, then calls loadFolderAndImages. That method reads the
 * media store on an IO thread and hands an all-images folder, plus one folder per directory, to
 * folderList and the grid on the main thread. Grid taps reach onClick(String), which either
 * returns one URI at once or appends it to selectedPaths, the list that the strip, the counter and
 * the confirm button all read.
 */
package com.myapp.invitation.customGallery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.customGallery.dragRv.DragSelectRecyclerView;
import com.myapp.invitation.customGallery.models.FolderItem;
import com.myapp.invitation.customGallery.models.FolderListContent;
import com.myapp.invitation.customGallery.models.ImageItem;
import com.myapp.invitation.customGallery.models.ImageListContent;
import com.myapp.invitation.customGallery.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.customGallery.utilities.CustomGalleryStringUtils;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.utils.ImageUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements both listener interfaces, view clicks for the back and confirm buttons, and the grid
 * adapter's click callback, which delivers a tapped image's URI string.
 */
public class ImagesSelectorActivity extends AppCompatActivity implements OnImageRecyclerViewInteractionListener, OnFolderRecyclerViewInteractionListener, View.OnClickListener, ImageRecyclerViewAdapter.ClickListener {

    // region variables
    public static final int PERMISSIONS_REQUEST_ALL_PERMISSIONS = 1;
    /**
     * Columns asked of the media store; the loading loop reads only _ID, DATA, DISPLAY_NAME and
     * DATE_ADDED from them.
     */
    public final String[] imageProjection = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.TITLE,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DESCRIPTION,
            MediaStore.Images.ImageColumns.IS_PRIVATE,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.PICASA_ID,
    };

    //endregion
    public DragSelectRecyclerView imageRecyclerView;
    /**
     * Horizontal strip that shows selectedPaths in tap order, driven by previewAdapter.
     */
    public DragSelectRecyclerView previewRecyclerView;

    public ImageView backButton, confirmButton;
    /**
     * Anchor for the folder popup, which is shown at its bottom.
     */
    public View footerView;
    public TextView folderButton, emptyMessageView, countText;
    public RelativeLayout permissionPromptLayout;
    public ContentResolver contentResolver;
    /**
     * Created on the first folder-button tap, then reused and toggled.
     */
    public FolderPopupWindow folderPopupWindow;
    public ImageRecyclerViewAdapter imageAdapter;
    /**
     * Shared folder list: created empty in onCreate, filled only on the main thread from the
     * loader's own list, and handed to the popup.
     */
    public FolderListContent folderList;
    /**
     * Path of the folder the grid shows. It starts as the all_images string, which is also the
     * all-images folder's path, so picking that folder first changes nothing.
     */
    public String currentFolderPath;
    //Checking Multiple Selection
    public boolean limitSelection = false;
    /**
     * Target image count in multi mode, read from the intent and 0 when the extra is absent; it
     * caps taps and is the minimum the confirm button accepts.
     */
    public int selectionLimit = 0;
    /**
     * Chosen image URI strings in tap order; the preview strip shows this list and removes from it
     * directly, and it is the multi-mode result.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public HorizontalAdapter previewAdapter;
    /** The running media load; disposed with the activity. */
    private Disposable loading;

    /**
     * Fills the grid with the all-images folder only while the adapter is empty, so a call made
     * once items are present adds nothing; it runs on the main thread after folderList is filled.
     */
    private void addFolderImages(FolderItem allImagesFolder) {
        if (imageAdapter != null && imageAdapter.getItemCount() == 0) {
            imageAdapter.addAll(allImagesFolder.mImages);
        }
    }

    /**
     * Reads the images from the media store and groups them into folders. They are built in a list
     * of this thread's own and handed to folderList on the main thread, which reads folderList.
     */
    private Observable loadImages(String input) throws Throwable {
        FolderItem allImagesFolder = null;
        FolderListContent folders = new FolderListContent();
        contentResolver = getContentResolver();

        // Newest first, so the first kept row supplies the cover of the all-images folder and of
        // each new folder.
        // The cursor is closed however the loop ends.
        try (Cursor imagesCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (imagesCursor == null) {
                Log.d("ImageSelector", "call: Empty images");
            } else if (imagesCursor.moveToFirst()) {

                int idColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int displayNameColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int addedDateColumn = imagesCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);

                do {
                    int imageId = imagesCursor.getInt(idColumn);
                    String imagePath = imagesCursor.getString(dataColumn);
                    // Content URI built from EXTERNAL_CONTENT_URI plus the row id; for id 42 it
                    // ends in "/42". This string, not the file path, is what the grid, the strip
                    // and the result carry.
                    @SuppressLint("ResourceType") Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "" + imageId);
                    String imageName = imagesCursor.getString(displayNameColumn);
                    long addedDate = imagesCursor.getLong(addedDateColumn);

                    // Rows whose DATA file no longer exists on disk are skipped, so they join no
                    // folder and never become a cover.
                    if (!new File(imagePath).exists()) {
                        continue;
                    }

                    ImageItem image = new ImageItem(imageName, String.valueOf(imageUri), addedDate);

                    // The first kept row creates the all-images folder at index 0 and selects it;
                    // its path is the all_images string and its cover is this newest image.
                    if (folders.FOLDERS.size() == 0) {
                        folders.selectedFolderIndex = 0;
                        allImagesFolder = new FolderItem(this.getString(R.string.all_images), this.getString(R.string.all_images), String.valueOf(imageUri));
                        folders.addItem(allImagesFolder);
                    }
                    if (allImagesFolder != null) {
                        allImagesFolder.addImageItem(image);
                    }

                    // Each kept image also goes into the folder for its parent directory, which is
                    // created on first sight with this image as its cover; two images in one
                    // directory share one FolderItem keyed by that absolute path.
                    String folderPath = new File(imagePath).getParentFile().getAbsolutePath();
                    FolderItem folder = folders.getItem(folderPath);
                    if (folder == null) {
                        folder = new FolderItem(CustomGalleryStringUtils.getLastPathSegment(folderPath), folderPath, String.valueOf(imageUri));
                        folders.addItem(folder);
                    }
                    folder.addImageItem(image);

                } while (imagesCursor.moveToNext());
                // Effectively-final copy so the lambda can capture it.
                FolderItem finalAllImagesFolder = allImagesFolder;
                // When the cursor is null or has no rows, nothing is posted and folderList and the
                // grid stay empty.
                runOnUiThread(() -> {
                    folderList.FOLDERS.addAll(folders.FOLDERS);
                    folderList.selectedFolderIndex = folders.selectedFolderIndex;
                    addFolderImages(finalAllImagesFolder);
                });
            }
        }
        // The returned Observable is built from an empty list, so the subscriber gets no onNext
        // and goes straight to onComplete; the results travel through the runOnUiThread post
        // instead.
        ArrayList<ImageItem> fetchedImages = new ArrayList<>();

        return Observable.fromIterable(fetchedImages);
    }

    /**
     * @Call Images Store With Observer
     */
    public void loadFolderAndImages() {
        // The "" item only triggers flatMap; subscribeOn runs loadImages on an IO thread, and
        // observeOn delivers the callbacks on the main thread.
        Observable.just("")
                .flatMap(this::loadImages).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ImageItem>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that onDestroy can dispose the load.
                        loading = d;
                    }

                    @Override
                    public void onNext(@NonNull ImageItem image) {
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A failure is logged and then handled like completion, so the empty-state
                        // check still runs.
                        Log.d("ImageSelector", "onError: " + Log.getStackTraceString(throwable));
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // If the grid adapter holds no items at this point, the empty message
                        // replaces the grid.
                        if (getImageAdapter(ImagesSelectorActivity.this).getItemCount() == 0) {
                            getEmptyMessageView(ImagesSelectorActivity.this).setVisibility(View.VISIBLE);
                            getImageRecyclerView(ImagesSelectorActivity.this).setVisibility(View.GONE);
                        }
                    }
                });
    }

    //OnFolder Change Data Set
    public void onFolderChange() {
        // The popup is dismissed first, even when the same folder is picked again.
        folderPopupWindow.dismiss();
        FolderItem folder = folderList.getSelectedFolder();
        // Compares paths, not names: folders are keyed by absolute directory path, and the
        // all-images folder by the all_images string. A different folder updates the button title
        // and gives the adapter that folder's images.
        if (!TextUtils.equals(folder.path, currentFolderPath)) {
            currentFolderPath = folder.path;
            folderButton.setText(folder.name);
            imageAdapter.addAll(folder.mImages);
            // Redraws the whole grid after the swap.
            imageRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            Log.d("ImageSelector", "onFolderChange: Same folder selected, skip loading.");
        }
    }

    /**
     * Permision Dialog
     */
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    public void dialogBox() {
        // Builds a title-less dialog with a transparent window background and two choices; any
        // exception while building or showing it is logged, and then no dialog appears.
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permision_choose_d);
            try {
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
            RelativeLayout rlAllowAll = dialog.findViewById(R.id.rlAllowAll);
            RelativeLayout rlAllowSelected = dialog.findViewById(R.id.rlSelectMore);

            TextView textView = dialog.findViewById(R.id.editText);
            String description = getResources().getString(R.string.per_step);
            // Html.fromHtml renders the markup in the per_step string.
            textView.setText(Html.fromHtml(description));
            // "Allow all" sends the user to this app's page in system settings.
            rlAllowAll.setOnClickListener(view -> openAppSettings(dialog, view));

            rlAllowSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // skipNextAd is set before the system permission dialog takes focus.
                    AppOpenManager.skipNextAd = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Whatever the result, onRequestPermissionsResult recreates the activity.
                        ActivityCompat.requestPermissions(ImagesSelectorActivity.this, storage_permissions_33, PERMISSIONS_REQUEST_ALL_PERMISSIONS);
                    }
                    // Dismisses whether or not a request was made; below API 34 this choice only
                    // closes the dialog.
                    dialog.dismiss();

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //intent for All Images Permission
    private void openAppSettings(Dialog dialog, View view) {
        // Opens this app's details page through a package: URI; if starting it throws, the error
        // is logged and the dialog still closes.
        AppOpenManager.skipNextAd = true;
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }


    @Override
    public void onBackPressed() {
        // Back always ends with RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loading is still null if the activity is destroyed before the subscription starts.
        if (loading != null) {
            loading.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (view == confirmButton) {
            // Confirm needs at least selectionLimit paths: with a limit of 3 and 2 chosen, a toast
            // asks for more and the activity stays open.
            if (selectedPaths.size() < selectionLimit) {
                Toast.makeText(this, getResources().getString(R.string.select_import, selectionLimit), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            // The whole list goes back under SELECTOR_RESULTS, with isArray true telling the
            // caller to read a string list.
            data.putStringArrayListExtra(SelectorSettings.SELECTOR_RESULTS, selectedPaths);
            data.putExtra(SelectorSettings.isArray, true);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selector);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Intent intent = getIntent();
        // Both extras have defaults: a missing flag means single-pick mode, and a missing limit is
        // 0.
        limitSelection = intent.getBooleanExtra(SelectorSettings.isSelectionLimit, false);
        selectionLimit = intent.getIntExtra(SelectorSettings.selectionLimit, 0);

        // folderList must exist before loading starts, since the loader's main-thread post writes
        // into it.
        folderList = new FolderListContent();
        ImageListContent imageList = new ImageListContent();

        // Installs an empty VM policy, so no VM-level StrictMode checks apply from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        emptyMessageView = findViewById(R.id.tv_empty_msg);
        countText = findViewById(R.id.tv_count);
        RelativeLayout bottomLayout = findViewById(R.id.bottom_ly);

        backButton = findViewById(R.id.selector_button_back);
        backButton.setOnClickListener(this);

        confirmButton = findViewById(R.id.selector_button_confirm);
        confirmButton.setOnClickListener(this);

        permissionPromptLayout = findViewById(R.id.txt14Desc);
        permissionPromptLayout.setOnClickListener(this::onPermissionBannerClick);

        DragSelectRecyclerView recyclerView = findViewById(R.id.image_recycerview);
        previewRecyclerView = findViewById(R.id.previewRv);

        // The grid and its adapter share this one ImageListContent instance.
        recyclerView.setImageListContent(imageList);

        // The bottom bar with the strip and the counter shows only in multi mode.
        if (limitSelection) {
            bottomLayout.setVisibility(View.VISIBLE);
            countText.setVisibility(View.VISIBLE);

        } else {
            bottomLayout.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);

        }

        // Masking screenLayout keeps only the size bucket; large and xlarge screens get 4 columns
        // and all others get 3.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isLargeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        imageRecyclerView = recyclerView;

        int columnCount = isLargeScreen ? 4 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));

        // Spacing scales with the column count, 15 for 3 columns and 20 for 4; the same value pads
        // the grid and feeds the decoration.
        int margin = columnCount * 5;
        LayoutMarginDecoration layoutMarginDecoration = new LayoutMarginDecoration(columnCount, margin);
        layoutMarginDecoration.setPadding(imageRecyclerView, margin);
        imageRecyclerView.addItemDecoration(layoutMarginDecoration);

        // The adapter starts with an empty list; the loader fills it through addFolderImages.
        imageAdapter = new ImageRecyclerViewAdapter(this, new ArrayList<>(), imageList, this, this);
        imageRecyclerView.setAdapter(imageAdapter);

        previewRecyclerView.setHasFixedSize(true);
        previewRecyclerView.setHorizontalScrollBarEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        previewRecyclerView.setLayoutManager(layoutManager);
        previewAdapter = new HorizontalAdapter(this);
        previewRecyclerView.setAdapter(previewAdapter);

        footerView = findViewById(R.id.selector_footer);

        folderButton = findViewById(R.id.selector_image_folder_button);
        folderButton.setText(R.string.all_images);
        folderButton.setOnClickListener(this::showFolderPopup);

        currentFolderPath = this.getString(R.string.all_images);

        // Must follow the lookups of confirmButton and countText; it disables confirm and shows
        // "(0/limit)" before loading begins.
        updateDoneButton();
        loadFolderAndImages();
    }

    //Category Set
    private void showFolderPopup(View anchorView) {
        // The first tap builds the popup around the shared folderList; later taps toggle it.
        if (folderPopupWindow == null) {
            folderPopupWindow = new FolderPopupWindow();
            folderPopupWindow.initPopupWindow(this, folderList);
        }
        if (folderPopupWindow.isShowing()) {
            folderPopupWindow.dismiss();
        } else {
            // Shown at the bottom of footerView, offset 10 on x.
            folderPopupWindow.showAtLocation(footerView, Gravity.BOTTOM, 10, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, granted or not and for any request code, recreates the
        // activity, so onCreate runs again and reloads the media store.
        recreate();
    }


    //Select Image Count
    public void updateDoneButton() {
        // Confirm is enabled and fully opaque only while something is chosen; with 2 chosen and a
        // limit of 5, the counter reads "(2/5)".
        confirmButton.setEnabled(selectedPaths.size() != 0);
        confirmButton.setAlpha(selectedPaths.size() != 0 ? 1.0f : 0.5f);
        countText.setText("(" + selectedPaths.size() + "/" + selectionLimit + ")");
    }

    @Override
    public void onImageItemInteraction(ImageItem item) {
        // Grid interactions only refresh the button and the counter here.
        updateDoneButton();
    }

    @Override
    public void onFolderItemInteraction(FolderItem item) {
        onFolderChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 34 and up, the banner shows while READ_MEDIA_IMAGES is not granted, as after the
        // user allows only selected photos; on older versions its visibility is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionPromptLayout.setVisibility(View.VISIBLE);
            } else {
                permissionPromptLayout.setVisibility(View.GONE);
            }
        }
    }

    public void requestReadStorageRuntimePermission() {
        // Checks the read permission for the running API level, then either requests it with code
        // 197 or loads at once; a request's result recreates the activity. On API 34 and up, both
        // this check and the API 33 check below run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, 197);
            } else {
                loadFolderAndImages();
            }
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 197);
            } else {
                loadFolderAndImages();
            }
        } else {
            // Below API 33, the READ_EXTERNAL_STORAGE permission is used.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 197);
            } else {
                loadFolderAndImages();
            }
        }
    }

    private void onPermissionBannerClick(View view) {
        // The banner opens the permission dialog.
        dialogBox();
    }


    @Override
    public void onClick(String item) {
        // Taps are refused when ImageUtils.isNullBitmap reports true for the URI.
        if (ImageUtils.isNullBitmap(Uri.parse(item), this)) {
            Toast.makeText(this, "Image is corrupted", Toast.LENGTH_SHORT).show();
            return;
        }

        // In multi mode, taps stop at selectionLimit with a toast; otherwise the URI is appended
        // through the strip's adapter, the counter is refreshed and the strip scrolls to the new
        // entry.
        if (limitSelection) {
            if (selectionLimit == selectedPaths.size()) {
                Toast.makeText(this, getResources().getString(R.string.max_import, selectionLimit), Toast.LENGTH_SHORT).show();
                return;
            }

            if (previewAdapter != null) {
                previewAdapter.addImage(item);
            }
            updateDoneButton();
            // Index size - 1 is the entry just appended.
            previewRecyclerView.scrollToPosition(selectedPaths.size() - 1);
        } else {
            // Single mode returns the one URI string at once, with isArray false.
            Intent data = new Intent();
            data.putExtra(SelectorSettings.SELECTOR_RESULTS, item);
            data.putExtra(SelectorSettings.isArray, false);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Scales dp by densityDpi / 160: 8 dp at 480 dpi gives 8 × 3 = 24 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    //Preview RecycerView Image Adapter
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.SelectedImageViewHolder> {
        public final Context context;

        public HorizontalAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public SelectedImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.horizontal_item_view, parent, false);
            return new SelectedImageViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull SelectedImageViewHolder holder, int position) {
            try {
                // The list is raw, so the element is cast to String; any failure in binding is
                // logged and the row stays unbound.
                String path = (String) getSelectedPaths(ImagesSelectorActivity.this).get(position);
                GlideUtils.loadImageWithCenterCrop(holder.imageView, path);

                // Reads the holder's position at click time rather than the bound position, so
                // earlier removals that shifted rows do not cause the wrong entry to be removed.
                holder.removeIcon.setOnClickListener(v -> {
                    getSelectedPaths(ImagesSelectorActivity.this).remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    // Refreshes the confirm button and the counter after a removal.
                    updateDoneButton();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return getSelectedPaths(ImagesSelectorActivity.this).size();
        }

        /**
         * Appends and redraws every row; the limit check is made by the caller, onClick(String).
         */
        public void addImage(String imagePath) {
            getSelectedPaths(ImagesSelectorActivity.this).add(imagePath);
            notifyDataSetChanged();
        }

        /**
         * Holds the thumbnail and the remove icon of one strip row.
         */
        public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView, removeIcon;

            public SelectedImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.recycleimg);
                removeIcon = itemView.findViewById(R.id.ic_remove);
            }
        }
    }

    /**
     * Permission list for the dialog's API 34 request.
     */
    public static String[] storage_permissions_33 = {Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Static accessors that the anonymous observer and the inner adapter use to reach this
     * instance's fields.
     */
    public static ImageRecyclerViewAdapter getImageAdapter(ImagesSelectorActivity instance) {
        return instance.imageAdapter;
    }

    public static TextView getEmptyMessageView(ImagesSelectorActivity instance) {
        return instance.emptyMessageView;
    }

    public static DragSelectRecyclerView getImageRecyclerView(ImagesSelectorActivity instance) {
        return instance.imageRecyclerView;
    }

    /**
     * Returns the live list as a raw ArrayList, so callers change selectedPaths itself.
     */
    public static ArrayList getSelectedPaths(ImagesSelectorActivity instance) {
        return instance.selectedPaths;
    }

}
