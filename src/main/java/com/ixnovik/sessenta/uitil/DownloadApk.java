/*
 * Runs the download on the shared OkHttp client and writes it to cache/update.apk. It then
 * switches to the main thread and hands the file to the installer through a FileProvider content
 * URI.
 */
package com.ixnovik.sessenta.uitil;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;
import okio.Sink;

import com.ixnovik.sessenta.ym_network.request.NetWorkRequest;

/** Downloads the file at url into the cache, then opens the package installer on it. */
public class DownloadApk {
    private final String url;
    private final Context context;

    public DownloadApk(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void start() {
        // The name is fixed, so each download overwrites the previous one.
        final File file = new File(context.getCacheDir(), "update.apk");
        NetWorkRequest.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and no install follows.
                Log.e("DownloadApk-->", "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources frees the connection and the file even when the status check
                // throws.
                try (Response r = response; Sink sink = Okio.sink(file)) {
                    // A non-2xx status throws before any body bytes are written, so install is
                    // never reached.
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    r.body().source().readAll(sink);
                }
                new Handler(Looper.getMainLooper()).post(() -> install(file));
            }
        });
    }

    private void install(File file) {
        // The authority must match a FileProvider that covers the cache directory. NEW_TASK is
        // needed because the context need not be an Activity, and the read grant lets the
        // installer open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, "com.ixnovik.sessenta.files", file),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
