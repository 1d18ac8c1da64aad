/*
 * Shows template thumbnails in a RecyclerView and reports the chosen template through
 * TemplateCallback. In limited mode it shows at most previewCount templates plus a more slot. The
 * more slot opens TemplateCategoryActivity with the full list and the fromEdit flag. A template
 * chosen there returns through the launcher to the same callback. With a fixed width, each cell
 * keeps the template's own height-to-width proportion rather than a square.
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
import com.myapp.invitation.activities.TemplateCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public class TemplateThumbAdapter extends RecyclerView.Adapter<TemplateThumbAdapter.AppHolder> {
    public final Activity activity;
    /**
     * Held by reference and sent whole to the category screen; adapter positions index into it
     * directly.
     */
    public final ArrayList<TemplateModel> templates;
    public final BetterActivityResult<Intent, ActivityResult> launcher;
    public final TemplateCallback callback;
    public final String categoryName;
    /**
     * Only forwarded to TemplateCategoryActivity as the "fromEdit" extra.
     */
    public final boolean fromEdit;
    public final boolean limited;
    public final boolean fixedWidth;
    /**
     * Divisor of the screen width for fixed-width cells; TemplateCatAdapter passes 3.
     */
    public final float columns;
    public final int previewCount = 5;

    public TemplateThumbAdapter(Activity activity,
                                String categoryName,
                                ArrayList<TemplateModel> templates,
                                boolean limited,
                                float columns,
                                boolean fixedWidth,
                                boolean fromEdit,
                                BetterActivityResult<Intent, ActivityResult> launcher,
                                TemplateCallback callback) {
        this.activity = activity;
        this.categoryName = categoryName;
        this.templates = templates;
        this.limited = limited;
        this.columns = columns;
        this.fixedWidth = fixedWidth;
        this.fromEdit = fromEdit;
        this.launcher = launcher;
        this.callback = callback;
    }

    /**
     * Forwards a template returned with RESULT_OK and a data Intent. The "templateModel" extra is
     * cast to TemplateModel, so the category screen must return that type under that key.
     */
    private void handleResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                TemplateModel templateModel = (TemplateModel) intent.getSerializableExtra("templateModel");
                callback.onTemplateClick(templateModel);
            }
        }
    }

    /**
     * Sends this adapter's category name and whole list; the list is wrapped in a Bundle under
     * "ARRAYLIST" inside the "templateModels" extra.
     */
    private void openCategory(View v) {
        Intent intent = new Intent(activity, TemplateCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_name", categoryName);
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", templates);
        intent.putExtra("templateModels", args);
        intent.putExtra("fromEdit", fromEdit);
        launcher.launch(intent, this::handleResult);
    }

    @Override
    public int getItemCount() {
        // Example: 8 templates give min(8, 6) = 6 rows; 5 templates give 5 rows and no more slot.
        if (limited) {
            return Math.min(templates.size(), previewCount + 1);
        }
        return templates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        TemplateModel template = templates.get(position);
        if (fixedWidth) {
            int width;
            int height;
            // In the more slot, the height follows the template's proportion at the normal width,
            // and then the width shrinks by one extra column. For a 1080 x 1920 template on a 1080
            // px screen with 3 columns, height = 1920 / 1080 x 360 = 640 and width = 1080 / 4 =
            // 270.
            if (limited && position == getItemCount() - 1 && templates.size() > previewCount) {
                width = (int) (SizeUtils.getScreenWidth(activity) / columns);
                // The float casts stop integer division from cutting the ratio to a whole number.
                // With a template width of 0, the division gives infinity or NaN, which the int
                // cast turns into Integer.MAX_VALUE or 0.
                height = (int) ((float) template.height / (float) template.width * width);

                width = (int) (SizeUtils.getScreenWidth(activity) / (columns + 1.0f));
            } else {
                // Normal cell: the same template gives 360 x 640.
                width = (int) (SizeUtils.getScreenWidth(activity) / columns);
                height = (int) ((float) template.height / (float) template.width * width);
            }
            holder.itemView.getLayoutParams().width = width;
            holder.itemView.getLayoutParams().height = height;
            holder.itemView.invalidate();

            AppHolder.getRoot(holder).setAspectRatio((float) width / (float) height);
            holder.itemView.setPadding(30, 15, 0, 0);

        } else {
            // Without a fixed width, the root takes the template's own width-to-height ratio, 1080
            // / 1920 = 0.5625 in the example above.
            AppHolder.getRoot(holder).setAspectRatio((float) template.width / (float) template.height);
        }

        if (limited) {
            // The narrowed slot from the sizing branch is the one that hides the card and shows
            // the more icon.
            if (position == getItemCount() - 1 && templates.size() > previewCount) {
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


        // Listeners are set on every bind because holders are reused; the card listener reads the
        // position from the holder at click time.
        AppHolder.getMoreIcon(holder).setOnClickListener(this::openCategory);
        AppHolder.getCard(holder).setOnClickListener(v -> selectTemplate(holder, v));
        // The base url is joined directly to the thumb name. The thumbnail is loaded
        // center-cropped, where sticker thumbnails use fit-center.
        String url = template.url + template.template_thumb;
        GlideUtils.loadOnlineImageWithCenterCrop(AppHolder.getImage(holder), url);
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.templare_rv, parent, false);
        return new AppHolder(view);
    }

    private void selectTemplate(AppHolder holder, View view) {
        callback.onTemplateClick(templates.get(holder.getAdapterPosition()));
    }


    public interface TemplateCallback {
        void onTemplateClick(TemplateModel templateModel);
    }

    /**
     * Caches the four views, looked up once when the holder is created; the static getters just
     * return them.
     */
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
