/*
 * Lists the images this app saved under its Pictures folder in a three-column grid and lets the
 * user open or delete them. The constructor registers the delete-consent launcher, binds the
 * views, builds the adapter and then starts the MediaStore query on an io thread. Each image found
 * is posted to the main thread and added to the adapter, and when the query ends, an empty adapter
 * switches the screen to the empty-state layout. On Android Q and later, a delete goes straight to
 * the ContentResolver; when the system asks for user consent, the item is kept in pending fields
 * and the delete is retried from the result callback. Older versions first ask through a
 * confirmation dialog.
 */
package com.myapp.invitation.controller;

import android.Manifest;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.activities.SaveImageActivity;
import com.myapp.invitation.adapter.MyPictureAdapter;
import com.myapp.invitation.model.CreationImageModel;
import com.myapp.invitation.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.SaveUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class CreationController {
    public final Activity activity;
    public final Lifecycle lifecycle;
    public RecyclerView recyclerView;
    public MyPictureAdapter pictureAdapter;
    /**
     * Filled on demand by queryImages, onImageOption and deleteFile before each use.
     */
    public ContentResolver contentResolver;
    public RelativeLayout noPicLayout;
    public TextView descriptionText;
    /**
     * Request code sent with the media permission request; the activity gets it back with the
     * permission result.
     */
    public static final int PERMISSIONS_REQUEST_ALL_PERMISSIONS = 1;

    /**
     * READ_MEDIA_IMAGES exists only from Android 13, so requestStoragePermission uses this array
     * only at that level and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };

    public CreationController(Activity activity, Lifecycle lifecycle, View view) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        // Launchers must be registered while the activity is being created, as it is here.
        deleteRequestLauncher = ((ComponentActivity) activity).registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), this::onDeleteResult);
        // The order matters: setImageAdapter needs recyclerView from bindViews, and retrieveImages
        // needs pictureAdapter, which queryImages checks before adding images and onComplete
        // counts.
        bindViews(view);
        setImageAdapter();
        retrieveImages();
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        noPicLayout = view.findViewById(R.id.tv_no_pic);
        descriptionText = view.findViewById(R.id.txt14Desc);

        // Tapping the description asks for permission to read images; the description is shown
        // only in the empty state on Android 14 and later.
        descriptionText.setOnClickListener(v -> requestStoragePermission(v));

    }

    public void retrieveImages() {
        // subscribeOn runs the query inside flatMap on an io thread. Images reach the adapter
        // through runOnUiThread while the query runs, and the observer's callbacks then run on the
        // main thread.
        Observable.just("")
                .flatMap(dummy -> queryImages(dummy))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreationImageModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query shows the empty state as an empty result does.
                        e.printStackTrace();
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Only an empty adapter changes visibility; a non-empty one keeps the grid
                        // that addImage made visible.
                        if (pictureAdapter.getItemCount() == 0) {
                            noPicLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                descriptionText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull CreationImageModel creationImageModel) {
                    }
                });
    }


    private void requestStoragePermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(activity, storage_permissions_33, PERMISSIONS_REQUEST_ALL_PERMISSIONS);

    }

    /**
     * Reads the matching MediaStore rows, newest first, and adds each image whose file still
     * exists to the adapter as it goes.
     */
    private Observable queryImages(String dummy) throws Throwable {
        ArrayList<Uri> list = new ArrayList<>();


        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = SaveUtils.projections;

        // The DATA column holds the file path, so a LIKE match on it filters by folder. For an app
        // name X, the argument becomes %Pictures/X%, which matches any path containing Pictures/X;
        // it is passed as a bound argument, not joined into the SQL.
        String selectionClause = MediaStore.Images.Media.DATA + " like?";

        String[] selectionArgs = new String[]{"%" + Environment.DIRECTORY_PICTURES + "/"
                + activity.getString(R.string.app_name) + "%"    /* selects only images saved under the app's Pictures folder */
        };

        // DATE_ADDED DESC puts the newest images first, and they reach the grid in that order.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        contentResolver = activity.getContentResolver();
        // The cursor is closed however the loop ends.
        try (Cursor cursor = contentResolver.query(queryUri, projection, selectionClause, selectionArgs, sortOrder)) {
            // A null cursor or an empty result skips the loop, which leaves the adapter empty.
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int imageWidth = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int imageHeight = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);

                do {
                    CreationImageModel model = null;
                    // The image URI is the images collection URI with the row id appended.
                    long id = cursor.getInt(idColumn);
                    Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + "");
                    String name = cursor.getString(nameColumn);
                    int width = cursor.getInt(imageWidth);
                    int height = cursor.getInt(imageHeight);


                    File imgFile = new File(name);


                    // Rows whose file is no longer on disk are skipped, so stale MediaStore
                    // entries do not appear.
                    if (imgFile.exists()) {
                        model = new CreationImageModel(imageUri, width, height);
                    }
                    if (model != null) {
                        // Posting stops once the activity is destroyed. addImage must run on the
                        // main thread because it changes the adapter and view visibility.
                        if (!activity.isDestroyed() && pictureAdapter != null) {
                            CreationImageModel finalModel = model;
                            activity.runOnUiThread(() -> {
                                addImage(finalModel);
                            });
                        }


                    }
                } while (cursor.moveToNext());
            }
        }


        return Observable.fromIterable(list);
    }

    /**
     * pendingUri, pendingModel and pendingPosition hold the item whose delete may wait for user
     * consent; the model and uri are cleared after a successful delete, the position is not.
     */
    public Uri pendingUri;
    public CreationImageModel pendingModel;
    public int pendingPosition;
    public final ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;

    /**
     * Runs when the system's consent dialog closes; when the user allowed it, the delete of the
     * item kept in the pending fields is tried again.
     */
    private void onDeleteResult(ActivityResult result) {
        // A cancelled consent dialog, or no pending item, leaves everything as it is.
        if (result.getResultCode() == Activity.RESULT_OK && pendingModel != null) {
            onImageOption(pendingModel, pendingPosition, 1);
        }
    }

    public void setImageAdapter() {
        // The item order gives the option indexes that onImageOption uses: 0 opens, 1 deletes, and
        // 2 (Cancel) matches no branch, so it does nothing.
        String listItems[] = {"Open", "Delete", "Cancel"};
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3, 30);
        decoration.setPadding(recyclerView, 30);
        recyclerView.addItemDecoration(decoration);
        // A tap on a grid item opens the options sheet for that item and its position.
        pictureAdapter = new MyPictureAdapter(activity, noPicLayout, new ArrayList<>(), (position, creationImageModel) -> {
            showImageOptions(listItems, position, creationImageModel);


        });
        recyclerView.setAdapter(pictureAdapter);

    }

    private void addImage(CreationImageModel image) {
        pictureAdapter.addNewImage(image);
        // Shows the grid again in case the empty state had hidden it.
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showImageOptions(String[] listItems, int position, CreationImageModel creationImageModel) {
        DialogUtils.getInstance().bottomSheetDialog(activity, listItems, null, 1,
                pos -> {
                    onImageOption(creationImageModel, position, pos);
                });

    }

    /**
     * pos is the chosen option index; onDeleteResult also calls this method with 1 to retry a
     * delete.
     */
    private void onImageOption(CreationImageModel creationImageModel, int position, int pos) {
        if (pos == 0) {
            Intent openIntent = new Intent(activity, SaveImageActivity.class);
            // SaveImageActivity gets the content URI as a string under the key path.
            openIntent.putExtra("path", creationImageModel.uri.toString());
            activity.startActivity(openIntent);
        } else if (pos == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // The item is stored before the delete so that, if consent is needed,
                    // onDeleteResult can retry it.
                    pendingModel = creationImageModel;
                    pendingPosition = position;
                    pendingUri = creationImageModel.uri;
                    contentResolver = activity.getContentResolver();

                    // On Android 11 the delete overload that takes a Bundle is used; the other
                    // levels use the where/args form with no selection.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        contentResolver.delete(pendingUri, null);
                    } else
                        contentResolver.delete(pendingUri, null, null);

                    // The row is removed at the position captured when the options sheet opened.
                    pictureAdapter.removeImage(position);

                    Toast.makeText(activity, activity.getResources().getString(R.string.creation_del_success), Toast.LENGTH_LONG).show();
                    pendingModel = null;
                    pendingUri = null;
                } catch (Exception ex) {
                    // Only RecoverableSecurityException leads to a retry: its user action supplies
                    // the system consent dialog, which opens through the launcher registered in
                    // the constructor. Other failures are only logged, and the row stays.
                    if (ex instanceof RecoverableSecurityException) {
                        RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) ex;
                        IntentSender intentSender = recoverableSecurityException.getUserAction()
                                .getActionIntent().getIntentSender();


                        try {
                            // When the user allows it, onDeleteResult deletes the pending image.
                            deleteRequestLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    } else {
                        // Handle other exceptions
                        ex.printStackTrace();
                    }
                }
            } else {
                // Before Q the user confirms first, and deleteFile then does the delete.
                deleteConfirmationDia(position, creationImageModel);
            }
        }
    }


    public void deleteConfirmationDia(int pos, CreationImageModel creationImageModel) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.dlg_delete_msg));
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.yes), (dialog, id) -> {
            onDeleteConfirmed(creationImageModel, pos, dialog, id);
        });
        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.no), (dialog, id) -> {
            onCancelClicked(dialog, id);
        });
        alertDialogBuilder.show();
    }

    /**
     * Handles the cancel click of the delete dialog.
     */
    public static void onCancelClicked(DialogInterface dialogInterface, int i) {
        // do nothing
        // after cancel dialog close automatically
    }

    /**
     * on Confirm delete operation
     */
    private void onDeleteConfirmed(CreationImageModel creationImageModel, int pos, DialogInterface dialog, int id) {
        // The row is removed only when deleteFile reports success; otherwise the grid stays as it
        // is and no message is shown.
        if (deleteFile(creationImageModel.uri)) {
            pictureAdapter.removeImage(pos);
        }
    }


    /**
     * Returns true only when exactly one row was deleted, and shows a success toast in that case;
     * a count of 0 or any other count returns false with no message. A null contentResolver is
     * fetched first, so the call does not depend on an earlier query having set it.
     */
    public boolean deleteFile(Uri uri) {
        if (contentResolver == null) {
            contentResolver = activity.getContentResolver();
        }
        int res = contentResolver.delete(uri, null, null);
        if (res == 1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.creation_del_success), Toast.LENGTH_LONG).show();
            return true;
        } else
            return false;
    }
}
