/*
 * Plain holder for three strings, a thumbnail, a name and a link, all set through its constructor.
 */
package com.myapp.invitation.model;

public class CustomAdsModel {
    public String appThumb;
    public String appName;
    public String appLink;

    public CustomAdsModel(String appThumb, String appName, String appLink) {
        this.appThumb = appThumb;
        this.appName = appName;
        this.appLink = appLink;
    }
}
