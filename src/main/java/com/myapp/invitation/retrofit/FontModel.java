/*
 * Serializable, cloneable record of one font's name, urls, family, local path, extension and
 * premium flag; clone returns a shallow field-by-field copy.
 */
package com.myapp.invitation.retrofit;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class FontModel implements Serializable , Cloneable{

    public String name ;
    public String url ;
    public String thumb ;
    public String fontFamily;
    public String path;
    public String extension;
    public int is_premium;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
