package app.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import g.a0.a.a;

import java.io.File;

/**
 * Same flow as the sticker downloader, but packs live under TattooSticker and come from the
 * TattooSticker remote folder.
 */
public class TattooStickerDownloader {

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
        g.a0.a.q_2.a(mcontext);
        // The file is written as "<name>.zip.tmp" and only gets the ".zip" name after a finished
        // transfer, so no partial file ever carries it.
        final String tempFileName = path  + "/"+name +".zip.tmp";

        // An already extracted folder means the sticker pack is present
        final File videoTempFile = new File(tempFileName.replace(".zip.tmp", ""));
        if (videoTempFile.exists()){
            // The listener must be set beforehand. This completion fires synchronously, before
            // downloadTattooSticker returns.
            listener.onComplete();
            return;
        }

        a task = g.a0.a.q_2.e().a("https://files.example/photoup/Test/Original/TattooSticker/"+name+".zip");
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
                    // Unpacking into path must create a folder named after the pack so later calls
                    // take the early return.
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
     * Does nothing if either path is empty.
     */
    public void renameFile(final String oldPath, final String newPath) {
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            oldFile.renameTo(newFile);
        }
    }
}
