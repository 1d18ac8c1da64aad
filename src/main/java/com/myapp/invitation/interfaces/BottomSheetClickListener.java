/*
 * Single-method callback that hands an int position to the implementer.
 */
package com.myapp.invitation.interfaces;

public interface BottomSheetClickListener {
    void onClick(int position);
}
