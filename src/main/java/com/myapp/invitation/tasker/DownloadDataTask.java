/*
 * Downloads one file described by DownloadModel into model.folder under model.name, unless a font
 * or template check finds it already present. doTask shows a loading dialog and runs downloadFile
 * on an RxJava IO thread. Back on the main thread it hides the dialog and calls onDone or onError.
 * downloadFile POSTs two form fields, also repeated as headers, with names and values taken from
 * Preference. A missing body or any status other than 200 becomes an exception that Rx routes to
 * onError.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.myapp.invitation.retrofit.DownloadModel;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadDataTask {
    public final MaterialDialog loadingDialog;
    public final Activity activity;
    public final DownloadModel model;
    public final Preference preference;

    public DownloadDataTask(Activity activity, DownloadModel model, Preference preference) {
        this.activity = activity;
        this.model = model;
        this.preference = preference;
        // One dialog per task, shown and hidden around the download.
        loadingDialog = DialogUtils.getInstance().createAnimationDialog(activity);
    }

    private ObservableSource<String> downloadFile(String s) throws Throwable {
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        StringBuilder sb = new StringBuilder();
        // The body is n0=v0&n76=uri, and model.uri is appended without URL-encoding.
        sb.append(preference.getString("param_0")).append("=").append(preference.getString("param_0_v")).append("&");
        sb.append(preference.getString("param_76")).append("=").append(model.uri);
        RequestBody body = RequestBody.create(sb.toString(), mediaType);
        Request request = new Request.Builder()
                .url(model.api)
                .method("POST", body)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader(preference.getString("param_ua"), preference.getString("param_ua_v"))
                .addHeader(preference.getString("param_fa"), "1")
                .addHeader(preference.getString("param_0"), preference.getString("param_0_v"))
                .addHeader(preference.getString("param_76"), model.uri)
                .build();
        // Closing the response, however the download ends, closes its body and the connection.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // Only 200 counts as success; any other status, for example 206 or 304, throws.
            if (responseBody != null && response.code() == HttpURLConnection.HTTP_OK) {
                InputStream input = responseBody.byteStream();
                File folder = model.folder;
                FileUtils.createFolder(folder);
                File destinationFile = new File(folder, model.name);
                // Any existing file at the destination is deleted before the new bytes are
                // written.
                FileUtils.deleteFile(destinationFile);
                // The file is closed too when the read or the write fails.
                try (OutputStream output = new FileOutputStream(destinationFile)) {
                    byte[] buffer = new byte[1024];
                    int bufferLength;
                    // read returns -1 at the end of the stream. Only bufferLength bytes are
                    // written because the last read can be partial: a 2500-byte file reads as
                    // 1024, 1024 and 452.
                    while ((bufferLength = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bufferLength);
                    }
                    output.flush();
                }
                input.close();
            } else {
                // The bare Exception carries no message; onError prints it and reports a fixed
                // text.
                throw new Exception();
            }
        }
        // The single empty value is ignored by onNext; success is signalled by onComplete.
        return Observable.just("");
    }

    public void doTask(TemplateDownloadCallback templateDownloadCallback) {
        boolean isFileExist;
        // The existence check is chosen by isFontFile. If the file exists, onDone runs
        // synchronously, with no dialog and no request.
        if (model.isFontFile) {
            isFileExist = FileUtils.checkFontFamily(activity, model.name);
        } else {
            isFileExist = FileUtils.checkTemplateExist(activity, model.name);
        }
        if (isFileExist) {
            templateDownloadCallback.onDone();
            return;
        }
        // The loader is shown before subscribing, and each terminal callback below hides it.
        DialogUtils.showLoader(loadingDialog);
        Observable.just("")
                .flatMap(this::downloadFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DialogUtils.hideLoader(loadingDialog);
                        e.printStackTrace();
                        templateDownloadCallback.onError("Something went wrong");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows the single onNext, after the file has been fully
                        // written.
                        DialogUtils.hideLoader(loadingDialog);
                        templateDownloadCallback.onDone();
                    }
                });
    }

    public interface TemplateDownloadCallback {
        void onDone();

        void onError(String error);
    }
}
