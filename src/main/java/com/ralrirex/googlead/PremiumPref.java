/*
 * Stores premium status, the premium SKU and named integer values in the "my.ads"
 * SharedPreferences file, and each setter commits its write at once.
 */
package com.ralrirex.googlead;

import android.content.Context;
import android.content.SharedPreferences;

public class PremiumPref {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public int counter = 0;

    public PremiumPref(Context context) {
        // 0 is the value of Context.MODE_PRIVATE.
        int PRIVATE_MODE = 0;

        preferences = context.getSharedPreferences("my.ads", PRIVATE_MODE);
        // One editor is shared by every setter, and commit writes synchronously, so each setter
        // blocks until the file is saved.
        editor = preferences.edit();
    }

    public void clearPreference() {
        editor.clear();
        editor.commit();
    }

    /**
     * A missing key reads as 0.
     */
    public Integer getInteger(String key) {return preferences.getInt(key, 0);}

    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setPremiumSku(String sku) {
        editor.putString("premiumSku", sku);
        editor.commit();
    }

    public void setPremiumUser(boolean isUser) {
        editor.putBoolean("premiumUser", isUser);
        editor.commit();
    }

    public Integer getInteger(String key, int defaultValue) {return preferences.getInt(key, defaultValue);}

    public String getPremiumSku() {
        return preferences.getString("premiumSku", null);
    }

    public boolean isPremiumUser() {
        // Defaults to false, so a fresh install counts as non-premium.
        return preferences.getBoolean("premiumUser", false);
    }
}
