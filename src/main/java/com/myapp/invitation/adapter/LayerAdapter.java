/*
 * Backs a drag-to-reorder layer list for CanvasView, one row per Pair of a unique long id and a
 * LayerClass. Each row shows the layer's bitmap plus lock and delete controls, and these change
 * the sticker on the canvas directly. An undo entry is saved before each lock change. Rows holding
 * a permanently locked, shape or background sticker cannot be toggled. When the last row is
 * deleted, the adapter clicks emptyView.
 */
package com.myapp.invitation.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.model.LayerClass;
import com.myapp.invitation.views.CanvasView;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class LayerAdapter extends DragItemAdapter<Pair<Long, LayerClass>, LayerAdapter.LayerViewHolder> {

    private final FrameLayout emptyView;
    private final int layoutId;
    private final int dragHandleId;
    private final boolean dragOnLongPress;
    private final CanvasView canvas;

    public LayerAdapter(ArrayList<Pair<Long, LayerClass>> layerArrayList, FrameLayout emptyView, int layoutId, int dragHandleId, boolean dragOnLongPress, CanvasView canvas) {
        this.emptyView = emptyView;
        this.layoutId = layoutId;
        this.dragHandleId = dragHandleId;
        this.dragOnLongPress = dragOnLongPress;
        this.canvas = canvas;
        // DragItemAdapter keeps this list as mItemList, which the other methods read and edit in
        // place.
        setItemList(layerArrayList);
    }

    @NonNull
    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new LayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The bottom row never shows delete or move controls. The check uses the current count, so
        // which row it applies to changes as rows are added or removed.
        if (position == getItemCount() - 1) {
            holder.deleteView.setVisibility(View.GONE);
            holder.moveView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.moveView.setVisibility(View.VISIBLE);
        }
        LayerClass layerClass = mItemList.get(position).second;
        holder.bitmapView.setImageBitmap(layerClass.bitmap);
        if (layerClass.sticker.isLocked()) {
            holder.lockView.setImageResource(R.drawable.ic_lock);
        } else {
            holder.lockView.setImageResource(R.drawable.ic_unlock);
        }
        // Re-enabled on every bind because a recycled holder may have been disabled for a
        // permanent-lock row.
        holder.lockView.setEnabled(true);
        holder.lockView.setClickable(true);
        if (layerClass.sticker.isPermanentLock() || layerClass.sticker.isShape() || layerClass.sticker.isBg()) {
            holder.lockView.setImageResource(R.drawable.ic_permanent_lock);
            holder.lockView.setEnabled(false);
            holder.lockView.setClickable(false);
        }

        holder.lockView.setOnClickListener((v) -> onLockClick(holder, v));
        holder.deleteView.setOnClickListener((v) -> onDeleteClick(holder, v));
    }

    private void onLockClick(LayerViewHolder holder, View v) {
        // A row already being removed has no position, and nothing to lock.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        LayerClass layerClass = mItemList.get(holder.getAdapterPosition()).second;
        // Same rule as in binding, checked again so a click cannot toggle a layer that must stay
        // locked.
        if (layerClass.sticker.isPermanentLock() || layerClass.sticker.isShape() || layerClass.sticker.isBg()) return;
        // The undo snapshot is taken before the toggle so undo restores the previous lock state.
        // The icon is then updated in place without notifying the adapter.
        canvas.addUndoList();
        layerClass.sticker.setLocked(!layerClass.sticker.isLocked());
        canvas.invalidate();
        if (layerClass.sticker.isLocked()) {
            holder.lockView.setImageResource(R.drawable.ic_lock);
        } else {
            holder.lockView.setImageResource(R.drawable.ic_unlock);
        }
    }

    private void onDeleteClick(LayerViewHolder holder, View v) {
        // A second tap on a row already being removed finds no position and does nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        LayerClass layerClass = mItemList.get(holder.getAdapterPosition()).second;
        // The row leaves the list before notifyItemRemoved. The sticker is removed from the canvas
        // afterwards, using the reference read beforehand.
        mItemList.remove(holder.getAdapterPosition());
        notifyItemRemoved(holder.getAdapterPosition());
        canvas.deleteSticker(layerClass.sticker);
        if (getItemCount() == 0) {
            emptyView.performClick();
        }
    }

    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).first;
    }

    /**
     * Empties the list through setItemList without touching any sticker on the canvas.
     */
    public void clearData() {
        setItemList(new ArrayList<>());
    }

    public class LayerViewHolder extends DragItemAdapter.ViewHolder {

        public ImageView bitmapView;
        public ImageView deleteView;
        public ImageView moveView;
        public ImageView lockView;

        public LayerViewHolder(View itemView) {
            super(itemView, dragHandleId, dragOnLongPress);
            bitmapView = itemView.findViewById(R.id.iv_bitmap);
            deleteView = itemView.findViewById(R.id.iv_delete);
            moveView = itemView.findViewById(R.id.iv_move);
            lockView = itemView.findViewById(R.id.iv_lock);
        }

        @Override
        public void onItemClicked(View view) {
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }

}
