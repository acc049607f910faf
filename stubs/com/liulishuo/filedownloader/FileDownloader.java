package com.liulishuo.filedownloader;

import android.content.Context;

/**
 * Stand-in for FileDownloader (com.liulishuo.filedownloader), whose download service can't be had
 * here. Only the calls the pack downloaders make: setup, getImpl and create. The download itself
 * is BaseDownloadTask's: plain HTTP on a worker thread, callbacks on the main thread. The system
 * property "packs.base.url" (e.g. http://127.0.0.1:PORT/) replaces the https://files.example/
 * prefix of every URL, so the packs come from the loopback pack server (app.packs.PackServer).
 */
public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    private FileDownloader() {
    }

    /** The real library binds its service here; the stand-in needs nothing. */
    public static void setup(Context context) {
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }
}
