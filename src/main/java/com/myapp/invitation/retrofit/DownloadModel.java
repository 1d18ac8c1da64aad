/*
 * Serializable, cloneable record of one download: name, uri, api and target folder, plus flags for
 * font files and encrypted content, both false by default.
 */
package com.myapp.invitation.retrofit;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;

public class DownloadModel implements Serializable, Cloneable{
    public String name;
    public String uri;
    public String api;
    public File folder;
    public boolean isFontFile = false;
    public boolean isEncrypted = false;



    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
