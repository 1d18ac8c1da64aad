/*
 * Shows sticker thumbnails in a RecyclerView and reports the sticker the user picks through
 * StickerCallback. In limited mode it shows at most previewCount stickers plus one extra slot.
 * That slot's more icon opens StickerCategoryActivity with the whole list. A sticker chosen there
 * comes back through the activity-result launcher into handleResult and reaches the same callback.
 * A direct tap and a returned result therefore end in the same onStickerClick call.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.activities.StickerCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.AppHolder> {
    public final Activity activity;
    /**
     * Held by reference and also sent whole to the category screen; adapter positions index
     * straight into it.
     */
    public final ArrayList<StickerModel> stickers;
    public final BetterActivityResult<Intent, ActivityResult> launcher;
    public final StickerCallback callback;
    public final String categoryName;
    /**
     * When true, getItemCount caps the rows and the last slot can become the more icon;
     * StickerCatAdapter builds its preview rows with true.
     */
    public final boolean limited;
    public final boolean fixedWidth;
    /**
     * Divisor of the screen width in fixed-width mode; StickerCatAdapter passes 3, so a normal
     * cell is a third of the screen wide.
     */
    public final float columns;
    /**
     * Stickers shown before the more slot in limited mode; the row cap is previewCount + 1.
     */
    public final int previewCount = 5;

    public StickerAdapter(Activity activity,
                          String categoryName,
                          ArrayList<StickerModel> stickers,
                          boolean limited,
                          float columns,
                          boolean fixedWidth,
                          BetterActivityResult<Intent, ActivityResult> launcher,
                          StickerCallback callback) {
        this.activity = activity;
        this.categoryName = categoryName;
        this.stickers = stickers;
        this.limited = limited;
        this.columns = columns;
        this.fixedWidth = fixedWidth;
        this.launcher = launcher;
        this.callback = callback;
    }

    /**
     * Runs when StickerCategoryActivity returns. Only RESULT_OK with a data Intent is forwarded,
     * and a cancel or a missing Intent does nothing. The "stickerModel" extra is cast to
     * StickerModel, so the returning screen must put that type under that key.
     */
    private void handleResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                StickerModel stickerModel = (StickerModel) intent.getSerializableExtra("stickerModel");
                callback.onStickerClick(stickerModel);
            }
        }
    }

    /**
     * Opens the full category for this adapter's own list. CLEAR_TOP with SINGLE_TOP brings an
     * existing StickerCategoryActivity to the top instead of stacking a second one. The list is
     * wrapped in a Bundle under "ARRAYLIST", and that Bundle goes in the "stickerModels" extra, so
     * the receiver must unwrap both levels.
     */
    private void openCategory(View v) {
        Intent intent = new Intent(activity, StickerCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_name", categoryName);
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", stickers);
        intent.putExtra("stickerModels", args);
        launcher.launch(intent, this::handleResult);
        // Replaces the default window transition with the do_nothing animation for both the
        // entering and the leaving side; it only takes effect because it runs right after the
        // launch.
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    @Override
    public int getItemCount() {
        // Example: 10 stickers give min(10, 6) = 6 rows, which is five stickers plus the more
        // slot. 4 stickers give 4 rows and no more slot.
        if (limited) {
            return Math.min(stickers.size(), previewCount + 1);
        }
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        StickerModel sticker = stickers.get(position);
        if (fixedWidth) {
            int width;
            int height;
            // The last row is the more slot only when the list overflows the preview. Its height
            // comes from the normal cell width, and its width is then narrowed as if there were
            // one extra column. With a 1080 px screen and 3 columns, height = 360 and width = 1080
            // / 4 = 270.
            if (limited && position == getItemCount() - 1 && stickers.size() > previewCount) {
                width = (int) (SizeUtils.getScreenWidth(activity) / columns);
                height = (int) (width * (float) 1 / 1);

                width = (int) (SizeUtils.getScreenWidth(activity) / (columns + 1.0f));
            } else {
                // Square cell: a 1080 px screen and 3 columns give 360 x 360.
                width = (int) (SizeUtils.getScreenWidth(activity) / columns);
                height = (int) (width * (float) 1 / 1);
            }
            holder.itemView.getLayoutParams().width = width;
            holder.itemView.getLayoutParams().height = height;
            holder.itemView.invalidate();

            // Keeps the root's aspect ratio in step with the size just set: 1.0 for a normal cell
            // and 270 / 360 = 0.75 for the more slot in the example above.
            AppHolder.getRoot(holder).setAspectRatio((float) width / (float) height);
            holder.itemView.setPadding(30, 15, 0, 0);

        } else {
            // Without a fixed width the parent layout decides the width and the root stays square.
            AppHolder.getRoot(holder).setAspectRatio((float) 1 / (float) 1);
        }

        if (limited) {
            // Uses the same test as the sizing branch, so the narrowed cell is the one that hides
            // the sticker card and shows the more icon.
            if (position == getItemCount() - 1 && stickers.size() > previewCount) {
                AppHolder.getCard(holder).setVisibility(View.GONE);
                AppHolder.getMoreIcon(holder).setVisibility(View.VISIBLE);
            } else {
                AppHolder.getCard(holder).setVisibility(View.VISIBLE);
                AppHolder.getMoreIcon(holder).setVisibility(View.GONE);
            }
        } else {
            AppHolder.getCard(holder).setVisibility(View.VISIBLE);
            AppHolder.getMoreIcon(holder).setVisibility(View.GONE);
        }


        // Listeners are set again on every bind because holders are reused for other positions.
        AppHolder.getMoreIcon(holder).setOnClickListener(this::openCategory);
        AppHolder.getImage(holder).setPadding(20, 20, 20, 20);
        // The position is read from the holder at click time rather than captured at bind, so it
        // follows moved items.
        AppHolder.getCard(holder).setOnClickListener(v -> selectSticker(holder, v));
        // The base url and the thumb name are joined directly, with no separator added here.
        String url = sticker.url + sticker.sticker_thumb;
        GlideUtils.loadOnlineImageWithFitCenter(AppHolder.getImage(holder), url);
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, parent, false);
        return new AppHolder(view);
    }

    private void selectSticker(AppHolder holder, View view) {
        callback.onStickerClick(stickers.get(holder.getAdapterPosition()));
    }


    public interface StickerCallback {
        void onStickerClick(StickerModel stickerModel);
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final AspectRatioRelativeLayout root;
        public final CardView card;
        public final ImageView image;
        public final ImageView moreIcon;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rootLayout);
            card = itemView.findViewById(R.id.loutImageView);
            image = itemView.findViewById(R.id.imageView);
            moreIcon = itemView.findViewById(R.id.ic_all);
        }

        public static AspectRatioRelativeLayout getRoot(AppHolder holder) {
            return holder.root;
        }

        public static CardView getCard(AppHolder holder) {
            return holder.card;
        }

        public static ImageView getMoreIcon(AppHolder holder) {
            return holder.moreIcon;
        }

        public static ImageView getImage(AppHolder holder) {
            return holder.image;
        }
    }
}
