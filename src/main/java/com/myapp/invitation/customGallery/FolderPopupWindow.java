/*
 * Shows a full-width popup whose RecyclerView lists every folder in a FolderListContent, with an
 * indicator on the folder at selectedFolderIndex. initPopupWindow has to run before the popup is
 * shown, because it sets the content view, the size and the focus. Tapping a row writes that row's
 * position into selectedFolderIndex, rebinds all rows so the indicator moves, and then hands the
 * FolderItem to the activity. The adapter reads FOLDERS on every bind and every count, so it
 * always shows the list it shares with the caller.
 */
package com.myapp.invitation.customGallery;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.customGallery.models.FolderItem;
import com.myapp.invitation.customGallery.models.FolderListContent;
import com.myapp.invitation.databinding.PopupFolderItemBinding;
import com.myapp.invitation.databinding.PopupFolderRecyclerviewBinding;
import com.myapp.invitation.utils.GlideUtils;

/**
 * Popup listing the image folders. Picking one selects it in the FolderListContent and tells the
 * activity, which then dismisses the popup and shows that folder.
 */
public class FolderPopupWindow extends PopupWindow {

    /**
     * Each call inflates a new layout and a new adapter, replacing whatever content was set
     * before.
     */
    public void initPopupWindow(Activity activity, FolderListContent folders) {
        PopupFolderRecyclerviewBinding binding = PopupFolderRecyclerviewBinding.inflate(activity.getLayoutInflater());
        binding.folderRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        binding.folderRecyclerview.setAdapter(new FolderAdapter(activity, folders));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a tap outside or back closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Keeps the activity both to inflate rows and to receive taps. The activity must implement
     * OnFolderRecyclerViewInteractionListener, or the cast in the click listener throws.
     */
    private static class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
        private final Activity activity;
        private final FolderListContent folders;

        FolderAdapter(Activity activity, FolderListContent folders) {
            this.activity = activity;
            this.folders = folders;
        }

        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(PopupFolderItemBinding.inflate(activity.getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            // Adapter positions index FOLDERS directly, so selectedFolderIndex and the row
            // positions share one numbering.
            FolderItem folder = folders.FOLDERS.get(position);
            GlideUtils.loadImageWithCenterCrop(holder.binding.folderCoverImage, folder.coverImageUri);
            holder.binding.folderName.setText(folder.name);
            holder.binding.folderPath.setText(folder.path);
            // String.valueOf is needed here, because setText with a bare int would look the number
            // up as a string resource id.
            holder.binding.folderSize.setText(String.valueOf(folder.mImages.size()));
            holder.binding.folderSelectedIndicator.setVisibility(position == folders.selectedFolderIndex ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> {
                // The position was captured when the row was bound; for example, tapping the third
                // row sets selectedFolderIndex to 2.
                folders.selectedFolderIndex = position;
                // Every row is rebound, which hides the old indicator and shows the new one before
                // the activity reacts.
                notifyDataSetChanged();
                ((OnFolderRecyclerViewInteractionListener) activity).onFolderItemInteraction(folder);
            });
        }

        @Override
        public int getItemCount() {
            return folders.FOLDERS.size();
        }

        static class FolderHolder extends RecyclerView.ViewHolder {
            final PopupFolderItemBinding binding;

            FolderHolder(PopupFolderItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
