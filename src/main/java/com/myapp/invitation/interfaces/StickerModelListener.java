/*
 * Single-method callback that receives one StickerModel from whoever produces it.
 */
package com.myapp.invitation.interfaces;

import com.myapp.invitation.retrofit.StickerModel;

public interface StickerModelListener {
    void onGet(StickerModel stickerModel);
}
