/*
 * Lists every filter named in FilterUtils.filterNameList, each with its name and a preview image
 * from the app's assets, and highlights one selected row. A tap on a different row redraws the old
 * and new rows and reports the filter name and position to FilterCallback. setFilterPosition moves
 * the highlight without any callback.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.filter.FilterUtils;
import com.myapp.invitation.utils.GlideUtils;

public class ImageFilterAdapter extends RecyclerView.Adapter<ImageFilterAdapter.MyViewHolder> {

    private final Activity activity;
    private final FilterCallback callback;
    /**
     * Starts at 0, so the first filter is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private final int padding;

    public ImageFilterAdapter(Activity activity, FilterCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Converts 3 density-independent pixels to pixels; for example 3 × 2.0 = 6 px. The cast
        // drops any fraction, so 3 × 1.5 = 4.5 becomes 4.
        padding = (int) (3 * activity.getResources().getDisplayMetrics().density);
    }

    public interface FilterCallback {
        void onFilterClick(String filter, int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Reset first because a recycled holder may still carry the highlight and padding of a
        // previously selected row.
        holder.getFilterCard().setCardBackgroundColor(Color.TRANSPARENT);
        holder.getFilterCard().setContentPadding(0,0,0,0);
        if (position == selectedPosition) {
            holder.getFilterCard().setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
            holder.getFilterCard().setContentPadding(padding,padding,padding,padding);
        }
        holder.getEffectText().setText(FilterUtils.filterNameList[position]);
        // The preview is the filter name plus .jpg under assets/filters, so every name in
        // filterNameList needs a matching image there.
        String imagePath = "file:///android_asset/filters/" + FilterUtils.filterNameList[position] + ".jpg";
        GlideUtils.loadImageWithCenterCrop(holder.getImageView(), imagePath);

        holder.itemView.setOnClickListener((v) -> onFilterItemClick(holder, v));
    }

    private void onFilterItemClick(MyViewHolder holder, View v) {
        // Compares against the holder's current adapter position, so a tap on the already selected
        // row does nothing.
        if (selectedPosition != holder.getAdapterPosition()) {
            notifyItemChanged(selectedPosition);
            callback.onFilterClick(FilterUtils.filterNameList[holder.getAdapterPosition()], holder.getAdapterPosition());
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return FilterUtils.filterNameList.length;
    }

    /**
     * Moves the highlight from code without calling FilterCallback; position must be within
     * filterNameList.
     */
    public void setFilterPosition(int position) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(this.selectedPosition);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final CardView filterCard;
        private final ImageView imageView;
        private final TextView effectText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            filterCard = itemView.findViewById(R.id.filter_rel);
            imageView = itemView.findViewById(R.id.imageView);
            effectText = itemView.findViewById(R.id.txt_effect);
        }

        public CardView getFilterCard() {
            return filterCard;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getEffectText() {
            return effectText;
        }
    }
}
