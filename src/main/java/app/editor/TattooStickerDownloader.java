/*
 * Fetches a tattoo pack archive by name into the app's private files directory, extracts it, and
 * reports through the DownloadListener, which must be set first. A pack counts as present when a
 * folder with its name exists under path, and then onComplete is called at once. Otherwise
 * FileDownloader saves the archive as a .zip.tmp file, which is renamed to .zip and unzipped into
 * path when the task completes.
 */
package app.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class TattooStickerDownloader {

    /**
     * Extraction root; pack folders, temp files and archives all sit directly in it.
     */
    public String path;


    public Context mcontext;
    public DownloadListener listener;


    public TattooStickerDownloader(Context context){
        this.mcontext = context;
        path = mcontext.getFilesDir().toString()  + "/PhotoEditor/TattooSticker/";
    }




    public void setListener(DownloadListener listener){
        this.listener = listener;
    }
    public void downloadTattooSticker(String name){
        // FileDownloader is set up on every call, before a task is created.
        FileDownloader.setup(mcontext);
        // For pack n this ends in n.zip.tmp; dropping .zip.tmp gives the pack folder and dropping
        // .tmp gives the archive.
        final String tempFileName = path  + "/"+name +".zip.tmp";

        // An already extracted folder means the sticker pack is present
        final File packFolder = new File(tempFileName.replace(".zip.tmp", ""));
        if (packFolder.exists()){
            // Completion is reported synchronously and no task is created.
            listener.onComplete();
            return;
        }

        BaseDownloadTask task = FileDownloader.getImpl().create("https://files.example/photoup/Test/Original/TattooSticker/"+name+".zip");
        task.setPath(tempFileName);
        // Transfers again even if a file already sits at the temp path.
        task.setForceReDownload(true);
        task.setListener(new FileDownloadListener() {
            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                // Byte counts pass through unchanged.
                listener.onProgress(soFarBytes,totalBytes);

            }


            @Override
            public void completed(BaseDownloadTask task) {
                // Rename, unzip and onComplete share one try, so an exception from any of them,
                // even one thrown by onComplete, ends in onError.
                try {
                    renameFile(tempFileName, tempFileName.replace(".tmp", ""));
                    Log.e("fileSaveed", tempFileName.replace(".tmp", ""));
                    // Extracts into path itself; later calls skip the download only if the archive
                    // creates a folder named after the pack.
                    ZipExtractor.unzip(tempFileName.replace(".tmp", ""), path);
                    listener.onComplete();
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onError();
                }
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                try{
                    // An exception from the listener is printed rather than passed back into the
                    // download library.
                    listener.onError();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

        });
        task.start();
    }
    public void renameFile(final String oldPath, final String newPath) {
        // Does nothing when either path is null or empty.
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            oldFile.renameTo(newFile);
        }
    }
}
