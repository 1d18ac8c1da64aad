/*
 * Lets the gallery pass its own OnClickLayoutMarginItemListener to BaseLayoutMargin.
 */
package com.myapp.invitation.customGallery.rvmargin;

import androidx.annotation.Px;

import com.myapp.invitation.rvmargin.BaseLayoutMargin;

/**
 * BaseLayoutMargin that takes the gallery's own listener type.
 */
public abstract class BaseLayoutMarginDecoration extends BaseLayoutMargin {
    public BaseLayoutMarginDecoration(int spanCount, @Px int margin) {
        super(spanCount, margin);
    }

    public void setOnClickLayoutMarginItemListener(OnClickLayoutMarginItemListener listener) {
        // The method reference reads listener immediately, so a null listener throws here rather
        // than at click time.
        super.setOnClickLayoutMarginItemListener(listener::onClick);
    }
}
