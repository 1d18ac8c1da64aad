/*
 * Loads sticker categories with their stickers on a background thread and reports them to a
 * callback on the UI thread. startTask resets state and starts a thread that runs loadCategories.
 * loadCategories takes the encrypted text cached under sList or, when there is none, posts a
 * request and receives encrypted text. Either way the text is decrypted by MainSecurity with the
 * param_dn_v value and parsed by parseCategories, which calls parseStickers for each category.
 * Errors set failed and errorMessage, and notifyData delivers categories along with that state.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.myapp.invitation.retrofit.StickerCatModel;
import com.myapp.invitation.retrofit.StickerModel;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.security.MainSecurity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerGetTasker {
    public final Activity activity;
    /**
     * Filled on the worker thread and handed to the callback on the UI thread.
     */
    public final ArrayList<StickerCatModel> categories = new ArrayList<>();
    public String errorMessage = null;
    public final Preference preference;
    public boolean failed = false;

    public StickerGetTasker(Activity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    private void loadCategories(CatDataInterface catDataInterface) {
        // The cache holds the encrypted reply, so it is decrypted with the same key on every read.
        // While it is present, no request is made.
        String cache = preference.getString("sList");
        if (cache != null) {
            try {
                parseCategories(MainSecurity.decrypt(preference.getString("param_dn_v"), cache).getData());
            } catch (Exception e) {
                e.printStackTrace();
                this.failed = true;
                this.errorMessage = e.getMessage();
            }
        } else {
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            // The form sends the param_1 pair, the cache version under param_4 and a fixed 0 under
            // param_5.
            RequestBody body = RequestBody.create(preference.getString("param_1") + "=" + preference.getString("param_1_v") + "&" + preference.getString("param_4") + "=" + preference.getCacheVer() + "&" + preference.getString("param_5") + "=0", mediaType);
            Request request = new Request.Builder()
                    .url(preference.getString("api_2"))
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try {
                // This is a blocking call, which is why loadCategories runs on its own thread.
                Response response = client.newCall(request).execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String content = responseBody.string();
                    String data = MainSecurity.decrypt(preference.getString("param_dn_v"), content).getData();
                    try {
                        parseCategories(data);
                        // The reply is cached still encrypted, and only after its decrypted data
                        // parsed without error.
                        preference.setString("sList", content);
                    } catch (Exception e) {
                        this.failed = true;
                        this.errorMessage = e.getMessage();
                    }
                } else {
                    this.failed = true;
                    this.errorMessage = "Null Data";
                }
            } catch (IOException e) {
                e.printStackTrace();
                this.failed = true;
                this.errorMessage = e.getMessage();
            }
        }
        // This runs on every path, so the callback fires once per startTask, possibly with
        // categories parsed before a failure.
        activity.runOnUiThread(() -> notifyData(catDataInterface));
    }

    /**
     * Each category's id, name and thumb are required. A missing one throws JSONException and
     * stops the loop, leaving the earlier categories in the list.
     */
    public final void parseCategories(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        JSONArray jsonArray = jsonObject.getJSONArray(preference.getString("param_7"));
        for (int catIndex = 0; catIndex < jsonArray.length(); catIndex++) {
            JSONObject catObject = jsonArray.getJSONObject(catIndex);
            StickerCatModel model = new StickerCatModel();
            model.category_id = catObject.getInt(preference.getString("param_8"));
            model.category_name = catObject.getString(preference.getString("param_9"));
            model.category_thumb = catObject.getString(preference.getString("param_10"));
            model.sticker_datas = parseStickers(catObject);
            categories.add(model);
        }
    }

    /**
     * Unlike parseCategories, this method catches every error itself. Any missing or mistyped
     * sticker field makes it return null for the whole category, dropping the stickers already
     * parsed, and the caller still adds the category with null sticker_datas.
     */
    public final ArrayList<StickerModel> parseStickers(JSONObject catObject) {
        ArrayList<StickerModel> stickers = new ArrayList<>();
        try {
            JSONArray stickerJsonArray = catObject.getJSONArray(preference.getString("param_61"));
            for (int stickerIndex = 0; stickerIndex < stickerJsonArray.length(); stickerIndex++) {
                JSONObject stickerObject = stickerJsonArray.getJSONObject(stickerIndex);
                StickerModel model = new StickerModel();
                model.url = stickerObject.getString(preference.getString("param_12"));
                model.category_id = stickerObject.getInt(preference.getString("param_13"));
                model.sticker_id = stickerObject.getInt(preference.getString("param_62"));
                model.sticker_name = stickerObject.getString(preference.getString("param_63"));
                model.sticker_thumb = stickerObject.getString(preference.getString("param_64"));
                model.sticker_link = stickerObject.getString(preference.getString("param_65"));
                model.width = stickerObject.getInt(preference.getString("param_23"));
                model.height = stickerObject.getInt(preference.getString("param_24"));
                model.sticker_type = stickerObject.getInt(preference.getString("param_66"));
                model.is_premium = stickerObject.getInt(preference.getString("param_25"));
                stickers.add(model);
            }
            return stickers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startTask(CatDataInterface catDataInterface) {
        // Emptied before the worker thread starts, so a repeated call does not duplicate
        // categories or report an earlier run's failure.
        categories.clear();
        failed = false;
        errorMessage = null;
        new Thread(() -> loadCategories(catDataInterface)).start();
    }

    private void notifyData(CatDataInterface catDataInterface) {
        catDataInterface.onData(categories, failed, errorMessage);
    }

    /**
     * onData receives the categories field itself, not a copy.
     */
    public interface CatDataInterface {
        void onData(ArrayList<StickerCatModel> categories, boolean failed, String errorMessage);
    }
}
