/*
 * Serializable category record holding its StickerModel list under sticker_datas and a current
 * position that starts at zero.
 */
package com.myapp.invitation.retrofit;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerCatModel implements Serializable {
    public int currentPos=0;
    public int category_id;
    public String category_name;
    public String category_thumb;
    public ArrayList<StickerModel> sticker_datas;
}
