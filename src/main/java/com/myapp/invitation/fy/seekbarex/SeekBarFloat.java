/*
 * Shows a float range minF..maxF on the int progress of an AppCompatSeekBar, which runs over a
 * fixed 1000 steps. getProgressF and setProgressF convert between float value and step, and the
 * listener wrapper turns each int callback into a float one.
 */
package com.myapp.invitation.fy.seekbarex;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.myapp.invitation.R;

/**
 * SeekBar over a float range minF..maxF (XML attributes), kept on the int SeekBar as STEPS steps.
 */
public class SeekBarFloat extends AppCompatSeekBar {

    /**
     * With the default range 0..100, one step is 0.1.
     */
    private static final int STEPS = 1000;

    private final float minF;
    private final float maxF;

    public SeekBarFloat(Context context) {
        this(context, null);
    }

    public SeekBarFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarFloat);
        // Without these attributes the range is 0..100.
        minF = a.getFloat(R.styleable.SeekBarFloat_minF, 0f);
        maxF = a.getFloat(R.styleable.SeekBarFloat_maxF, 100f);
        a.recycle();
        setMax(STEPS);
    }

    public float getProgressF() {
        // Linear map from step to value, e.g. minF 0, maxF 2 and progress 250 give 0.5.
        return minF + (maxF - minF) * getProgress() / STEPS;
    }

    /**
     * Values outside minF..maxF end at the nearest end of the bar.
     */
    public void setProgressF(float progressF) {
        // Float to nearest step, e.g. minF 10, maxF 20 and 15 give 500.
        setProgress(Math.round((progressF - minF) / (maxF - minF) * STEPS));
    }

    /**
     * This overloads rather than overrides the base method, since the parameter is this class's
     * own listener type.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The value passed on comes from getProgressF, not the int progress argument.
                listener.onProgressChanged(SeekBarFloat.this, getProgressF(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(SeekBarFloat.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(SeekBarFloat.this);
            }
        });
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarFloat seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SeekBarFloat seekBar);

        void onStopTrackingTouch(SeekBarFloat seekBar);
    }
}
