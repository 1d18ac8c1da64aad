/*
 * Lists template categories as rows with a title, a view-all link and a horizontal
 * TemplateThumbAdapter preview, and puts one native ad row at adapter position 2. Rows before the
 * ad map straight to categories, and rows after it map to position − 1. Templates tapped in a
 * preview, or returned from TemplateCategoryActivity, reach the TemplateCallback. fromEdit is
 * passed to every preview and to the category screen. Every holder has both an ad container and a
 * category container, and each bind shows one and hides the other.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;
import com.myapp.invitation.activities.TemplateCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.TemplateCatModel;
import com.myapp.invitation.retrofit.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplateCatAdapter extends RecyclerView.Adapter<TemplateCatAdapter.CatHolder> {
    public final Activity activity;
    public final ArrayList<TemplateCatModel> categories;
    /**
     * Passed unchanged to each TemplateThumbAdapter and sent as the "fromEdit" extra to
     * TemplateCategoryActivity; this class reads it nowhere else.
     */
    public final boolean fromEdit;
    public final BetterActivityResult<Intent, ActivityResult> launcher;
    public final TemplateCallback callback;
    /**
     * Layout state per row, read on bind. Rows before the ad look it up by adapter position, which
     * there equals the category index; rows after the ad look it up by position − 1.
     */
    public final HashMap<Integer, Parcelable> scrollStates = new HashMap<>();

    public TemplateCatAdapter(Activity activity,
                              ArrayList<TemplateCatModel> categories,
                              boolean fromEdit,
                              BetterActivityResult<Intent, ActivityResult> launcher,
                              TemplateCallback callback) {
        this.activity = activity;
        this.categories = categories;
        this.fromEdit = fromEdit;
        this.launcher = launcher;
        this.callback = callback;
    }

    /**
     * Forwards a template returned with RESULT_OK and a data Intent under "templateModel"; any
     * other outcome is ignored.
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
     * Used by rows before the ad, where the adapter position equals the category index. Unlike the
     * sticker version, it adds the fromEdit extra and sets no transition override.
     */
    private void openCategory(CatHolder holder, View v) {
        Intent intent = new Intent(activity, TemplateCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_name", categories.get(holder.getAdapterPosition()).category_name);
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", categories.get(holder.getAdapterPosition()).template_model);
        intent.putExtra("templateModels", args);
        intent.putExtra("fromEdit", fromEdit);
        launcher.launch(intent, this::handleResult);
    }
    /**
     * Handles the result the same way handleResult does; openCategoryAt registers it for rows
     * after the ad.
     */
    private void handleCategoryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                TemplateModel templateModel = (TemplateModel) intent.getSerializableExtra("templateModel");
                callback.onTemplateClick(templateModel);
            }
        }
    }

    /**
     * Takes the adapter position of a row after the ad and subtracts one to get the category, so
     * position 3 opens category 2. Passing a category index here would open the neighbouring
     * category instead.
     */
    private void openCategoryAt(int index, View v) {
        Intent intent = new Intent(activity, TemplateCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_name", categories.get(index-1).category_name);
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", categories.get(index-1).template_model);
        intent.putExtra("templateModels", args);
        intent.putExtra("fromEdit", fromEdit);
        launcher.launch(intent, this::handleCategoryResult);
    }
    @Override
    public int getItemCount() {
        // One extra row for the ad. Example: 4 categories give 5 rows. Rows 0 and 1 are categories
        // 0 and 1, row 2 is the ad, and rows 3 and 4 are categories 2 and 3. With fewer than two
        // categories there is no row 2, so no ad row.
        return categories.size() < 2 ? categories.size() : categories.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull CatHolder holder, int position) {

        // A view can have only one parent, so the ad view is removed first and addView below can
        // then succeed on a holder that already showed the ad. removeView does nothing when the
        // view is not a child, and for category rows the ad view stays detached.
        holder.nativeAdContainer.removeView(holder.nativeAdView);
        // Position 2 shows a native ad; categories after it are shifted by one.
        if (position == 2) {
            holder.nativeAdContainer.setVisibility(View.VISIBLE);
            holder.categoryContainer.setVisibility(View.GONE);
            holder.nativeAdContainer.addView(holder.nativeAdView);
            // The ad comes from the singleton manager's current native ad; show() is called only
            // after the loader and margins are set.
            holder.nativeAdView.setNativeAdLoader(activity, GoogleNativeAdManager.getInstance().getNativeAd(), 2);
            holder.nativeAdView.setMargin(6, 6, 0, 0);
            holder.nativeAdView.show();
        } else if (position < 2) {
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.categoryContainer.setVisibility(View.VISIBLE);
            // Rows 0 and 1 index categories directly.
            TemplateCatModel category = categories.get(position);

            CatHolder.getTitle(holder).setText(category.category_name);
            CatHolder.getTitle(holder).setPadding(30,0,30,0);
            CatHolder.getViewAll(holder).setPadding(30,0,30,0);
            // Captures the holder, so the category is looked up again at click time from the
            // holder's adapter position.
            CatHolder.getViewAll(holder).setOnClickListener(v -> openCategory(holder, v));

            CatHolder.getThumbList(holder).setPadding(0,0,30,0);
            CatHolder.getThumbList(holder).setLayoutManager(CatHolder.getLayoutManager(holder));
            // Builds a preview limited to five templates plus a more slot, three columns wide,
            // with fromEdit and the shared launcher passed through.
            TemplateThumbAdapter adapter = new TemplateThumbAdapter(activity,
                    category.category_name,
                    category.template_model,
                    true, 3, true, fromEdit, launcher,
                    callback::onTemplateClick);

            CatHolder.getThumbList(holder).setAdapter(adapter);
            // As in the sticker rows, the saved first visible index is requested first and is then
            // replaced by the saved layout state or by position 0.
            CatHolder.getThumbList(holder).scrollToPosition(category.currentPos);

            Parcelable recyclerViewState = scrollStates.get(holder.getAdapterPosition());
            if (recyclerViewState != null){
                CatHolder.getLayoutManager(holder).onRestoreInstanceState(recyclerViewState);
            }else{
                CatHolder.getLayoutManager(holder).scrollToPosition(0);
            }
        } else {
            holder.nativeAdContainer.setVisibility(View.GONE);
            holder.categoryContainer.setVisibility(View.VISIBLE);
            // Rows after the ad are shifted by one: row 3 shows category 2, and row 4 shows
            // category 3.
            TemplateCatModel category = categories.get(position-1);

            CatHolder.getTitle(holder).setText(category.category_name);
            CatHolder.getTitle(holder).setPadding(30,0,30,0);
            CatHolder.getViewAll(holder).setPadding(30,0,30,0);
            // Captures the bind-time adapter position rather than the holder; openCategoryAt
            // subtracts one from it.
            CatHolder.getViewAll(holder).setOnClickListener(v -> openCategoryAt(position, v));

            CatHolder.getThumbList(holder).setPadding(0,0,30,0);
            CatHolder.getThumbList(holder).setLayoutManager(CatHolder.getLayoutManager(holder));
            TemplateThumbAdapter adapter = new TemplateThumbAdapter(activity,
                    category.category_name,
                    category.template_model,
                    true, 3, true, fromEdit, launcher,
                    callback::onTemplateClick);

            CatHolder.getThumbList(holder).setAdapter(adapter);
            CatHolder.getThumbList(holder).scrollToPosition(category.currentPos);

            // The lookup uses the category index, matching the position − 1 shift.
            Parcelable recyclerViewState = scrollStates.get(position-1);
            if (recyclerViewState != null){
                CatHolder.getLayoutManager(holder).onRestoreInstanceState(recyclerViewState);
            }else{
                CatHolder.getLayoutManager(holder).scrollToPosition(0);
            }
        }
    }

    @NonNull
    @Override
    public CatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false);
        return new CatHolder(view);
    }
    /**
     * Only hands the holder to the base class; this adapter adds no work on recycling.
     */
    @Override
    public void onViewRecycled(@NonNull CatHolder holder) {
        super.onViewRecycled(holder);
    }

    public static Activity getActivity(TemplateCatAdapter adapter) {
        return adapter.activity;
    }

    public interface TemplateCallback {
        void onTemplateClick(TemplateModel templateModel);
    }

    /**
     * Every holder inflates the same layout with both containers, so any holder can serve the ad
     * row or a category row.
     */
    public class CatHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView viewAll;
        public final RecyclerView thumbList;
        /**
         * nativeAdContainer holds the ad view only while the holder is bound at position 2;
         * categoryContainer holds the title, link and preview list.
         */
        public LinearLayout nativeAdContainer, categoryContainer;
        public GoogleNativeAdView nativeAdView;
        public final LinearLayoutManager layoutManager;

        public CatHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cat_name);
            viewAll = itemView.findViewById(R.id.loutAll);
            thumbList = itemView.findViewById(R.id.template_rv);
            nativeAdContainer = itemView.findViewById(R.id.llNativeAds);
            categoryContainer = itemView.findViewById(R.id.llSMain);
            nativeAdView = itemView.findViewById(R.id.adView);
            layoutManager = new LinearLayoutManager(getActivity(TemplateCatAdapter.this), RecyclerView.HORIZONTAL, false);
        }

        public static TextView getTitle(CatHolder holder) {
            return holder.title;
        }

        public static TextView getViewAll(CatHolder holder) {
            return holder.viewAll;
        }

        public static RecyclerView getThumbList(CatHolder holder) {
            return holder.thumbList;
        }

        public static LinearLayoutManager getLayoutManager(CatHolder holder) {
            return holder.layoutManager;
        }
    }
}
