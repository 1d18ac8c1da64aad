/*
 * Lists background categories vertically, each row holding a horizontal BackgroundAdapter limited
 * to five thumbnails plus view-all. Every row and every inner adapter share one launcher and one
 * callback, so a tap in any row and a pick returned from BackgroundCategoryActivity reach the same
 * place. Scroll position of each row is saved when its holder is recycled and restored when that
 * category is bound again. The header's "all" view opens the category screen the same way the
 * inner view-all does.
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
import com.myapp.invitation.activities.BackgroundCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.BackgroundCatModel;
import com.myapp.invitation.retrofit.BackgroundModel;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundCatAdapter
    extends RecyclerView.Adapter<BackgroundCatAdapter.CatHolder> {
  /**
   * Maps a category's adapter position to its LinearLayoutManager state. It is written in
   * onViewRecycled and read in onBindViewHolder.
   */
  public final HashMap<Integer, Parcelable> scrollStates = new HashMap<>();
  public final ArrayList<BackgroundCatModel> categories;
  public final Activity activity;
  public final BackgroundCallback callback;
  public final BetterActivityResult<Intent, ActivityResult> launcher;

  public BackgroundCatAdapter(Activity context,
      ArrayList<BackgroundCatModel> categories,
      BetterActivityResult<Intent, ActivityResult> launcher,
      BackgroundCallback callback) {
    this.activity = context;
    this.categories = categories;
    this.launcher = launcher;
    this.callback = callback;
  }


  private void openCategory(CatHolder holder, View view) {
    Intent intent = new Intent(activity, BackgroundCategoryActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The position is read at click time, so the category sent matches the row even if items moved
    // since binding.
    intent.putExtra("cat_name", categories.get(holder.getAdapterPosition()).category_name);
    Bundle args = new Bundle();
    args.putSerializable("ARRAYLIST", categories.get(holder.getAdapterPosition()).backgroundModels);
    intent.putExtra("backgroundModels", args);
    launcher.launch(intent, this::onLauncherResult);
    activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
  }

  private void onLauncherResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        BackgroundModel model = (BackgroundModel) intent.getSerializableExtra("backgroundModel");
        callback.onBackgroundClick(model);
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull CatHolder holder, int position) {
    BackgroundCatModel catModel = categories.get(position);
    holder.catNameView.setText(catModel.category_name);
    holder.catNameView.setPadding(30, 0, 30, 0);
    holder.loutAllView.setPadding(30, 0, 30, 0);
    holder.loutAllView.setOnClickListener(v -> openCategory(holder, v));
    holder.templateRecycler.setPadding(0, 0, 30, 0);
    // Each holder owns one LinearLayoutManager created with it, so the same manager is reattached
    // on every bind.
    holder.templateRecycler.setLayoutManager(holder.layoutManager);

    // A new inner adapter is built on each bind: limited items, three cells per screen width, and
    // aspect sizing on.
    BackgroundAdapter mAdapter = new BackgroundAdapter(activity, catModel.category_name,
        catModel.backgroundModels, true, 3.0f,
        true, launcher, callback::onBackgroundClick);
    holder.templateRecycler.setAdapter(mAdapter);
    holder.templateRecycler.scrollToPosition(catModel.currentPos);

    // Saved state, when present, overrides the scrollToPosition above. Without it, the row starts
    // at its first item.
    Parcelable savedRecyclerViewState = scrollStates.get(holder.getAdapterPosition());
    if (savedRecyclerViewState != null) {
      holder.layoutManager.onRestoreInstanceState(savedRecyclerViewState);
    } else {
      holder.layoutManager.scrollToPosition(0);
    }
  }

  @NonNull
  @Override
  public CatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false);

    return new CatHolder(v);
  }

  @Override
  public void onViewRecycled(@NonNull CatHolder holder) {
    // The state is saved before the holder is reused for another category. Otherwise that
    // category's scroll would overwrite this one's.
    int pos = holder.getAdapterPosition();
    categories.get(pos).currentPos =
        holder.layoutManager.findFirstVisibleItemPosition();
    scrollStates.put(pos, holder.layoutManager.onSaveInstanceState());
    super.onViewRecycled(holder);
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  public interface BackgroundCallback {
    void onBackgroundClick(BackgroundModel model);
  }

  /**
   * The class is not static because the layout manager needs the outer adapter's activity.
   */
  public class CatHolder extends RecyclerView.ViewHolder {

    public final TextView catNameView, loutAllView;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView templateRecycler;

    public CatHolder(@NonNull View itemView) {
      super(itemView);

      catNameView = itemView.findViewById(R.id.cat_name);
      loutAllView = itemView.findViewById(R.id.loutAll);
      templateRecycler = itemView.findViewById(R.id.template_rv);
      layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }
  }

}
