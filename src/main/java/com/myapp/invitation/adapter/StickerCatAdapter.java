/*
 * Lists sticker categories as rows, each with a title, a view-all link and a horizontal
 * StickerAdapter preview of that category's stickers. Stickers tapped in a preview and stickers
 * returned from StickerCategoryActivity both reach this adapter's StickerCallback. Each row keeps
 * its horizontal scroll across recycling. onViewRecycled stores the first visible index in the
 * category model and the layout state in scrollStates, and onBindViewHolder restores them.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.activities.StickerCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.StickerCatModel;
import com.myapp.invitation.retrofit.StickerModel;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerCatAdapter extends RecyclerView.Adapter<StickerCatAdapter.CatHolder> {
    public final Activity activity;
    public final ArrayList<StickerCatModel> categories;
    public final BetterActivityResult<Intent, ActivityResult> launcher;
    public final StickerCallback callback;
    /**
     * Saved LinearLayoutManager state per category row, keyed by adapter position; written in
     * onViewRecycled and read in onBindViewHolder.
     */
    public final HashMap<Integer, Parcelable> scrollStates = new HashMap<>();

    public StickerCatAdapter(Activity activity,
                             ArrayList<StickerCatModel> categories,
                             BetterActivityResult<Intent, ActivityResult> launcher,
                             StickerCallback callback) {
        this.activity = activity;
        this.categories = categories;
        this.launcher = launcher;
        this.callback = callback;
    }

    /**
     * Forwards a sticker returned with RESULT_OK and a data Intent from the category screen; any
     * other result is dropped.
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
     * Looks up the category at click time through the holder's adapter position. It then sends
     * that category's name and sticker list the same way StickerAdapter does for its more slot.
     */
    private void openCategory(CatHolder holder, View v) {
        Intent intent = new Intent(activity, StickerCategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("cat_name", categories.get(holder.getAdapterPosition()).category_name);
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", categories.get(holder.getAdapterPosition()).sticker_datas);
        intent.putExtra("stickerModels", args);
        launcher.launch(intent, this::handleResult);
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CatHolder holder, int position) {
        StickerCatModel category = categories.get(position);
        CatHolder.getTitle(holder).setText(category.category_name);
        CatHolder.getTitle(holder).setPadding(30,0,30,0);
        CatHolder.getViewAll(holder).setPadding(30,0,30,0);
        CatHolder.getViewAll(holder).setOnClickListener(v -> openCategory(holder, v));
        CatHolder.getThumbList(holder).setPadding(0,0,30,0);
        CatHolder.getThumbList(holder).setLayoutManager(CatHolder.getLayoutManager(holder));
        // Builds a new preview adapter on every bind: limited to five stickers plus a more slot,
        // three columns across the screen. A method reference bridges the callback because the two
        // StickerCallback interfaces are separate types.
        StickerAdapter adapter = new StickerAdapter(activity, category.category_name, category.sticker_datas, true, 3, true, launcher, callback::onStickerClick);
        CatHolder.getThumbList(holder).setAdapter(adapter);
        // The saved first visible index is requested first. A saved layout state then takes over;
        // without one, the row is sent to position 0, and that later request replaces the earlier
        // one.
        CatHolder.getThumbList(holder).scrollToPosition(category.currentPos);
        Parcelable recyclerViewState = scrollStates.get(holder.getAdapterPosition());
        if (recyclerViewState != null){
            CatHolder.getLayoutManager(holder).onRestoreInstanceState(recyclerViewState);
        }else{
            CatHolder.getLayoutManager(holder).scrollToPosition(0);
        }
    }

    @NonNull
    @Override
    public CatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false);
        return new CatHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull CatHolder holder) {
        // Saves the row's scroll before the holder is reused; a holder at NO_POSITION has no row
        // to save under.
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // Both the first visible index and the full layout state are kept, so onBindViewHolder
            // can restore from either.
            categories.get(position).currentPos = CatHolder.getLayoutManager(holder).findFirstVisibleItemPosition();
            Parcelable scrollState = CatHolder.getLayoutManager(holder).onSaveInstanceState();
            scrollStates.put(position,scrollState);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Static accessor that the inner CatHolder uses to reach the outer adapter's activity.
     */
    public static Activity getActivity(StickerCatAdapter adapter) {
        return adapter.activity;
    }

    public interface StickerCallback {
        void onStickerClick(StickerModel stickerModel);
    }


    /**
     * An inner class, so it can reach the enclosing adapter's activity. Each holder owns one
     * horizontal layout manager that stays attached to its thumbList across binds.
     */
    public class CatHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView viewAll;
        public final RecyclerView thumbList;
        public final LinearLayoutManager layoutManager;

        public CatHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cat_name);
            viewAll = itemView.findViewById(R.id.loutAll);
            thumbList = itemView.findViewById(R.id.template_rv);
            // The layout manager is created once per holder, so state saved from it and restored
            // into it belongs to the same instance the row's list uses.
            layoutManager = new LinearLayoutManager(getActivity(StickerCatAdapter.this), RecyclerView.HORIZONTAL, false);
        }

        public static LinearLayoutManager getLayoutManager(CatHolder holder) {
            return holder.layoutManager;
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
    }
}
