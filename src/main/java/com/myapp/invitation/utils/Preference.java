package com.myapp.invitation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "invitation_pref" preferences: remote settings (stored by MyApplication as strings),
 * cached JSON lists and small UI flags.
 */
public class Preference {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public Preference(Context context) {
        preferences = context.getSharedPreferences("invitation_pref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so getString(key) returns null again.
     */
    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Every remote setting arrives here as a string, whatever its type in the database.
     */
    public void setDataType(String key, String value) {
        setString(key, value);
    }

    /**
     * cache_ver is stored by setDataType as a string; an absent value reads as 0.
     */
    public int getCacheVer() {
        return Integer.parseInt(preferences.getString("cache_ver", "0"));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInteger(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
}
