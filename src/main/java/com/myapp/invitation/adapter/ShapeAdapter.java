/*
 * Lists crop-mask shapes from asset paths, tinting the selected one with the accent color and the
 * rest with the primary color. maskPaths and thumbPaths are parallel arrays. A tap reports both of
 * its row's paths to ShapeCallback, relative to the assets folder, then redraws every row.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.utils.GlideUtils;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.MyViewHolder> {

    private final Activity activity;
    private final ShapeCallback callback;

    private final String[] maskPaths;
    private final String[] thumbPaths;

    /**
     * Starts at 0, so the first shape is tinted as selected before any tap.
     */
    private int selectedPosition = 0;


    public ShapeAdapter(Activity activity, String[] maskPaths, String[] thumbPaths, ShapeCallback callback) {
        this.activity = activity;
        this.maskPaths = maskPaths;
        this.thumbPaths = thumbPaths;
        this.callback = callback;
    }

    public interface ShapeCallback {
        void onShapeClick(String mask, String thumb);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Resource id 0 removes any background from the card.
        holder.getItemCard().setBackgroundResource(0);
        if (position == selectedPosition) {
            // SRC_IN keeps only the image's opaque pixels and paints them in the tint color, so
            // each mask shows as a solid silhouette.
            holder.getImageView().setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        } else {
            holder.getImageView().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        String imagePath = "file:///android_asset/crop_mask/mask/" + maskPaths[position];
        GlideUtils.loadImageWithCenterCrop(holder.getImageView(), imagePath);
        holder.itemView.setOnClickListener((v) -> onShapeItemClick(position, holder, v));
    }

    private void onShapeItemClick(int position, MyViewHolder holder, View v) {
        // Nothing checks for the current selection, so tapping the selected shape reports it
        // again. thumbPaths must be at least as long as maskPaths.
        callback.onShapeClick("crop_mask/mask/" + maskPaths[position], "crop_mask/thumb/" + thumbPaths[position]);
        selectedPosition = holder.getAdapterPosition();
        // A full refresh is used instead of two notifyItemChanged calls, so every row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return maskPaths.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final CardView itemCard;
        private final ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemCard = itemView.findViewById(R.id.all_rel);
            imageView = itemView.findViewById(R.id.imageView1);
        }

        public CardView getItemCard() {
            return itemCard;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
