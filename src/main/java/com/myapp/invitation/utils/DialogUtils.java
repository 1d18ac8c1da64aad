/*
 * Provides ready-made dialogs: a custom alert with an optional title, description and buttons; a
 * grid bottom sheet of actions; a transparent, non-cancelable loading dialog with show and hide
 * helpers; a success alert; and a permission dialog. The permission dialog either sends the user
 * to the app's system settings or finishes the activity. DialogUtils is reached through one lazily
 * created instance, while the loader and button-handler helpers are static.
 */
package com.myapp.invitation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.myapp.invitation.R;
import com.myapp.invitation.adapter.NewBottomSheetAdapter;
import com.myapp.invitation.customGallery.rvmargin.LayoutMarginDecoration;
import com.myapp.invitation.interfaces.BottomSheetClickListener;
import com.myapp.invitation.interfaces.DialogClickListener;

import java.util.Objects;

public class DialogUtils {

    //Instance Holder
    public static class InstanceHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, which gives a
         * lazily created single instance without explicit locking.
         */
        public static final DialogUtils instance = new DialogUtils();
    }

    public static DialogUtils getInstance() {
        return DialogUtils.InstanceHolder.instance;
    }
    /**
     * A null title or description hides its view, and a null button text leaves that button out.
     * Because the dialog is built with cancelable(false), back press and outside touch do not
     * close it, so at least one button text is needed for the user to leave it.
     */
    public void alertDialog(Activity activity, String title, String description,
                            String positiveText, String negativeText, DialogClickListener dialogClickListener) {

        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.custom_alert_dialog, false)
                .backgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dialog_bg_color, null))
                .cancelable(false)
                .build();
        materialDialog.show();

        TextView titleText = materialDialog.findViewById(R.id.title);
        TextView descriptionText = materialDialog.findViewById(R.id.description);

        if (title == null) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }

        if (description == null) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setText(description);
            descriptionText.setVisibility(View.VISIBLE);
        }

        if (positiveText != null) {
            materialDialog.setActionButton(DialogAction.POSITIVE, positiveText);
            materialDialog.getActionButton(DialogAction.POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            // Dismisses first, then notifies. dialogClickListener must be non-null whenever
            // positiveText is given.
            materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> {
                materialDialog.dismiss();
                dialogClickListener.onClick();
            });
        }

        if (negativeText != null) {
            materialDialog.setActionButton(DialogAction.NEGATIVE, negativeText);
            materialDialog.getActionButton(DialogAction.NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            // The negative button only closes the dialog; no listener is told.
            materialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(view -> {
                materialDialog.dismiss();
            });
        }
    }

    /**
     * Shows the items as a grid with spanCount columns and 15dp margins and padding. Tapping an
     * item reports its position to the listener and then dismisses the sheet. Tapping loutHide
     * dismisses the sheet without reporting anything.
     */
    public void bottomSheetDialog(Activity activity, String[] items, int[] icons, int spanCount,
                                  BottomSheetClickListener bottomSheetClickListener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);

        // Get bottomsheet view from the bottomsheet layout
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.new_bottomsheet_action, null);

        // Set the bottomsheet content view -> View
        bottomSheetDialog.setContentView(sheetView);

        bottomSheetDialog.show();
        RelativeLayout loutHide = sheetView.findViewById(R.id.loutHide);
        loutHide.setOnClickListener(view -> bottomSheetDialog.dismiss());

        RecyclerView bottomSheetGrid = sheetView.findViewById(R.id.bottomSheetGrid);
        bottomSheetGrid.setLayoutManager(new GridLayoutManager(activity, spanCount));
        LayoutMarginDecoration layoutMarginDecoration =
                new LayoutMarginDecoration(spanCount, SizeUtils.dpToPx(activity, 15));
        layoutMarginDecoration.setPadding(bottomSheetGrid, SizeUtils.dpToPx(activity, 15));
        bottomSheetGrid.addItemDecoration(layoutMarginDecoration);

        NewBottomSheetAdapter newBottomSheetAdapter = new NewBottomSheetAdapter(activity, items, icons, position -> {
            bottomSheetClickListener.onClick(position);
            bottomSheetDialog.dismiss();
        });
        bottomSheetGrid.setAdapter(newBottomSheetAdapter);
    }

    /**
     * Builds a non-cancelable dialog from the lottie_anim_dialog layout on a transparent window,
     * but does not show it. Callers show and hide it through showLoader and hideLoader.
     */
    public MaterialDialog createAnimationDialog(Context context) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.lottie_anim_dialog, false)
                .contentColor(Color.TRANSPARENT)
                .backgroundColor(Color.TRANSPARENT)
                .build();
        Window window = materialDialog.getWindow();
        // requireNonNull makes a missing window fail here with a NullPointerException rather than
        // at a later call.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        materialDialog.setCancelable(false);
        return materialDialog;
    }

    /**
     * Both loader helpers accept null and check isShowing first, so calling either one twice in a
     * row has no further effect.
     */
    public static void showLoader(MaterialDialog dialog) {
        if (dialog != null)
            if (!dialog.isShowing()) {
                dialog.show();
            }
    }

    public static void hideLoader(MaterialDialog dialog) {
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
    }

    /**
     * A success-style alert; no button handlers are set here.
     */
    public void openSweetDialog(Activity activity, String title, String message) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    /**
     * The dialog is not cancelable, so the user must pick Settings, which opens this app's system
     * details page, or Deny, which finishes the calling activity.
     */
    @SuppressLint("SetTextI18n")
    public void permissionDialog(Activity activity) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.permission_dialog, false)
                .backgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null))
                .cancelable(false)
                .build();
        Window window = materialDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        materialDialog.show();
        materialDialog.setActionButton(DialogAction.POSITIVE, "Settings");
        materialDialog.setActionButton(DialogAction.NEGATIVE, "Deny");
        materialDialog.getActionButton(DialogAction.POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
        materialDialog.getActionButton(DialogAction.NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
        materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(view -> openAppSettings(activity, materialDialog, view));
        materialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(view -> dismissAndFinish(materialDialog, activity, view));
    }

    public static void dismissDialog(MaterialDialog materialDialog, View view) {
        materialDialog.dismiss();
    }

    public static void dismissBottomSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Dismisses before notifying, in the same order as the alert's positive button.
     */
    public static void dismissAndClick(MaterialDialog materialDialog,
                                        DialogClickListener dialogClickListener, View view) {
        materialDialog.dismiss();
        dialogClickListener.onClick();
    }

    /**
     * The order here is reversed: the listener runs while the sheet is still open, and then the
     * sheet closes. This matches the adapter callback in bottomSheetDialog.
     */
    public static void clickAndDismiss(BottomSheetClickListener bottomSheetClickListener,
                                        BottomSheetDialog bottomSheetDialog, int position) {
        bottomSheetClickListener.onClick(position);
        bottomSheetDialog.dismiss();
    }

    /**
     * Builds an app-details settings intent for this package from a "package" URI and closes the
     * dialog. It then starts the intent with request code 1010, so the result comes back to the
     * activity's onActivityResult.
     */
    public static void openAppSettings(Activity activity, MaterialDialog materialDialog, View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        materialDialog.dismiss();
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * The dialog is dismissed before finish() so it does not stay attached to an activity that is
     * closing.
     */
    public static void dismissAndFinish(MaterialDialog materialDialog, Activity activity, View view) {
        materialDialog.dismiss();
        activity.finish();
    }
}
