/*
 * Lists bottom-sheet menu entries from a titles array and an optional parallel array of icon
 * resource ids. A tap forwards the tapped row's index to BottomSheetClickListener.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.interfaces.BottomSheetClickListener;

public class NewBottomSheetAdapter extends RecyclerView.Adapter<NewBottomSheetAdapter.BottomSheetViewHolder> {

    private final Activity activity;
    private final String[] titles;
    /**
     * May be null to hide all icons. Otherwise it needs at least as many entries as titles,
     * because each row reads the icon at its own index.
     */
    private final int[] icons;
    private final BottomSheetClickListener listener;

    public NewBottomSheetAdapter(Activity activity, String[] titles, int[] icons, BottomSheetClickListener listener) {
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_bottomsheet_rw_grid, parent, false);
        return new BottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BottomSheetViewHolder holder, final int position) {
        holder.getTitleView().setText(titles[position]);
        // With a null array the icon view is hidden; with an array it keeps whatever visibility
        // the layout gives it.
        if (icons != null) {
            holder.getIconView().setImageResource(icons[position]);
        } else {
            holder.getIconView().setVisibility(View.GONE);
        }

        // Passes the position captured at bind time; the adapter itself never reassigns the
        // arrays.
        holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        listener.onClick(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone.
        return titles.length;
    }

    public static class BottomSheetViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView titleView;

        public BottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}
