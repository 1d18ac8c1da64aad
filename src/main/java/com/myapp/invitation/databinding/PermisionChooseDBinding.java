package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

/**
 * Holds R.layout.permision_choose_d. editText and editText_disc are held as TextView, so code
 * using these fields gets only TextView methods, whatever subclass the layout declares.
 */
public final class PermisionChooseDBinding implements ViewBinding {

    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView editTextDisc;

    @NonNull
    public final TextView heading;

    @NonNull
    public final LinearLayout loutClose;

    @NonNull
    public final LinearLayout loutMain;

    @NonNull
    public final TextView okayText;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout rlAllowAll;

    @NonNull
    public final RelativeLayout rlSelectMore;

    public PermisionChooseDBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3) {
        this.root = relativeLayout;
        this.editText = textView;
        this.editTextDisc = textView2;
        this.heading = textView3;
        this.loutClose = linearLayout;
        this.loutMain = linearLayout2;
        this.okayText = textView4;
        this.rlAllowAll = relativeLayout2;
        this.rlSelectMore = relativeLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PermisionChooseDBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PermisionChooseDBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. With z true the view is added to it, so
        // viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.permision_choose_d, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static PermisionChooseDBinding bind(@NonNull View view) {
        // Eight lookups run in a fixed order: editText, editText_disc, heading, loutClose,
        // loutMain, okayText, rlAllowAll, rlSelectMore. i is reassigned before each one, so the
        // exception names the first missing ID and the rest are not checked. Renaming or removing
        // any of these IDs in the layout makes bind throw.
        int i = R.id.editText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.editText);
        if (textView != null) {
            i = R.id.editText_disc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.editText_disc);
            if (textView2 != null) {
                i = R.id.heading;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.heading);
                if (textView3 != null) {
                    i = R.id.loutClose;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutClose);
                    if (linearLayout != null) {
                        i = R.id.loutMain;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutMain);
                        if (linearLayout2 != null) {
                            i = R.id.okayText;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.okayText);
                            if (textView4 != null) {
                                i = R.id.rlAllowAll;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAllowAll);
                                if (relativeLayout != null) {
                                    i = R.id.rlSelectMore;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSelectMore);
                                    if (relativeLayout2 != null) {
                                        // Throws a ClassCastException if the layout root is not a
                                        // RelativeLayout.
                                        return new PermisionChooseDBinding((RelativeLayout) view, textView, textView2, textView3, linearLayout, linearLayout2, textView4, relativeLayout, relativeLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
