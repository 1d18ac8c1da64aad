/*
 * Callback that receives an item's context, view, adapter position, span index and layout state.
 */
package com.myapp.invitation.rvmargin;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnClickLayoutMarginItemListener {
    void onClick(Context context, View view, int position, int spanIndex, RecyclerView.State state);
}
