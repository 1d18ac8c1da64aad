/*
 * Serializable category record holding its TemplateModel list and a current position that starts
 * at zero; the empty constructor leaves the other fields at their defaults.
 */
package com.myapp.invitation.retrofit;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateCatModel implements Serializable {

    public int category_id;
    public int currentPos=0;
    public String category_name;
    public String category_thumb;
    public ArrayList<TemplateModel> template_model;

    public TemplateCatModel() {
    }
}
