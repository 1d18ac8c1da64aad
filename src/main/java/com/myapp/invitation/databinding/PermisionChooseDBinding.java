/*
 * Binds the permision_choose_d layout: a RelativeLayout root with eight required children, namely
 * four TextViews, two LinearLayouts and two RelativeLayouts. The inflate overloads create the tree
 * and always end in bind. bind resolves the children one by one and passes them, with the root, to
 * the nine-argument constructor. A binding either holds every view or is never made, because bind
 * throws on the first missing child.
 */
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

    /**
     * The top view of the tree, also returned by getRoot; the eight child fields all lie beneath
     * it, since bind finds them only among its descendants.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout rlAllowAll;

    @NonNull
    public final RelativeLayout rlSelectMore;

    /**
     * The parameters after root follow the same order as the lookups in bind. Adding or removing a
     * view means changing the fields, this signature and the constructor call in bind together.
     * Several neighbouring arguments share a type, so swapping them still compiles.
     */
    public PermisionChooseDBinding(@NonNull RelativeLayout root, @NonNull TextView editText, @NonNull TextView editTextDisc, @NonNull TextView heading, @NonNull LinearLayout loutClose, @NonNull LinearLayout loutMain, @NonNull TextView okayText, @NonNull RelativeLayout rlAllowAll, @NonNull RelativeLayout rlSelectMore) {
        this.root = root;
        this.editText = editText;
        this.editTextDisc = editTextDisc;
        this.heading = heading;
        this.loutClose = loutClose;
        this.loutMain = loutMain;
        this.okayText = okayText;
        this.rlAllowAll = rlAllowAll;
        this.rlSelectMore = rlSelectMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PermisionChooseDBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from inflation and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermisionChooseDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent true the view is added to
        // it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.permision_choose_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermisionChooseDBinding bind(@NonNull View rootView) {
        // Eight lookups run in a fixed order: editText, editText_disc, heading, loutClose,
        // loutMain, okayText, rlAllowAll, rlSelectMore. id is reassigned before each one, so the
        // exception names the first missing ID and the rest are not checked. Renaming or removing
        // any of these IDs in the layout makes bind throw.
        int id = R.id.editText;
        // editText is declared as TextView, so an EditText under this ID is accepted too, since
        // EditText extends TextView.
        TextView editText = ViewBindings.findChildViewById(rootView, R.id.editText);
        if (editText != null) {
            id = R.id.editText_disc;
            TextView editTextDisc = ViewBindings.findChildViewById(rootView, R.id.editText_disc);
            if (editTextDisc != null) {
                id = R.id.heading;
                TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
                if (heading != null) {
                    id = R.id.loutClose;
                    LinearLayout loutClose = ViewBindings.findChildViewById(rootView, R.id.loutClose);
                    if (loutClose != null) {
                        id = R.id.loutMain;
                        LinearLayout loutMain = ViewBindings.findChildViewById(rootView, R.id.loutMain);
                        if (loutMain != null) {
                            id = R.id.okayText;
                            TextView okayText = ViewBindings.findChildViewById(rootView, R.id.okayText);
                            if (okayText != null) {
                                id = R.id.rlAllowAll;
                                RelativeLayout rlAllowAll = ViewBindings.findChildViewById(rootView, R.id.rlAllowAll);
                                if (rlAllowAll != null) {
                                    id = R.id.rlSelectMore;
                                    RelativeLayout rlSelectMore = ViewBindings.findChildViewById(rootView, R.id.rlSelectMore);
                                    if (rlSelectMore != null) {
                                        // The RelativeLayout cast on rootView happens only after
                                        // all eight lookups pass, so another root type throws
                                        // ClassCastException here.
                                        return new PermisionChooseDBinding((RelativeLayout) rootView, editText, editTextDisc, heading, loutClose, loutMain, okayText, rlAllowAll, rlSelectMore);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With a layout that lacks only rlSelectMore, seven lookups succeed and the message names
        // rlSelectMore. If heading is missing, the last five lookups are skipped and heading is
        // named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
