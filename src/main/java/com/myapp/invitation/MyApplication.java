/*
 * Starts the app by keeping a static handle to itself, signing in with Firebase Auth and then
 * copying the Realtime Database configuration into local preferences. Control runs from onCreate
 * through signInAndFetchSettings and onSignInComplete to fetchRemoteSettings. Its listeners report
 * progress only by setting the static flags startNextActivity, clearGlide and isCancelled, which
 * other code can read. The same instance lazily creates the ad managers and forwards
 * memory-pressure callbacks to Glide.
 */
package com.myapp.invitation;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.InterstitialAdManager;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.utils.Preference;

public class MyApplication extends Application {
    public        InterstitialAdManager interstitialAdManager;
    public static AppOpenManager        appOpenManager;
    public static MyApplication instance;

    /**
     * Becomes true once any table listener has finished walking its entries, even if it stopped
     * early on a null key or value.
     */
    public static boolean startNextActivity = false;
    /**
     * Set when the remote cache_ver differs from the locally stored version. The four cached list
     * strings are cleared at the same time.
     */
    public static boolean clearGlide        = false;
    /**
     * Set on a failed sign-in, a null key or value, or a cancelled database read.
     */
    public static boolean isCancelled       = false;

    /**
     * Works only after attachBaseContext has run. Before that, instance is null and this call
     * throws a NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here, before onCreate, so getContext already works when onCreate uses it for
        // Glide.
        instance = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Drops any images held in Glide's memory cache at process start.
        GlideApp.get(getContext()).clearMemory();
        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        signInAndFetchSettings();
    }
    /**
     * On failure only isCancelled is set, so no settings are fetched.
     */
    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            fetchRemoteSettings();
        } else {
            isCancelled = true;
        }
    }

    public final void signInAndFetchSettings() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // An existing session skips sign-in and goes straight to reading settings.
        if (auth.getCurrentUser() == null) {
            auth.signInWithEmailAndPassword("app.user@example.com", "YOUR_PASSWORD")
                    .addOnCompleteListener(this::onSignInComplete);
        } else {
            fetchRemoteSettings();
        }
    }

    public final void fetchRemoteSettings() {
        Preference      preference      = new Preference(MyApplication.this);
        FirebaseDatabase database        = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference();

        // getting Firebase database table  name
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The root is read once. Each top-level child key is treated as a table name and
                // gets its own listener.
                Iterable<DataSnapshot> childrenDataSnapshot = dataSnapshot.getChildren();
                Log.e("preference DataSnapshot", "" + dataSnapshot);
                for (DataSnapshot child : childrenDataSnapshot) {
                    String tableName = child.getKey();
                    // A null key ends the loop, so any later tables are never subscribed.
                    if (tableName == null) {
                        isCancelled = true;
                        break;
                    } else {
                        DatabaseReference childRef = database.getReference(tableName);
                        // Unlike the single root read, this listener stays attached. It fires
                        // again whenever the table changes and copies its entries into preferences
                        // once more.
                        childRef.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot childdataSnapshot) {
                                for (DataSnapshot prefchild : childdataSnapshot.getChildren()) {
                                    String prefKey = prefchild.getKey();
                                    Object prefVal = prefchild.getValue();

                                    Log.e("preference prefKeyvalue", prefKey + "  " + prefVal);
                                    // A null key or value abandons the rest of this table, yet
                                    // startNextActivity is still set after the loop.
                                    if (prefKey == null || prefVal == null) {
                                        isCancelled = true;
                                        break;
                                    } else {
                                        if (prefKey.equals("cache_ver")) {
                                            int cacheVersion = preference.getCacheVer();
                                            // The remote number is compared as a Long. For
                                            // example, a stored version of 3 against a remote
                                            // value of 4 sets clearGlide and nulls tList, sList,
                                            // bList and fList before the entry is saved below.
                                            if (cacheVersion != (Long) prefVal) {
                                                Log.e("preference DataSnapshot", "innn  " + cacheVersion);
                                                clearGlide = true;
                                                preference.setString("tList", null);
                                                preference.setString("sList", null);
                                                preference.setString("bList", null);
                                                preference.setString("fList", null);
                                            }
                                        }
                                        // Every entry, cache_ver included, is handed to the
                                        // preference store as its string form.
                                        preference.setDataType(prefKey, String.valueOf(prefVal));
                                    }
                                }
                                startNextActivity = true;
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                isCancelled = true;
                            }
                        });

                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                isCancelled = true;
            }
        });
    }

    public AppOpenManager getAppOpenManager() {
        // The first call only creates the manager. Later calls reuse it and ask it to fetch
        // another ad.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(this);
        } else {
            appOpenManager.fetchAd();
        }
        return appOpenManager;
    }

    /**
     * Same pattern as getAppOpenManager: create on the first call, fetch again on later calls.
     */
    public InterstitialAdManager getInterstitialAdManager() {
        if (interstitialAdManager == null) {
            interstitialAdManager = new InterstitialAdManager(this);
        } else {
            interstitialAdManager.fetchAd();
        }
        return interstitialAdManager;
    }

    @Override
    public void onLowMemory() {
        // After the framework's handling, also empties Glide's memory cache.
        super.onLowMemory();
        // Glide
        GlideApp.get(getContext()).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Passes the trim level on so Glide can scale how much cache it releases.
        super.onTrimMemory(level);
        // Glide
        GlideApp.get(getContext()).trimMemory(level);
    }

    public void loadAd() {
        // Starts a native ad load. Through getInterstitialAdManager it then either creates the
        // interstitial manager or triggers a new fetch.
        GoogleNativeAdManager.getInstance().loadAd(this);
        getInterstitialAdManager();
    }
}
