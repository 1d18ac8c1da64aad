/*
 * Loads the font catalogue on a background thread and hands it to a callback on the UI thread.
 * startTask resets state and starts a thread that runs loadFonts. loadFonts parses the JSON cached
 * under fList if there is any; otherwise it posts a request, parses the reply and caches it only
 * when parsing succeeded. parseFonts turns each font_data entry into a FontModel and adds it to
 * fonts. Failures are recorded in failed and errorMessage rather than thrown, and notifyData
 * reports them together with fonts.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.myapp.invitation.custom.IndexList;
import com.myapp.invitation.retrofit.FontModel;
import com.myapp.invitation.utils.Preference;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FontsGetTasker {
    public final Activity activity;
    /**
     * Filled by parseFonts on the worker thread and read by the callback on the UI thread. Each
     * entry is added with its fontFamily.
     */
    public final IndexList<FontModel> fonts = new IndexList<>();
    public String errorMessage = null;
    public final Preference preference;
    public boolean failed = false;

    public FontsGetTasker(Activity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    private void loadFonts(CatDataInterface catDataInterface) {
        // While fList holds a value, the network branch is never taken.
        String cache = preference.getString("fList");
        if (cache != null) {
            try {
                 parseFonts(cache);
            } catch (Exception e) {
                e.printStackTrace();
                this.failed = true;
                this.errorMessage = e.getMessage();
            }
        } else {
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(preference.getString("param_2") + "=" + preference.getString("param_2_v") + "&" + preference.getString("param_4") + "=" + preference.getCacheVer(), mediaType);
            Request request = new Request.Builder()
                    .url(preference.getString("api_4"))
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try {
                // This is a blocking call, which is why loadFonts runs on its own thread.
                Response response = client.newCall(request).execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String content = responseBody.string();
                    try {
                        parseFonts(content);
                        // The reply is cached only after it parses, so a malformed reply is not
                        // reused on later runs.
                        preference.setString("fList", content);
                    } catch (Exception e) {
                        e.printStackTrace();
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
        // This runs on every path, so the callback fires once per startTask even after a failure.
        // fonts may then hold the entries parsed before the error.
        activity.runOnUiThread(() -> notifyData(catDataInterface));
    }

    /**
     * Key names come from preferences, except font_data. The premium flag is optional and defaults
     * to 0. Example: base URL b, name title, extension ttf and thumb t.png give fontFamily
     * title.ttf and thumb bt.png. A missing required key throws JSONException and stops the loop,
     * leaving the entries added so far.
     */
    public final void parseFonts(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        String baseUrl = jsonObject.getString(preference.getString("param_12"));
        JSONArray fontDatas = jsonObject.getJSONArray("font_data");
        for (int index = 0; index < fontDatas.length(); index++) {
            JSONObject fontObject = fontDatas.getJSONObject(index);
            String name = fontObject.getString(preference.getString("param_73"));
            String extension = fontObject.getString(preference.getString("param_74"));
            String thumb = fontObject.getString(preference.getString("param_75"));
            String path = fontObject.getString(preference.getString("param_76"));
            int isPremium = 0;
            if (fontObject.has(preference.getString("param_25")))
                isPremium = fontObject.getInt(preference.getString("param_25"));
            FontModel model = new FontModel();
            model.url = baseUrl;
            model.name = name;
            model.extension = extension;
            model.fontFamily = name + "." + extension;
            model.thumb = baseUrl + thumb;
            model.path = path;
            model.is_premium = isPremium;
            fonts.add(model, model.fontFamily);
        }
    }

    public void startTask(CatDataInterface catDataInterface) {
        fonts.clear();
        // The list and the error state of an earlier run are reset before the worker thread
        // starts, so parsing always fills a fresh list and only this run's failure is reported.
        failed = false;
        errorMessage = null;
        new Thread(() -> loadFonts(catDataInterface)).start();
    }

    private void notifyData(CatDataInterface catDataInterface) {
        catDataInterface.onData(fonts, failed, errorMessage);
    }

    public interface CatDataInterface {
        void onData(IndexList<FontModel> fontModels, boolean failed, String errorMessage);
    }
}
