/*
 * Sends one form-encoded POST on an RxJava IO thread and passes the response text to
 * CustomAdCallback on the main thread. The only field has its name from Preference "param_6" and a
 * fixed package-name string as its value, and the URL comes from "api_5". postRequest catches
 * exceptions and turns them into the literal string "error" instead of an Rx error, so the
 * callback receives either the response body or "error".
 */
package com.myapp.invitation.tasker;

import com.myapp.invitation.utils.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class CustomAdCallTask {

    public final Preference preference;

    public CustomAdCallTask(Preference preference) {
        this.preference = preference;
    }

    /**
     * Returns a one-item Observable so it can be used inside flatMap.
     */
    private ObservableSource<String> postRequest(String input) throws Throwable {
        String response;
        URL url;
        HttpURLConnection conn = null;
        try {
            url = new URL(preference.getString("api_5"));
            conn = (HttpURLConnection) url.openConnection();
            // setDoOutput(true) makes HttpURLConnection send a POST unless told otherwise.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            JSONObject postDataParams = new JSONObject();

            postDataParams.put(preference.getString("param_6"), "com.example.invitation");


            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            // The body must be written before getInputStream, which sends the request and opens
            // the response; output cannot be written after that.
            writer.write(getPostDataString(postDataParams));

            writer.flush();
            writer.close();
            os.close();

            // getInputStream throws IOException for HTTP error statuses, so those replies also end
            // as "error".
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = in.readLine()) != null) {

                // readLine strips line terminators, so a multi-line body is joined into one line.
                sb.append(line);
            }

            in.close();
            response = sb.toString();

            return Observable.just(response);
        } catch (Exception e) {
            System.out.println("MainActivity.LongOperation.doInBackground()" + e);
            // Every caught exception becomes this same string, which callers cannot tell apart
            // from a server reply whose body is "error".
            response = "error";
        } finally {
            // Also closes the streams a failed write or read left open.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return Observable.just(response);
    }

    public void doTask(CustomAdCallback customAdCallback) {
        // The empty seed value only triggers flatMap, so postRequest runs when subscribed, on the
        // IO scheduler given by subscribeOn.
        Observable.just("")
                .flatMap(this::postRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Only onNext forwards to the callback.
                        customAdCallback.onResult(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds key=value pairs joined by "&", with both sides URL-encoded as UTF-8 in the
     * JSONObject's key order. For example, {"a b":"c&d"} gives "a+b=c%26d", and an empty object
     * gives "".
     */
    public String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }
    public interface CustomAdCallback {
        void onResult(String response);
    }
}
