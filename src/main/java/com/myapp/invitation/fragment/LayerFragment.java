package com.myapp.invitation.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.myapp.invitation.R;
import com.myapp.invitation.adapter.LayerAdapter;
import com.myapp.invitation.databinding.ListLayoutBinding;
import com.myapp.invitation.model.LayerClass;
import com.myapp.invitation.views.CanvasView;
import com.myapp.invitation.views.newCanvaView.types.BackgroundSticker;
import com.myapp.invitation.views.newCanvaView.types.DrawableSticker;
import com.myapp.invitation.views.newCanvaView.types.Sticker;
import com.myapp.invitation.views.newCanvaView.types.TextSticker;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer panel shown in EditPosterActivity's frame_layering_container. The list runs from the
 * top-most sticker down to the background, so list position p is canvas index size - 1 - p.
 */
public class LayerFragment extends Fragment {

    // Longest side of a layer thumbnail, in px.
    private static final float THUMB_SIZE = 200f;

    private ListLayoutBinding binding;
    private CanvasView canvasView;
    private FrameLayout container;

    public LayerFragment() {
    }

    public void setCanvasAndContainer(CanvasView canvasView, FrameLayout container) {
        this.canvasView = canvasView;
        this.container = container;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = ListLayoutBinding.inflate(inflater, parent, false);
        binding.dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dragListView.setCanDragHorizontally(false);
        binding.dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                moveSticker(fromPosition, toPosition);
            }
        });
        binding.dragListView.setDragListCallback(new DragListView.DragListCallbackAdapter() {
            @Override
            public boolean canDropItemAtPosition(int dropPosition) {
                // The last row is the background, which stays at the bottom of the canvas.
                return dropPosition < binding.dragListView.getAdapter().getItemCount() - 1;
            }
        });
        binding.layLeft.setOnClickListener(v -> closePanel());
        // LayerAdapter clicks the container once its last layer is deleted.
        container.setOnClickListener(v -> closePanel());
        return binding.getRoot();
    }

    /**
     * Rebuilds the layer list from the canvas; EditPosterActivity calls it before showing the panel.
     */
    public View rebuildLayerList() {
        List<Sticker> stickers = canvasView.getStickers();
        ArrayList<Pair<Long, LayerClass>> layers = new ArrayList<>();
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            layers.add(new Pair<>((long) i, new LayerClass(getThumbnail(sticker), sticker)));
        }
        binding.dragListView.setAdapter(new LayerAdapter(layers, container, R.layout.list_item, R.id.iv_move, false, canvasView), true);
        binding.loutNoLayers.setVisibility(layers.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    // The adapter has already moved the row; the canvas follows with adjacent swaps.
    private void moveSticker(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        int last = canvasView.getStickers().size() - 1;
        int from = last - fromPosition;
        int to = last - toPosition;
        canvasView.addUndoList();
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            canvasView.swapStickers(i, i + step);
        }
        canvasView.invalidate();
    }

    private Bitmap getThumbnail(Sticker sticker) {
        float scale = Math.min(1f, THUMB_SIZE / Math.max(sticker.getWidth(), sticker.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(sticker.getWidth() * scale)),
                Math.max(1, Math.round(sticker.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).drawBitmap(canvas);
        } else if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).drawBitmap(canvas);
        } else if (sticker instanceof BackgroundSticker) {
            ((BackgroundSticker) sticker).drawBitmap(canvas);
        }
        return bitmap;
    }

    // Slides the panel out to the right, the reverse of EditPosterActivity's slide in.
    private void closePanel() {
        container.animate().translationX(container.getWidth()).setDuration(200)
                .withEndAction(() -> container.setVisibility(View.GONE)).start();
    }
}
