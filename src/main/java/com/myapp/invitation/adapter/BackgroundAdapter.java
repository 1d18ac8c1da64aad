/*
 * Shows background thumbnails in a RecyclerView and reports the chosen BackgroundModel through
 * BackgroundCallback. With limitItems set, the list is cut short and its last cell becomes a
 * view-all icon. That icon opens BackgroundCategoryActivity with the full list through the shared
 * launcher. A model returned there with RESULT_OK goes to the same callback as a direct tap. With
 * keepAspect set, each cell is sized from the screen width divided by ratio and from the model's
 * own height-to-width proportion.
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
import com.myapp.invitation.activities.BackgroundCategoryActivity;
import com.myapp.invitation.activityResult.BetterActivityResult;
import com.myapp.invitation.retrofit.BackgroundModel;
import com.myapp.invitation.utils.GlideUtils;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.AppHolder> {

  public final Activity activity;
  public final ArrayList<BackgroundModel> backgroundModels;
  public final String categoryName;
  public final BackgroundCallback callback;
  /**
   * This launcher is shared with the adapter that created it, and each category launch points its
   * callback at this instance's handler.
   */
  public final BetterActivityResult<Intent, ActivityResult> launcher;
  public final boolean limitItems;
  public final boolean keepAspect;
  public final float ratio;
  public final int itemLimit = 5; // with limitItems set, a view-all item follows the first itemLimit items


  public BackgroundAdapter(Activity activity,
      String categoryName,
      ArrayList<BackgroundModel> backgroundModels,
      boolean limitItems, float ratio,
      boolean keepAspect,
      BetterActivityResult<Intent, ActivityResult> launcher,
      BackgroundCallback callback) {
    this.activity = activity;
    this.categoryName = categoryName;
    this.backgroundModels = backgroundModels;
    this.limitItems = limitItems;
    this.ratio = ratio;
    this.keepAspect = keepAspect;
    this.launcher = launcher;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    // The extra slot holds the view-all item. With 8 models, min(8, 6) = 6: five images plus
    // view-all at index 5. With exactly 5 models the count is 5, and no view-all appears, because
    // onBindViewHolder also needs more than itemLimit models.
    if (limitItems)
      return Math.min(backgroundModels.size(), itemLimit + 1);
    else
      return backgroundModels.size();
  }

  private void openCategory(View view) {
    Intent intent = new Intent(activity, BackgroundCategoryActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses an existing BackgroundCategoryActivity in the task instead
    // of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("cat_name", categoryName);
    Bundle args = new Bundle();
    // The list travels inside a nested Bundle under "ARRAYLIST", wrapped in the "backgroundModels"
    // extra, so the receiving side must unpack both levels.
    args.putSerializable("ARRAYLIST", backgroundModels);
    intent.putExtra("backgroundModels", args);
    // Passing the handler here replaces the shared launcher's callback. It stays in place for
    // later launches that pass none.
    launcher.launch(intent, this::onLauncherResult);
    // Both animation resources are applied right after launching so the transition uses them.
    activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
  }


  private void onLauncherResult(ActivityResult result) {
    // Cancelled results and results without data are ignored. Only the "backgroundModel" extra is
    // forwarded, cast to BackgroundModel.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        BackgroundModel model =
            (BackgroundModel) intent.getSerializableExtra("backgroundModel");
        callback.onBackgroundClick(model);
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull AppHolder holder, int position) {
    BackgroundModel model = backgroundModels.get(position);

    if (keepAspect) {
      int width, height;
      //Last item for View All item
      if (position == getItemCount() - 1 && backgroundModels.size() > itemLimit) {
        // Example for the view-all cell: a 1080 px screen with ratio 3 gives width 360. A 400x600
        // model gives height 540. Width is then narrowed to 1080 / 4 = 270, so view-all keeps the
        // row's height but is slimmer.
        width = (int) (SizeUtils.getScreenWidth(activity) / ratio);
        height = (int) (((float) model.height / model.width) * width);
        width = (int) (SizeUtils.getScreenWidth(activity) / (ratio +
            1F));
      } else {
        width = (int) (SizeUtils.getScreenWidth(activity) / ratio);
        height = (int) (((float) model.height / model.width) * width);
      }
      holder.itemView.getLayoutParams().width = width;
      holder.itemView.getLayoutParams().height = height;
      holder.itemView.invalidate();
      // The aspect ratio is taken from the computed size so AspectRatioRelativeLayout agrees with
      // the layout params just set.
      holder.rootLayout.setAspectRatio((float) width / height);
      // These padding values are raw pixels, not dp.
      holder.itemView.setPadding(30, 15, 0, 0);
    } else {
      // Without keepAspect, only the model's proportion is applied and the parent decides the
      // size.
      holder.rootLayout.setAspectRatio((float) model.width / model.height);
    }

    if (limitItems) {
      if (position == getItemCount() - 1 && backgroundModels.size() > itemLimit) {
        holder.cardView.setVisibility(View.GONE);
        holder.allIcon.setVisibility(View.VISIBLE);
      } else {
        holder.cardView.setVisibility(View.VISIBLE);
        holder.allIcon.setVisibility(View.GONE);
      }
    } else {
      holder.cardView.setVisibility(View.VISIBLE);
      holder.allIcon.setVisibility(View.GONE);
    }

    // The listener is set on every bind, but the icon is visible only in the view-all cell.
    holder.allIcon.setOnClickListener(this::openCategory);
    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    // The holder is passed, not the position, so the click reads the adapter position current at
    // tap time.
    holder.cardView.setOnClickListener(v -> onItemClick(holder, v));


    // The full thumbnail address is the model's base url followed by its thumb path.
    String imageUrl = model.url + model.background_thumb;

    GlideUtils.loadOnlineImageWithCenterCrop(holder.imageView, imageUrl);

  }

  @NonNull
  @Override
  public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, parent, false);
    return new AppHolder(v);
  }

  private void onItemClick(AppHolder holder, View itemView) {
    callback.onBackgroundClick(backgroundModels.get(holder.getAdapterPosition()));
  }

  /**
   * Holds the views from sticker_rv so binding does not repeat findViewById.
   */
  public static class AppHolder extends RecyclerView.ViewHolder {

    public final AspectRatioRelativeLayout rootLayout;
    public final ImageView imageView, allIcon;
    public final CardView cardView;

    public AppHolder(@NonNull View itemView) {
      super(itemView);
      rootLayout = itemView.findViewById(R.id.rootLayout);
      cardView = itemView.findViewById(R.id.loutImageView);
      imageView = itemView.findViewById(R.id.imageView);
      allIcon = itemView.findViewById(R.id.ic_all);
    }
  }


  public interface BackgroundCallback {
    void onBackgroundClick(BackgroundModel model);
  }
}
