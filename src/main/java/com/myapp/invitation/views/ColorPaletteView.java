package com.myapp.invitation.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.myapp.invitation.databinding.LayoutColorPaletteBinding;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * HSV palette: the ColorSeekBar picks the hue, the ColorPickerView square picks saturation and
 * value, and the hex field shows or takes the colour as #RRGGBB.
 */
public class ColorPaletteView extends RelativeLayout {

    private static final Pattern HEX_COLOR = Pattern.compile("#?[0-9a-fA-F]{6}");

    private final LayoutColorPaletteBinding binding;
    /**
     * Current colour as hue, saturation and value; the cursor and the views are set from it.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private CanvasView canvasView;
    private OnPickColorListener listener;
    /**
     * One undo snapshot per palette session, taken before its first colour change.
     */
    private boolean undoAdded = false;
    /**
     * Set while the hex field is filled in code, so the watcher does not apply it back.
     */
    private boolean settingHexText = false;

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutColorPaletteBinding.inflate(LayoutInflater.from(context), this, true);

        binding.colorSeekBar.setOnColorChangeListener((position, color) -> {
            float[] seekHsv = new float[3];
            Color.colorToHSV(color, seekHsv);
            hsv[0] = seekHsv[0];
            binding.colorPickerView.setHue(hsv[0]);
            showColor(true);
            pickColor();
        });
        binding.colorPickerView.setOnSaturationValueListener((saturation, value) -> {
            hsv[1] = saturation;
            hsv[2] = value;
            moveCursor();
            showColor(true);
            pickColor();
        });
        binding.edtHexColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (settingHexText || !HEX_COLOR.matcher(text).matches()) {
                    return;
                }
                setHsv(Color.parseColor(text.startsWith("#") ? text : "#" + text));
                // The field keeps what the user typed, so only the other views are refreshed.
                showColor(false);
                pickColor();
            }
        });
        binding.btnBack.setOnClickListener(v -> {
            undoAdded = false;
            if (listener != null) {
                listener.onBackPressed();
            }
        });
        binding.btnClose.setOnClickListener(v -> {
            undoAdded = false;
            if (listener != null) {
                listener.onClosed();
            }
        });
    }

    public void setOnPickColorListener(CanvasView canvasView, OnPickColorListener listener) {
        this.canvasView = canvasView;
        this.listener = listener;
    }

    /**
     * Shows the colour without reporting it and starts a new palette session.
     */
    public void setDefaultColor(int color) {
        undoAdded = false;
        setHsv(color);
        showColor(true);
    }

    private void setHsv(int color) {
        Color.colorToHSV(color, hsv);
        binding.colorSeekBar.setColor(Color.HSVToColor(new float[]{hsv[0], 1f, 1f}));
        binding.colorPickerView.setHue(hsv[0]);
        moveCursor();
    }

    private void showColor(boolean updateHex) {
        int color = Color.HSVToColor(hsv);
        binding.textPalletColorCv.setCardBackgroundColor(color);
        if (updateHex) {
            settingHexText = true;
            binding.edtHexColor.setText(String.format(Locale.US, "#%06X", 0xFFFFFF & color));
            settingHexText = false;
        }
    }

    private void pickColor() {
        if (listener == null) {
            return;
        }
        if (!undoAdded && canvasView != null) {
            canvasView.addUndoList();
            undoAdded = true;
        }
        listener.onColorPicked(Color.HSVToColor(hsv));
    }

    /**
     * Centres the cursor on the saturation/value point; the cursor shares the picker's parent.
     */
    private void moveCursor() {
        ColorPickerView picker = binding.colorPickerView;
        binding.cursorColorpicker.setX(picker.getX() + hsv[1] * picker.getWidth() - binding.cursorColorpicker.getWidth() / 2f);
        binding.cursorColorpicker.setY(picker.getY() + (1f - hsv[2]) * picker.getHeight() - binding.cursorColorpicker.getHeight() / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A colour set while the palette was hidden is placed once the picker has a size.
        moveCursor();
    }

    public interface OnPickColorListener {
        void onColorPicked(int color);

        void onClosed();

        void onBackPressed();
    }
}
