package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for FileDownloader's task (see FileDownloader): GETs the URL on a worker thread into
 * the path, reporting to the listener on the main thread.
 */
public class BaseDownloadTask {
    private static final String SERVER = "https://files.example/";
    private final String url;
    private String path;
    private FileDownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BaseDownloadTask(String url) {
        String base = System.getProperty("packs.base.url");
        this.url = base != null && url.startsWith(SERVER) ? base + url.substring(SERVER.length()) : url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    /** The stand-in always downloads, as the callers ask. */
    public BaseDownloadTask setForceReDownload(boolean forceReDownload) {
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        File file = new File(path);
        main.post(() -> listener.pending(this, 0, 0));
        new Thread(() -> {
            try {
                download(file);
                main.post(() -> listener.completed(this));
            } catch (IOException e) {
                main.post(() -> listener.error(this, e));
            }
        }, "download").start();
    }

    private void download(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int soFar = 0;
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    int done = soFar;
                    main.post(() -> listener.progress(this, done, total));
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
