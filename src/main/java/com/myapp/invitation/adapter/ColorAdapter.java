/*
 * Shows the colour palette from Constants.colorarray and highlights one selected entry. A tap on a
 * new colour records an undo step on the CanvasView, then reports the colour string through
 * ColorCallback. setSelectedColor moves the highlight when the colour is changed elsewhere. Only
 * the old and new rows are rebound on each change.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.utils.Constants;
import com.myapp.invitation.utils.SizeUtils;
import com.myapp.invitation.views.CanvasView;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
  public final Activity activity;
  public final String[] colors;
  public final ColorCallback callback;
  public final CanvasView canvasView;
  /**
   * -1 means no colour is highlighted.
   */
  public int selectedPosition = -1;
  public final int padding;

  public ColorAdapter(Activity activity, CanvasView canvasView, ColorCallback callback) {
    this.activity = activity;
    this.canvasView = canvasView;
    colors = Constants.colorarray;
    this.callback=callback;
    // The 3 dp highlight padding is converted to pixels once for this activity.
    this.padding=SizeUtils.dpToPx(activity,3);
  }

  private void onColorItemClick(MyViewHolder holder, View v) {
    // Tapping the already selected colour does nothing, so no duplicate undo entry is recorded.
    if (selectedPosition != holder.getAdapterPosition()) {
      // The undo entry is added before the callback runs, so it captures the canvas before the new
      // colour is reported.
      canvasView.addUndoList();
      notifyItemChanged(selectedPosition);
      callback.onColorClick(colors[holder.getAdapterPosition()]);
      selectedPosition = holder.getAdapterPosition();
      notifyItemChanged(selectedPosition);
    }
  }

  public void setSelectedColor(String color) {
    // Matching uses exact string equality. A colour not in the palette leaves -1 and clears the
    // highlight.
    int selectedPos = -1;
    for (int i = 0; i < colors.length; i++) {
      if (colors[i].equals(color)) {
        selectedPos = i;
        break;
      }
    }
    notifyItemChanged(selectedPosition);
    selectedPosition = selectedPos;
    notifyItemChanged(selectedPosition);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    if (position == selectedPosition) {
      // The selected cell shows the border drawable, with the padding exposing it around the
      // cards. Its border card takes the colour itself, while unselected cells get a gray border
      // and no padding.
      holder.parentView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.color_bg_border,null));
      holder.borderView.setCardBackgroundColor(Color.parseColor(colors[position]));
      holder.parentView.setPadding(padding,padding,padding,padding);
    }else{
      holder.parentView.setBackground(null);
      holder.borderView.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(),R.color.gray,null));
      holder.parentView.setPadding(0,0,0,0);
    }
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so palette
    // entries must be valid colour strings.
    holder.colorView.setCardBackgroundColor(Color.parseColor(colors[position]));
    holder.itemView.setOnClickListener(v -> onColorItemClick(holder, v));
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(activity).inflate(R.layout.rv_font_color, parent, false);
    return new MyViewHolder(v);
  }

  @Override
  public int getItemCount() {
    return colors.length;
  }

  public interface ColorCallback {
    void onColorClick(String color);
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorView, borderView;
    public final RelativeLayout parentView;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      parentView=itemView.findViewById(R.id.parentView);
      borderView=itemView.findViewById(R.id.colorBorderView);
      colorView = itemView.findViewById(R.id.colorView);
    }
  }

}
