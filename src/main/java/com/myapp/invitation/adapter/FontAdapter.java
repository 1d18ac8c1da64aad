/*
 * Shows a list of font thumbnails and tracks one selected row. Rows are bound from an IndexList of
 * FontModel, and each thumbnail loads through Glide. A gray shimmering placeholder stays up until
 * the image arrives, and also whenever binding throws. A tap on a loaded, unselected row reports
 * the font to FontCallback and moves the highlight. setFontPosition moves the highlight from
 * outside by font path and scrolls to it, and each selection change redraws only the old and new
 * rows.
 */
package com.myapp.invitation.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.myapp.invitation.GlideApp;
import com.myapp.invitation.R;
import com.myapp.invitation.custom.IndexList;
import com.myapp.invitation.retrofit.FontModel;
import com.myapp.invitation.utils.GlideUtils;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private final Activity activity;
    private IndexList<FontModel> fonts;
    private final FontCallback callback;
    /**
     * Adapter position of the highlighted row; -1 means nothing is selected, which is how the
     * adapter starts.
     */
    private int selectedPosition = -1;

    public FontAdapter(Activity activity, IndexList<FontModel> fonts, FontCallback callback) {
        this.activity = activity;
        this.fonts = fonts;
        this.callback = callback;
    }

    /**
     * Swaps the whole list reference and redraws every row; selectedPosition is kept, so it may
     * now point at a different font.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateFonts(IndexList<FontModel> fontList) {
        this.fonts = fontList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_font, parent, false);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        // While the list is empty getItemCount still reports five rows; if binding any row throws,
        // the catch leaves it as a gray shimmering placeholder.
        try {
            FontModel font = fonts.get(position);

            // Holders are recycled, so both branches set the check mark and background to undo
            // whatever a previous row left.
            if (selectedPosition == position) {
                holder.getCheckView().setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(Color.parseColor("#D5D5D5"));
            } else {
                holder.getCheckView().setVisibility(View.INVISIBLE);
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            loadImage(holder, font.thumb);
            holder.itemView.setOnClickListener((v) -> onFontItemClick(position, holder, v));

        } catch (Exception e) {
            e.printStackTrace();
            holder.getFirstCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
            holder.getSecondCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
            holder.getShimmerLayout().startShimmer();
            holder.getShimmerLayout().showShimmer(true);
        }
    }

    /**
     * Starts an asynchronous Glide load into the thumbnail; the listener switches the row between
     * the gray shimmer placeholder and clear cards as the load fails or succeeds.
     */
    public void loadImage(final FontHolder holder, final String url) {
        GlideApp.with(activity)
                .load(GlideUtils.getUrlWithHeaders(url))
                .thumbnail(0.01f)
                .centerInside()
                .addListener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.getFirstCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
                        holder.getSecondCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
                        holder.getShimmerLayout().startShimmer();
                        holder.getShimmerLayout().showShimmer(true);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.getFirstCard().setCardBackgroundColor(Color.TRANSPARENT);
                        holder.getSecondCard().setCardBackgroundColor(Color.TRANSPARENT);
                        holder.getShimmerLayout().stopShimmer();
                        holder.getShimmerLayout().hideShimmer();
                        // Returning false lets Glide still set the drawable into the thumbnail
                        // view; the listener only changes the cards and shimmer around it.
                        return false;
                    }
                })
                .into(holder.getThumbView());

        // Checked right after into(): if the view has no drawable because the load has not
        // completed, the placeholder shows until onResourceReady hides it.
        if (holder.getThumbView().getDrawable() == null) {
            holder.getFirstCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
            holder.getSecondCard().setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
            holder.getShimmerLayout().startShimmer();
            holder.getShimmerLayout().showShimmer(true);
        }
    }

    @Override
    public int getItemCount() {
        // With no fonts, five rows are still reported so the list shows placeholders instead of
        // staying blank.
        return fonts.size() == 0 ? 5 : fonts.size();
    }

    /**
     * Looks up the row whose key matches fontPath, redraws the old and new rows and scrolls to the
     * new one. If the lookup throws, the error is only printed and the selection stays unchanged.
     */
    public void setFontPosition(String fontPath, RecyclerView recyclerView) {
        try {
            int fontPosition = fonts.getIndexByKey(fontPath);
            notifyItemChanged(selectedPosition);
            selectedPosition = fontPosition;
            notifyItemChanged(fontPosition);
            // Posted so the scroll runs after the pending row updates have been handled.
            recyclerView.post(() -> scrollToSelected(fontPath,recyclerView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToSelected(String fontPath, RecyclerView recyclerView) {
        Log.d("dfazsfsfsf", selectedPosition + ", " + fontPath);
        recyclerView.scrollToPosition(selectedPosition);
    }

    private void onFontItemClick(int position, FontHolder holder, View v) {
        // Ignores taps on the current selection and on rows whose shimmer is still visible, that
        // is, rows whose thumbnail has not loaded.
        if (selectedPosition == position || holder.getShimmerLayout().isShimmerVisible()) return;
        // The old row is redrawn first so its check mark hides. The font is then read at the
        // holder's current adapter position rather than the bind-time position.
        notifyItemChanged(selectedPosition);
        callback.onFontClick(fonts.get(holder.getAdapterPosition()));
        selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(selectedPosition);
    }

    public interface FontCallback {
        void onFontClick(FontModel font);
    }

    /**
     * Holds one row's views, including the two cards whose color acts as the placeholder
     * background.
     */
    public static class FontHolder extends RecyclerView.ViewHolder {

        private final ShimmerFrameLayout shimmerLayout;
        private final ImageView thumbView;
        private final ImageView checkView;
        private final CardView firstCard;
        private final CardView secondCard;

        public FontHolder(@NonNull View itemView) {
            super(itemView);
            shimmerLayout = itemView.findViewById(R.id.shimmerLayout);
            thumbView = itemView.findViewById(R.id.ic_thumb);
            checkView = itemView.findViewById(R.id.iv_check);
            firstCard = itemView.findViewById(R.id.cv_first);
            secondCard = itemView.findViewById(R.id.cv_second);
        }

        public ShimmerFrameLayout getShimmerLayout() {
            return shimmerLayout;
        }

        public ImageView getThumbView() {
            return thumbView;
        }

        public ImageView getCheckView() {
            return checkView;
        }

        public CardView getFirstCard() {
            return firstCard;
        }

        public CardView getSecondCard() {
            return secondCard;
        }
    }
}
