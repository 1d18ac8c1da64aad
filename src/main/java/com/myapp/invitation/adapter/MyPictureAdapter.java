/*
 * Shows saved creations as a grid of images, each sized to its own aspect ratio and loaded from
 * its uri. addNewImage and removeImage edit the list passed in and show or hide emptyView as the
 * list becomes non-empty or empty. A tap on an image reports its position and model to
 * CreationImageCallback.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.model.CreationImageModel;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public class MyPictureAdapter extends RecyclerView.Adapter<MyPictureAdapter.AppHolder> {

    private final Activity activity;
    private final RelativeLayout emptyView;
    /**
     * This is the caller's list itself, not a copy, so edits here are visible to the caller.
     * Changes made elsewhere must be followed by a notify call.
     */
    private final ArrayList<CreationImageModel> images;
    private final CreationImageCallback callback;


    public MyPictureAdapter(Activity activity, RelativeLayout emptyView, ArrayList<CreationImageModel> imagesList, CreationImageCallback creationImageCallback) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.images = imagesList;
        this.callback = creationImageCallback;
    }

    /**
     * Appends at the end, so after the add the new row sits at size - 1.
     */
    public void addNewImage(CreationImageModel creation) {
        images.add(creation);
        notifyItemInserted(images.size() - 1);
        if (emptyView.getVisibility() == View.VISIBLE) emptyView.setVisibility(View.GONE);
    }

    /**
     * position must be a valid index into the list; emptyView reappears once the last image is
     * gone.
     */
    public void removeImage(int position) {
        images.remove(position);
        notifyItemRemoved(position);
        if (images.isEmpty()) emptyView.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.templare_rv, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        CreationImageModel imageModel = images.get(position);
        // width is cast to float before dividing, so the ratio keeps its fraction: 1080 / 1920
        // gives 0.5625 rather than integer 0.
        holder.getRootLayout().setAspectRatio((float) imageModel.width / imageModel.height);
        holder.getImageContainer().setVisibility(View.VISIBLE);
        // Every row here is an image row, so the container is forced visible and the icon hidden
        // whatever a recycled holder last showed.
        holder.getAllIcon().setVisibility(View.GONE);
        GlideUtils.loadImageWithUri(holder.getImageView(), imageModel.uri);
        holder.getImageContainer().setOnClickListener((v) -> onImageItemClick(holder, v));
    }

    private void onImageItemClick(AppHolder holder, View v) {
        // Uses the current adapter position so the index matches the list even after earlier rows
        // were removed.
        callback.onImageClick(holder.getAdapterPosition(), images.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface CreationImageCallback {
        void onImageClick(int position, CreationImageModel creationImageModel);
    }

    public static class AppHolder extends RecyclerView.ViewHolder {

        private final AspectRatioRelativeLayout rootLayout;
        private final CardView imageContainer;
        private final ImageView imageView;
        private final ImageView allIcon;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            imageContainer = itemView.findViewById(R.id.loutImageView);
            imageView = itemView.findViewById(R.id.imageView);
            allIcon = itemView.findViewById(R.id.ic_all);
        }

        public AspectRatioRelativeLayout getRootLayout() {
            return rootLayout;
        }

        public CardView getImageContainer() {
            return imageContainer;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getAllIcon() {
            return allIcon;
        }
    }
}
