/*
 * Downloads the files a template needs but the device lacks, while a dialog shows overall
 * progress. doTask runs downloadFiles on an RxJava io thread. downloadFiles first builds
 * downloadQueue from the background image, the component images, the default font and each text
 * font, skipping any that the FileUtils checks report as present. It then fetches each entry in
 * order with a blocking OkHttp POST and writes it into that entry's folder. Progress and dialog
 * calls are posted to the UI thread, and the callback runs on the main thread once every file is
 * written or the first failure ends the run.
 */
package com.myapp.invitation.tasker;

import android.app.Activity;

import com.myapp.invitation.dialogs.DownloadDialog;
import com.myapp.invitation.retrofit.ComponentInfo;
import com.myapp.invitation.retrofit.DownloadModel;
import com.myapp.invitation.retrofit.TemplateModel;
import com.myapp.invitation.retrofit.TextInfo;
import com.myapp.invitation.utils.FileUtils;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.utils.TypeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTemplateTask {
    public final Activity activity;
    public final TemplateModel template;
    public final DownloadDialog dialog;
    public final Preference preference;
    /**
     * Files to fetch in the current run, in download order. Its size sets each file's share of the
     * progress bar, and it is rebuilt at the start of every downloadFiles call.
     */
    public final ArrayList<DownloadModel> downloadQueue = new ArrayList<>();
    /**
     * URIs already queued in this run, used to skip duplicates, so an image used by both the
     * background and a component is fetched once. The default font is added to downloadQueue
     * without being recorded here.
     */
    public final ArrayList<String> queuedUris = new ArrayList<>();

    public DownloadTemplateTask(Activity activity, TemplateModel template, Preference preference) {
        this.activity = activity;
        this.template = template;
        this.dialog = new DownloadDialog(activity);
        this.preference = preference;
    }

    /**
     * Called from the download thread. The values are captured and the dialog update runs later on
     * the UI thread, in the order the updates were posted.
     */
    private void reportProgress(long bytesRead, int bytesToRead, int step) {
        activity.runOnUiThread(() -> updateProgress(bytesRead, bytesToRead, step));
    }

    /**
     * step is the zero-based index of the file being read, so fileShare * step counts the files
     * already finished.
     */
    private void updateProgress(long bytesRead, int fileSize, int step) {
        // each queued file takes an equal share of the overall progress
        float fileShare = 100.0F / downloadQueue.size();
        // Worked example: with 4 queued files, step 2 and half of the current file read, this
        // gives 50 / 4 + 25 * 2 = 62.5.
        // With no length from the server (-1), only the finished files' share is shown.
        float progress = fileSize > 0 ? bytesRead * 100.0F / fileSize / downloadQueue.size() + fileShare * step : fileShare * step;
        dialog.setProgress(progress);
    }

    /**
     * Both paths are resolved to canonical form, so "..", "." and symbolic links are followed, and
     * the file's path must begin with the folder's path plus a separator. Example: folder
     * /data/fonts and name ../x.ttf resolve to /data/x.ttf, which does not start with
     * /data/fonts/, so the result is false. The appended separator also keeps /data/fonts2/a from
     * matching, and the folder itself gives false.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * The data argument is ignored. The method returns one empty string only so that flatMap can
     * emit an item and complete, and any exception thrown here reaches the subscriber's onError.
     */
    private ObservableSource<String> downloadFiles(String data) throws Throwable {
        downloadQueue.clear();
        queuedUris.clear();
        // Only image or texture backgrounds name a file; other background modes add nothing to the
        // queue.
        if (template.back_image_type == TypeUtils.BG_MODE_IMAGE || template.back_image_type == TypeUtils.BG_MODE_TEXTURE) {
            if (!FileUtils.checkTemplateExist(activity, template.back_image)) {
                DownloadModel downloadModel = new DownloadModel();
                downloadModel.api = preference.getString("api_6");
                downloadModel.uri = template.back_image;
                downloadModel.folder = FileUtils.getTempDataDir(activity);
                downloadModel.name = FileUtils.getFileName(downloadModel.uri);
                downloadModel.isEncrypted = true;
                if (!queuedUris.contains(template.back_image)) {
                    queuedUris.add(template.back_image);
                    downloadQueue.add(downloadModel);
                }
            }
        }
        for (int i = 0; i < template.component_info.size(); i++) {
            ComponentInfo componentInfo = template.component_info.get(i);
            // Each component image goes to the temp data dir under its URI's file name and is
            // flagged as encrypted, like the background.
            if (!FileUtils.checkTemplateExist(activity, componentInfo.st_image)) {
                DownloadModel downloadModel = new DownloadModel();
                downloadModel.api = preference.getString("api_6");
                downloadModel.uri = componentInfo.st_image;
                downloadModel.folder = FileUtils.getTempDataDir(activity);
                downloadModel.name = FileUtils.getFileName(downloadModel.uri);
                downloadModel.isEncrypted = true;
                if (!queuedUris.contains(componentInfo.st_image)) {
                    queuedUris.add(componentInfo.st_image);
                    downloadQueue.add(downloadModel);
                }
            }
        }
        // The default font is checked by the file name of its configured URI and is queued
        // whenever that check fails.
        String defaultTtf = preference.getString("default_ttf");
        if (!FileUtils.checkFontFamily(activity, FileUtils.getFileName(defaultTtf))) {
            DownloadModel downloadModel = new DownloadModel();
            downloadModel.api = preference.getString("api_7");
            downloadModel.uri = defaultTtf;
            downloadModel.folder = FileUtils.getFontDir(activity);
            downloadModel.name = FileUtils.getFileName(defaultTtf);
            downloadQueue.add(downloadModel);
        }
        for (int i = 0; i < template.text_info.size(); i++) {
            TextInfo textInfo = template.text_info.get(i);
            // Text fonts are requested by appending the font family to the default_ttf_base value,
            // and are saved in the font dir under the bare family name.
            if (!FileUtils.checkFontFamily(activity, textInfo.font_family)) {
                DownloadModel downloadModel = new DownloadModel();
                downloadModel.api = preference.getString("api_7");
                downloadModel.uri = preference.getString("default_ttf_base") + textInfo.font_family;
                downloadModel.folder = FileUtils.getFontDir(activity);
                downloadModel.name = textInfo.font_family;
                if (!queuedUris.contains(preference.getString("default_ttf_base") + textInfo.font_family)) {
                    queuedUris.add(preference.getString("default_ttf_base") + textInfo.font_family);
                    downloadQueue.add(downloadModel);
                }
            }
        }
        // The dialog is shown only when something must be fetched. With an empty queue the loop is
        // skipped and the observable completes at once.
        if (downloadQueue.size() != 0) {
            activity.runOnUiThread(dialog::show);
        }
        for (int index = 0; index < downloadQueue.size(); index++) {
            DownloadModel model = downloadQueue.get(index);
            // A new client and request are built for each file. The body and headers carry the
            // file's URI under the param_76 key read from preferences.
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(preference.getString("param_0") + "=" + preference.getString("param_0_v") + "&" + preference.getString("param_76") + "=" + model.uri, mediaType);
            Request request = new Request.Builder()
                    .url(model.api)
                    .method("POST", body)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader(preference.getString("param_ua"), preference.getString("param_ua_v"))
                    .addHeader(preference.getString("param_fa"), "1")
                    .addHeader(preference.getString("param_0"), preference.getString("param_0_v"))
                    .addHeader(preference.getString("param_76"), model.uri)
                    .build();
            // This is a synchronous call, so it must stay off the main thread. Closing the
            // response, however the download ends, closes its body and releases the connection.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                // A status other than 200 or a missing body ends the whole run. Files written
                // earlier in the loop stay on disk.
                if (responseBody != null && response.code() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = responseBody.byteStream();
                    File folder = model.folder;
                    FileUtils.createFolder(folder);
                    File file = new File(folder, model.name);
                    // A name that resolves outside its folder stops the run before any file is
                    // deleted or created.
                    if (!isInsideFolder(folder, file)) {
                        responseBody.close();
                        throw new Exception();
                    }
                    FileUtils.deleteFile(file);
                    // contentLength returns -1 when the length is unknown. The int cast keeps that
                    // value, and updateProgress treats it as having no length.
                    int fileSize = (int) responseBody.contentLength();
                    // The file is closed too when the read or the write fails.
                    try (OutputStream stream = new FileOutputStream(file)) {
                        int read;
                        long bytesRead = 0L;
                        byte[] buffer = new byte[1024];
                        while (true) {
                            read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            // The running total is reported before each chunk is written. index
                            // serves as the step, so every finished file counts in full.
                            reportProgress(bytesRead += read, fileSize, index);
                            stream.write(buffer, 0, read);
                        }
                        stream.flush();
                    }
                    inputStream.close();
                } else {
                    throw new Exception();
                }
            }
        }
        return Observable.just("");
    }

    /**
     * Starts the download and returns at once. subscribeOn runs downloadFiles on an io thread, and
     * observeOn moves onError and onComplete to the main thread. There the dialog is dismissed
     * whether or not it was shown, and exactly one callback method fires.
     */
    public void doTask(TemplateDownloadCallback callback) {
        Observable.just("")
                .flatMap(this::downloadFiles)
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
                        // The exception's own message is not passed on; the callback always gets
                        // the same fixed text.
                        e.printStackTrace();
                        dialog.dismiss();
                        callback.onError("Something went wrong");
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        callback.onDone();
                    }
                });
    }

    public interface TemplateDownloadCallback {
        void onDone();

        void onError(String msg);
    }
}
