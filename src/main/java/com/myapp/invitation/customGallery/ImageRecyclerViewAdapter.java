package com.myapp.invitation.customGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.customGallery.models.ImageItem;
import com.myapp.invitation.customGallery.models.ImageListContent;
import com.myapp.invitation.databinding.RecyclerviewImageItemBinding;
import com.myapp.invitation.utils.GlideUtils;

import java.util.List;

/**
 * Image grid of the selector. A tap hands the image URI to the ClickListener; images selected in
 * ImageListContent (by drag-selecting) are shown dimmed.
 */
public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private List<ImageItem> items;
    private final ImageListContent imageListContent;
    private final OnImageRecyclerViewInteractionListener listener;
    private final ClickListener clickListener;

    public interface ClickListener {
        void onClick(String imageUri);
    }

    public ImageRecyclerViewAdapter(Context context, List<ImageItem> items, ImageListContent imageListContent,
                                    OnImageRecyclerViewInteractionListener listener, ClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.imageListContent = imageListContent;
        this.listener = listener;
        this.clickListener = clickListener;
    }

    /**
     * Shows the folder's own list, not a copy: the all-images folder is handed over while the
     * loader is still filling it, and the grid keeps up with it.
     */
    public void addAll(List<ImageItem> images) {
        items = images;
        // The first fill from the loader is not followed by a notify of its own.
        notifyDataSetChanged();
    }

    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerviewImageItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        holder.binding.parentView.setAspectRatio(1f);
        GlideUtils.loadImageWithCenterCrop(holder.binding.imageDrawee, item.uri);
        holder.binding.imageDrawee.setAlpha(imageListContent.isImageSelected(item.uri) ? 0.5f : 1f);
        holder.binding.parentView.setOnClickListener(v -> {
            clickListener.onClick(item.uri);
            listener.onImageItemInteraction(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerviewImageItemBinding binding;

        ViewHolder(RecyclerviewImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
