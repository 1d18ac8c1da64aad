/*
 * Shows the device's images whose stored file path contains the Pictures folder named after the
 * app, in a three-column grid, and lets the user open or delete each one. onCreateView must call
 * initViews, then setupRecyclerView, then loadImages, because the query needs the adapter and the
 * grid. The MediaStore query runs on an I/O thread and hands each image to the adapter through
 * runOnUiThread; the stream itself ends with no items, so only its completion is used, to show the
 * empty view. On Android 10 and later a delete that needs user consent is retried in
 * onDeleteResult, using the pending fields that handleOptionSelected stores.
 */
package com.myapp.invitation.fragment;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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

public class MyPictureFrag extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public MyPictureAdapter adapter;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;
    /**
     * Set by queryImages, handleOptionSelected or deleteFile, whichever runs first; onDeleteResult
     * does nothing while it is still null.
     */
    public ContentResolver contentResolver;
    /**
     * The pending fields hold the image whose delete is waiting on the consent dialog, so
     * onDeleteResult knows which URI to delete and which grid row to remove.
     */
    public Uri pendingDeleteUri;
    public CreationImageModel pendingDeleteModel;
    public int pendingDeletePosition;

    public MyPictureFrag() {
        deleteRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                this::onDeleteResult);
    }
    /**
     * Runs when the consent dialog closes; a cancelled or failed dialog leaves the image in place
     * and the pending fields unchanged.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (contentResolver == null) {
                return;
            }

            if (pendingDeleteUri == null || pendingDeleteModel == null) {
                return;
            }
            // Android 11 uses the two-argument delete that takes an extras Bundle, here null;
            // other versions use the selection and arguments form.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                contentResolver.delete(pendingDeleteUri, null);
            } else {
                contentResolver.delete(pendingDeleteUri, null, null);
            }

            // Removes the row by the position saved when the delete began, not by looking up the
            // model again.
            adapter.removeImage(pendingDeletePosition);
            Toast.makeText(getActivity(), getResources().getString(R.string.creation_del_success), Toast.LENGTH_LONG).show();
            pendingDeleteModel = null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_mypicture, container, false);
        initViews(rootView);
        setupRecyclerView();
        loadImages();
        return rootView;
    }

    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.tv_no_pic);
    }

    /**
     * The query argument is ignored; the method runs on the I/O thread through flatMap in
     * loadImages.
     */
    private Observable<CreationImageModel> queryImages(String query) throws Throwable {


        ArrayList<CreationImageModel> images = new ArrayList<>();
        Uri uri;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String name = getString(R.string.app_name);
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        // The LIKE pattern matches any path containing the folder; an app name of Cards gives
        // %Pictures/Cards%.
        String[] selectionArgs = new String[]{"%" + Environment.DIRECTORY_PICTURES + "/" + name + "%"};

        // requireActivity throws if the fragment is no longer attached, which ends the stream in
        // onError and so still reaches onComplete.
        contentResolver = requireActivity().getContentResolver();
        // The cursor is closed however the loop ends.
        try (Cursor cursor = contentResolver.query(uri, SaveUtils.projections, "_data like?", selectionArgs, sortOrder)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                do {
                    int id = cursor.getInt(idColumn);
                    // Builds the item's content URI from its row id, for example
                    // EXTERNAL_CONTENT_URI/42, which is what opening and deleting later use.
                    Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                    String imageFileUri = cursor.getString(dataColumn);
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);

                    File file = new File(imageFileUri);
                    // Rows whose file is no longer on disk are skipped, so stale MediaStore
                    // entries never reach the grid.
                    if (file.exists()) {
                        CreationImageModel image = new CreationImageModel(imageUri, width, height);
                        // Adapter changes must happen on the main thread, so each image is posted
                        // there; nothing is posted once the activity is destroyed or before
                        // setupRecyclerView has created the adapter.
                        if (!requireActivity().isDestroyed() && adapter != null) {
                            requireActivity().runOnUiThread(() -> addImage(image));
                        }
                    }

                } while (cursor.moveToNext());
            }
        }

        // The list is never filled, so the returned Observable completes at once without emitting.
        return Observable.fromIterable(images);
    }

    private void addImage(CreationImageModel image) {
        adapter.addNewImage(image);
        // Reveals the grid again in case onComplete hid it earlier.
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void loadImages() {
        Observable.just("")
                .flatMap(this::queryImages)
                .subscribeOn(Schedulers.io()) // Perform the query on a background thread
                .observeOn(AndroidSchedulers.mainThread()) // Observe the result on the main thread
                .subscribe(new Observer<CreationImageModel>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull CreationImageModel image) {

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // A failed query shows the empty view as an empty result does.
                        e.printStackTrace();
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread because of observeOn; an empty adapter switches
                        // from the grid to the empty view.
                        if (adapter.getItemCount() == 0) {
                            // If there are no images, show the empty view
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    }
                });
    }

    public final void setupRecyclerView() {
        // The order of these labels fixes the indexes handleOptionSelected checks: 0 opens, 1
        // deletes, and 2, Cancel, does nothing.
        String[] actions = {"Open", "Delete", "Cancel"};
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        LayoutMarginDecoration decoration = new LayoutMarginDecoration(3, 30);
        decoration.setPadding(recyclerView, 30);
        recyclerView.addItemDecoration(decoration);
        // The adapter starts empty and is filled only by addImage; its item click callback passes
        // the tapped position and image to the options sheet.
        adapter = new MyPictureAdapter(requireActivity(), emptyView, new ArrayList<>(), (position, image) -> showOptionsDialog(actions, position, image));
        recyclerView.setAdapter(adapter);
    }

    private void showOptionsDialog(String[] actions, int position, CreationImageModel image) {
        // The index of the chosen action is passed on to handleOptionSelected together with the
        // image and position captured at the tap.
        DialogUtils.getInstance().bottomSheetDialog(getActivity(), actions, null,1,
                index -> handleOptionSelected(image, position, index));
    }

    private void handleOptionSelected(CreationImageModel image, int position, int index) {
        if (index == 0) {
            Intent intent = new Intent(getContext(), SaveImageActivity.class);
            // SaveImageActivity receives the image's content URI as a string under the path extra,
            // not a file path.
            intent.putExtra("path", image.uri.toString());
            startActivity(intent);
        } else if (index == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // The pending fields are set before the delete attempt, because the consent
                    // path below needs them after the exception.
                    pendingDeleteModel = image;
                    pendingDeletePosition = position;
                    pendingDeleteUri = image.uri;
                    contentResolver = requireContext().getContentResolver();

                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                        contentResolver.delete(pendingDeleteUri, null);
                    } else {
                        contentResolver.delete(pendingDeleteUri, null, null);
                    }

                    adapter.removeImage(pendingDeletePosition);
                    Toast.makeText(getActivity(), getResources().getString(R.string.creation_del_success), Toast.LENGTH_LONG).show();
                    pendingDeleteModel = null;
                    // Cleared only after a direct delete succeeds, so a failed attempt leaves them
                    // for onDeleteResult.
                    pendingDeleteUri = null;
                }catch (Exception e) {
                    // If the delete needs the user's consent, ask for it; when granted,
                    // onDeleteResult performs the delete.
                    if (e instanceof RecoverableSecurityException) {

                        // take intentSender from RecoverableSecurityException
                        IntentSender intentSender =
                                ((RecoverableSecurityException) e).getUserAction()
                                        .getActionIntent().getIntentSender();
                        // Any failure while launching the consent dialog is only printed, and the
                        // image stays in the grid.
                        try {
                            // create IntentSenderRequest object and pass the intentSender
                            IntentSenderRequest intentSenderRequest =
                                    new IntentSenderRequest.Builder(intentSender)
                                            .build();
                            // launch the permission dialog
                            deleteRequestLauncher.launch(intentSenderRequest);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        e.printStackTrace();
                    }

                }
            } else {
                // Before Android 10 the user is asked in the app's own dialog, and deleteFile runs
                // only after they confirm.
                deleteConfirmationDia(position, image);
            }
        }
    }

    public void deleteConfirmationDia(int position, CreationImageModel image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom);
        builder.setMessage(getResources().getString(R.string.dlg_delete_msg));

        // Yes deletes through onConfirmDelete; No calls an empty handler, and the dialog closes
        // either way.
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> onConfirmDelete(image, position, dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.no), MyPictureFrag::onDialogCancel);
        builder.show();
    }

    private void onConfirmDelete(CreationImageModel image, int position, DialogInterface dialog, int which) {
        // The grid row is removed only when deleteFile reports success, so a failed delete leaves
        // the grid unchanged.
        boolean isDeleted = deleteFile(image.uri);
        if (isDeleted) {
            adapter.removeImage(position);
        }
    }

    /**
     * Static and empty, with the listener's signature, so it can be passed as a method reference
     * to the No button.
     */
    public static void onDialogCancel(DialogInterface dialogInterface, int i) {
    }

    public boolean deleteFile(Uri uri) {
        // Gets the resolver if loadImages has not set it yet.
        if (contentResolver == null) {
            contentResolver = requireContext().getContentResolver();
        }
        boolean isDeleted;
        // Success means exactly one row deleted; zero or several rows return false and show no
        // toast.
        if (contentResolver.delete(uri, null, null) == 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.creation_del_success), Toast.LENGTH_LONG).show();
            isDeleted = true;
        } else {
            isDeleted = false;
        }
        return isDeleted;
    }
}
