/*
 * Loads background categories, each with its list of backgrounds, on a worker thread and reports
 * the result to a callback on the UI thread. It first tries the encrypted response cached under
 * "bList" in Preference. Only when that is absent does it POST a form, whose field names, values
 * and URL also come from Preference, and then decrypt and parse the reply. The raw reply is cached
 * only after a successful parse. Results collect in categories, and hasError and errorMessage are
 * reset by each startTask and passed with that list to CatDataInterface.onData.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.myapp.invitation.retrofit.BackgroundCatModel;
import com.myapp.invitation.retrofit.BackgroundModel;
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

public class BackgroundGetTasker {
    public final Activity activity;
    public final Preference preference;
    /**
     * Filled on the worker thread, then handed by reference to onData; the next startTask clears
     * this same list object.
     */
    public final ArrayList<BackgroundCatModel> categories = new ArrayList<>();
    public boolean hasError = false;
    public String errorMessage = null;
    public BackgroundGetTasker(Activity activity, Preference preference) {
        this.activity = activity;
        this.preference = preference;
    }
    public void startTask(CatDataInterface catDataInterface) {
        // Cleared so a repeated run does not append to the previous result.
        categories.clear();
        // Only this run's failure is reported.
        hasError = false;
        errorMessage = null;
        new Thread(() -> fetchCategories(catDataInterface)).start();
    }
    private void fetchCategories(CatDataInterface catDataInterface) {
        // The cached value is the raw encrypted reply and is decrypted with the same "param_dn_v"
        // key as a fresh one.
        String jsonResponse = preference.getString("bList");
        if (jsonResponse != null) {
            try {
                parseCategories(MainSecurity.decrypt(preference.getString("param_dn_v"), jsonResponse).getData());
            } catch (Exception e) {
                e.printStackTrace();
                hasError = true;
                errorMessage = e.getMessage();
            }
        } else {
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            StringBuilder postData = new StringBuilder();
            // The body has the form n1=v1&n4=cacheVer&n5=0, where the names and v1 come from
            // Preference. Names and values are not URL-encoded here.
            postData.append(preference.getString("param_1")).append("=").append(preference.getString("param_1_v")).append("&");
            postData.append(preference.getString("param_4")).append("=").append(preference.getCacheVer()).append("&");
            postData.append(preference.getString("param_5")).append("=").append(0);
            RequestBody body = RequestBody.create(postData.toString(), mediaType);
            Request request = new Request.Builder()
                    .url(preference.getString("api_3"))
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try {
                Response response = client.newCall(request).execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    jsonResponse = responseBody.string();
                    String json = MainSecurity.decrypt(preference.getString("param_dn_v"), jsonResponse).getData();
                    try {
                        parseCategories(json);
                        // The raw encrypted reply, not the decrypted JSON, is cached, and only
                        // once parsing succeeded, so the cached path decrypts it again next time.
                        preference.setString("bList", jsonResponse);
                    } catch (Exception e) {
                        hasError = true;
                        errorMessage = e.getMessage();
                    }
                } else {
                    hasError = true;
                    errorMessage = "Null Data";
                }
            } catch (IOException e) {
                e.printStackTrace();
                hasError = true;
                errorMessage = e.getMessage();
            }
        }
        // The callback is posted back to the UI thread because this method runs on the worker
        // thread started in startTask.
        activity.runOnUiThread(() -> deliverData(catDataInterface));
    }
    public final void parseCategories(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // The JSON keys are looked up in Preference. getJSONArray or the getters below throw
        // JSONException when a key is missing, which aborts the parse after the categories already
        // added.
        JSONArray catArray = jsonObject.getJSONArray(preference.getString("param_7"));
        for (int i = 0; i < catArray.length(); i++) {
            JSONObject catObject = catArray.getJSONObject(i);
            BackgroundCatModel model = new BackgroundCatModel();
            model.category_id = catObject.getInt(preference.getString("param_8"));
            model.category_name = catObject.getString(preference.getString("param_9"));
            model.category_thumb = catObject.getString(preference.getString("param_10"));
            // parseBackgrounds returns null on any bad entry, so a category gets null rather than
            // a partial list, and parsing of the other categories continues.
            model.backgroundModels = parseBackgrounds(catObject);
            categories.add(model);
        }
    }
    public final ArrayList<BackgroundModel> parseBackgrounds(JSONObject catObject) {
        ArrayList<BackgroundModel> backgroundModels = new ArrayList<>();
        try {
            JSONArray backgroundArray = catObject.getJSONArray(preference.getString("param_67"));
            for (int j = 0; j < backgroundArray.length(); j++) {
                JSONObject backgroundObject = backgroundArray.getJSONObject(j);
                BackgroundModel backgroundModel = new BackgroundModel();
                backgroundModel.url = backgroundObject.getString(preference.getString("param_12"));
                backgroundModel.category_id = backgroundObject.getInt(preference.getString("param_13"));
                backgroundModel.background_id = backgroundObject.getInt(preference.getString("param_68"));
                backgroundModel.background_name = backgroundObject.getString(preference.getString("param_69"));
                backgroundModel.background_thumb = backgroundObject.getString(preference.getString("param_70"));
                backgroundModel.background_link = backgroundObject.getString(preference.getString("param_71"));
                backgroundModel.background_type = backgroundObject.getInt(preference.getString("param_72"));
                backgroundModel.width = backgroundObject.getInt(preference.getString("param_23"));
                backgroundModel.height = backgroundObject.getInt(preference.getString("param_24"));
                backgroundModel.is_premium = backgroundObject.getInt(preference.getString("param_25"));

                backgroundModels.add(backgroundModel);
            }
            return backgroundModels;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private void deliverData(CatDataInterface catDataInterface) {
        catDataInterface.onData(categories, hasError, errorMessage);
    }
    public interface CatDataInterface {
        void onData(ArrayList<BackgroundCatModel> categories, boolean hasError, String errorMessage);
    }
}
