/*
 * Serializable category record holding its BackgroundModel list and a current position that starts
 * at zero.
 */
package com.myapp.invitation.retrofit;

import java.io.Serializable;
import java.util.ArrayList;

public class BackgroundCatModel implements Serializable {
    public int currentPos=0;
    public int category_id;
    public String category_name;
    public String category_thumb;
    public ArrayList<BackgroundModel> backgroundModels;
}
