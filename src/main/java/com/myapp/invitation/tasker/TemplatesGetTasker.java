/*
 * Loads template categories, either from a response string cached in Preference or by POSTing to
 * an endpoint read from Preference, and turns the decrypted JSON into TemplateCatModel objects,
 * each holding TemplateModel entries with their ComponentInfo and TextInfo lists. startTask resets
 * the shared categories list and error fields, then runs fetchTemplates on a new thread.
 * fetchTemplates fills them through parseCategories, which calls parseTemplates, which calls
 * parseComponents and parseTexts for each template. Every JSON key, and every request parameter
 * name and most values, is looked up in Preference by a fixed key name rather than written in the
 * code. The result goes back through CatDataInterface on the UI thread.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.myapp.invitation.retrofit.ComponentInfo;
import com.myapp.invitation.retrofit.TemplateCatModel;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.retrofit.TextInfo;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.security.MainSecurity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplatesGetTasker {

    /**
     * activity is used here only to post the result to the UI thread. preferences supplies the
     * cache, the request parameters, the endpoint and every JSON field name.
     */
    public final Activity activity;
    public final Preference preferences;

    /**
     * parseCategories fills this list in place, and the callback receives this same instance, so
     * the worker thread and the listener share it. Categories parsed before a failure stay in it.
     */
    public final ArrayList<TemplateCatModel> categories = new ArrayList<>();
    /**
     * At most one failure is recorded per run. errorMessage holds the exception's message, which
     * may itself be null, or the fixed text "Null Data".
     */
    public String errorMessage = null;
    public boolean hasError = false;

    public TemplatesGetTasker(Activity activity, Preference preference) {
        this.activity = activity;
        this.preferences = preference;
    }

    /**
     * Receives the shared list with the error flag and message. A non-empty list can arrive with
     * err true when parsing stopped partway through.
     */
    public interface CatDataInterface {
        void onData(ArrayList<TemplateCatModel> categories, boolean err, String errMsg);
    }

    /**
     * Runs on the worker thread started by startTask. A non-null "tList" entry means an earlier
     * response was cached, so no request is made. The cached value is the raw response, so it goes
     * through the same decrypt step as a fresh one.
     */
    private void fetchTemplates(final CatDataInterface catDataInterface) {
        String cache = preferences.getString("tList");
        if (cache != null){
            try {
                // Uses the same stored "param_dn_v" value as the network branch and parses the
                // text returned by getData().
                parseCategories(MainSecurity.decrypt(preferences.getString("param_dn_v"), cache).getData());
            } catch (Exception e) {
                e.printStackTrace();
                hasError = true;
                errorMessage = e.getMessage();
            }
        } else {
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            // Builds a form body of four name=value pairs joined by '&'. The names and the first
            // two values come from Preference, the third value is getCacheVer(), and the last
            // value is the literal 0.
            String postData = preferences.getString("param_1") + "=" + preferences.getString("param_1_v") +
                    "&" + preferences.getString("param_3") + "=" + preferences.getString("param_3_v") +
                    "&" + preferences.getString("param_4") + "=" + preferences.getCacheVer() +
                    "&" + preferences.getString("param_5") + "=" + 0;
            RequestBody body = RequestBody.create(postData, mediaType);
            Request request = new Request.Builder()
                    .url(preferences.getString("api_1"))
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            try {
                // execute() blocks until the reply arrives, which is why this method runs off the
                // UI thread.
                ResponseBody responseBody = client.newCall(request).execute().body();
                if (responseBody != null) {
                    String responseData = responseBody.string();
                    String data = MainSecurity.decrypt(preferences.getString("param_dn_v"), responseData).getData();
                    try {
                        parseCategories(data);
                        // Caches the raw response, not the decrypted text, and only after parsing
                        // succeeds. A response that fails to parse is therefore requested again on
                        // the next run instead of being read from the cache.
                        preferences.setString("tList", responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasError = true;
                        errorMessage = e.getMessage();
                    }
                } else {
                    // A null body is reported with a fixed message, and nothing is cached.
                    hasError = true;
                    errorMessage = "Null Data";
                }
            } catch (IOException e) {
                e.printStackTrace();
                hasError = true;
                errorMessage = e.getMessage();
            }
        }
        // Reached after either branch, so the listener is called on the UI thread with whatever
        // categories were parsed, together with the error state.
        activity.runOnUiThread(() -> notifyData(catDataInterface));
    }

    /**
     * Reads one template's component array into ComponentInfo objects in array order. Position,
     * size and rotation arrive as strings and go through Float.parseFloat. Opacity arrives as an
     * integer percentage and is scaled to 0..255 with integer math: 50 becomes 50*255/100 =
     * 12750/100 = 127. Any missing key or bad number makes the method return null instead of a
     * partial list.
     */
    public final ArrayList<ComponentInfo> parseComponents(JSONObject jsonObject) {
        final ArrayList<ComponentInfo> list = new ArrayList<>();
        try {
            JSONArray component_data_array = jsonObject.getJSONArray(preferences.getString("param_27"));
            for (int i = 0; i < component_data_array.length(); i++) {
                JSONObject temp_jsonObject = component_data_array.getJSONObject(i);
                ComponentInfo componentInfo = new ComponentInfo();
                componentInfo.st_image = temp_jsonObject.getString(preferences.getString("param_28"));
                componentInfo.st_x_pos = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_29")));
                componentInfo.st_y_pos = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_30")));
                componentInfo.st_width = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_31")));
                componentInfo.st_height = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_32")));
                componentInfo.st_rotation = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_33")));
                componentInfo.st_opacity = temp_jsonObject.getInt(preferences.getString("param_34")) * 255 / 100;
                componentInfo.st_type = temp_jsonObject.getInt(preferences.getString("param_35"));
                componentInfo.st_color = temp_jsonObject.getString(preferences.getString("param_36"));
                // st_color and def_st_color both start from the same JSON value.
                componentInfo.def_st_color = temp_jsonObject.getString(preferences.getString("param_36"));
                componentInfo.st_resize = temp_jsonObject.getInt(preferences.getString("param_37"));
                // The lock type key is optional. When it is absent, st_lock_type keeps the default
                // that ComponentInfo gives it.
                if (temp_jsonObject.has(preferences.getString("param_38"))) {
                    componentInfo.st_lock_type = temp_jsonObject.getInt(preferences.getString("param_38"));
                }
                componentInfo.st_order = temp_jsonObject.getInt(preferences.getString("param_39"));
                list.add(componentInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * Unlike the other parse methods, this one lets JSONException propagate, so fetchTemplates
     * records the error. Categories added before the failing entry remain in the list. Failures
     * inside a category do not stop it, because parseTemplates returns null instead of throwing,
     * which leaves template_model null.
     */
    public final void parseCategories(String json) throws JSONException {
        JSONObject jsonObjectData = new JSONObject(json);
        JSONArray categories = jsonObjectData.getJSONArray(preferences.getString("param_7"));
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            TemplateCatModel catModel = new TemplateCatModel();
            catModel.category_id = category.getInt(preferences.getString("param_8"));
            catModel.category_name = category.getString(preferences.getString("param_9"));
            catModel.category_thumb = category.getString(preferences.getString("param_10"));
            catModel.template_model = parseTemplates(category);
            // Appends to the field rather than to a local list, which is why startTask clears the
            // field before each run.
            this.categories.add(catModel);
        }
    }

    /**
     * Returns null rather than a partial list if any template entry has a missing key or a wrong
     * type. A null component_info or text_info from the nested parsers does not count as a failure
     * here.
     */
    public final ArrayList<TemplateModel> parseTemplates(JSONObject category) {
        final ArrayList<TemplateModel> list = new ArrayList<>();
        try {
            JSONArray template_data_array = category.getJSONArray(preferences.getString("param_11"));
            for (int i = 0; i < template_data_array.length(); i++) {
                JSONObject temp_jsonObject = template_data_array.getJSONObject(i);
                TemplateModel model = new TemplateModel();
                model.url = temp_jsonObject.getString(preferences.getString("param_12"));
                model.category_id = temp_jsonObject.getInt(preferences.getString("param_13"));
                model.template_id = temp_jsonObject.getInt(preferences.getString("param_14"));
                model.template_name = temp_jsonObject.getString(preferences.getString("param_15"));
                model.template_thumb = temp_jsonObject.getString(preferences.getString("param_16"));
                model.back_image_type = temp_jsonObject.getInt(preferences.getString("param_17"));
                model.back_image = temp_jsonObject.getString(preferences.getString("param_18"));
                model.back_color = temp_jsonObject.getString(preferences.getString("param_19"));
                model.grad_angle = temp_jsonObject.getInt(preferences.getString("param_20"));
                model.grad_ratio = temp_jsonObject.getInt(preferences.getString("param_21"));
                model.ratio = temp_jsonObject.getString(preferences.getString("param_22"));
                model.width = temp_jsonObject.getInt(preferences.getString("param_23"));
                model.height = temp_jsonObject.getInt(preferences.getString("param_24"));
                model.is_premium = temp_jsonObject.getInt(preferences.getString("param_25"));
                model.status = temp_jsonObject.getInt(preferences.getString("param_26"));
                model.component_info = parseComponents(temp_jsonObject);
                model.text_info = parseTexts(temp_jsonObject);
                list.add(model);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same pattern as parseComponents: numbers given as strings go through
     * Float.parseFloat, integers go through getInt, and any failure returns null for the whole
     * text list. txt_opacity is stored as read, without the 0..255 scaling applied to components.
     */
    public final ArrayList<TextInfo> parseTexts(JSONObject jsonObject) {
        final ArrayList<TextInfo> list = new ArrayList<>();
        try {
            JSONArray text_data_array = jsonObject.getJSONArray(preferences.getString("param_40"));
            for (int i = 0; i < text_data_array.length(); i++) {
                JSONObject temp_jsonObject = text_data_array.getJSONObject(i);
                TextInfo textInfo = new TextInfo();
                textInfo.text = temp_jsonObject.getString(preferences.getString("param_41"));
                textInfo.font_family = temp_jsonObject.getString(preferences.getString("param_42"));
                textInfo.txt_align = temp_jsonObject.getInt(preferences.getString("param_43"));
                textInfo.is_editable = temp_jsonObject.getInt(preferences.getString("param_44"));
                textInfo.editable_title = temp_jsonObject.getString(preferences.getString("param_45"));
                textInfo.txt_size = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_46")));
                textInfo.txt_color = temp_jsonObject.getString(preferences.getString("param_47"));
                textInfo.txt_width = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_48")));
                textInfo.txt_height = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_49")));
                textInfo.txt_x_pos = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_50")));
                textInfo.txt_y_pos = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_51")));
                textInfo.line_spacing = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_52")));
                textInfo.lineSpaceMultiplier = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_53")));
                textInfo.word_spacing = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_54")));
                textInfo.txt_curve = temp_jsonObject.getInt(preferences.getString("param_55"));
                textInfo.txt_rotation = Float.parseFloat(temp_jsonObject.getString(preferences.getString("param_56")));
                textInfo.txt_opacity = temp_jsonObject.getInt(preferences.getString("param_57"));
                textInfo.txt_order = temp_jsonObject.getInt(preferences.getString("param_58"));
                // The layer effects key and the color alpha key are optional. When they are
                // missing, the TextInfo defaults stay in place.
                if (temp_jsonObject.has(preferences.getString("param_59"))) {
                    textInfo.layer_effects = temp_jsonObject.getString(preferences.getString("param_59"));
                }
                if (temp_jsonObject.has(preferences.getString("param_60"))) {
                    textInfo.txt_color_alpha = temp_jsonObject.getInt(preferences.getString("param_60"));
                }
                list.add(textInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * The same categories list and error flags serve every run, so overlapping calls would
     * interleave results in one list. Each run starts from an empty list and no error.
     */
    public void startTask(final CatDataInterface catDataInterface) {
        categories.clear();
        hasError = false;
        errorMessage = null;
        // fetchTemplates blocks on network I/O, so it runs off the caller's thread and reports
        // back through runOnUiThread.
        new Thread(() -> fetchTemplates(catDataInterface)).start();
    }

    /**
     * Called only from the UI-thread post at the end of fetchTemplates.
     */
    private void notifyData(final CatDataInterface catDataInterface) {
        catDataInterface.onData(categories, hasError, errorMessage);
    }

}
