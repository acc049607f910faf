package app.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import g.a0.a.a;

import java.io.File;

/**
 * Fetches one sticker pack as a zip into app-private storage and unpacks it under path. A pack
 * that is already unpacked is reported complete without any network request.
 */
public class StickerDownloader {

    public String path;


    public Context mcontext;
    public DownloadListener listener;


    public StickerDownloader(Context context){
        this.mcontext = context;
        path = mcontext.getFilesDir().toString()  + "/PhotoEditor/Sticker/";
    }




    public void setListener(DownloadListener listener){
        this.listener = listener;
    }
    public void downloadSticker(String name){
        g.a0.a.q_2.a(mcontext);
        // Bytes go to "<name>.zip.tmp" and get the ".zip" name only after the transfer finishes,
        // so a half-written file never carries the final name.
        final String tempFileName = path  + "/"+name +".zip.tmp";

        // An already extracted folder means the sticker pack is present
        final File videoTempFile = new File(tempFileName.replace(".zip.tmp", ""));
        if (videoTempFile.exists()){
            // The listener must be set before this call. On this path onComplete runs
            // synchronously, before downloadSticker returns.
            listener.onComplete();
            return;
        }

        a task = g.a0.a.q_2.e().a("https://files.example/photoup/Test/Original/NewSticker/"+name+".zip");
        task.b(tempFileName);
        task.a(true);
        task.a(new g.a0.a.i_2() {
            @Override
            public void d(a task) {

            }

            @Override
            public void a(a task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void b(a task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void c(a task, int soFarBytes, int totalBytes) {

                listener.onProgress(soFarBytes,totalBytes);

            }


            @Override
            public void b(a task) {
                try {
                    renameFile(tempFileName, tempFileName.replaceAll(".tmp", ""));
                    Log.e("fileSaveed", tempFileName.replaceAll(".tmp", ""));
                    // Unpacking into path has to produce a folder named after the pack, or the
                    // check above never skips a later download.
                    ZipExtractor.unzip(tempFileName.replaceAll(".tmp", ""), path);
                    listener.onComplete();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(a task, Throwable e) {
                try{
                    listener.onError();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

        });
        task.start();
    }
    /**
     * Renames only when both paths are non-empty; otherwise it does nothing.
     */
    public void renameFile(final String oldPath, final String newPath) {
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            oldFile.renameTo(newFile);
        }
    }
}
