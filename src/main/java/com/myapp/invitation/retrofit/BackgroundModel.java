/*
 * Serializable record of one background's ids, names, links, size, type and premium flag, held in
 * public fields with no behaviour.
 */
package com.myapp.invitation.retrofit;

import java.io.Serializable;

public class BackgroundModel implements Serializable {

    public int background_id;
    public int category_id;
    public String background_name;
    public String background_link;
    public String url;
    public String background_thumb;
    public int is_premium;
    public int width;
    public int height;
    public int background_type;

}
