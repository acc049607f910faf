/*
 * Callbacks a pack downloader uses to report byte progress, then completion or failure.
 */
package app.editor;

public interface DownloadListener {
    void onComplete();
    void onError();
    void onProgress(int soFarBytes, int total);

}
