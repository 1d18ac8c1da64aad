/*
 * Callback set on the margin decoration; it receives an item's context, view, adapter position,
 * column and layout state.
 */
package com.myapp.invitation.customGallery.rvmargin;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnClickLayoutMarginItemListener {
    void onClick(Context context, View v, int pos, int column, RecyclerView.State state);
}
