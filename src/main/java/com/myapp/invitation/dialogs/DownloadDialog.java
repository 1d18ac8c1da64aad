package com.myapp.invitation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.myapp.invitation.databinding.DownloadingDialogBinding;

/**
 * Progress dialog for template downloads. It cannot be cancelled; the task dismisses it when the
 * downloads finish or fail.
 */
public class DownloadDialog extends Dialog {
    private final DownloadingDialogBinding binding;

    public DownloadDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DownloadingDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    /**
     * percent runs from 0 to 100.
     */
    public void setProgress(float percent) {
        binding.circleView.setValue(percent);
    }
}
