package app.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import g.a0.a.a;

import java.io.File;

/**
 * Same flow as the sticker downloader, but packs live under LightRaySticker and come from the
 * LightRay remote folder.
 */
public class LightRayStickerDownloader {

    public String path;


    public Context mcontext;
    public DownloadListener listener;


    public LightRayStickerDownloader(Context context){
        this.mcontext = context;
        path = mcontext.getFilesDir().toString()  + "/PhotoEditor/LightRaySticker/";

Log.d("DownloadStickerLightRay", "DownloadStickerLightRay: path "+path);
    }




    public void setListener(DownloadListener listener){
        this.listener = listener;
    }
    public void downloadLightRaySticker(String name){
        g.a0.a.q_2.a(mcontext);
        // The download lands in "<name>.zip.tmp" and is renamed to "<name>.zip" only once it has
        // finished, so the final name never points at a partial file.
        final String tempFileName = path  + "/"+name +".zip.tmp";

        // An already extracted folder means the sticker pack is present
        final File videoTempFile = new File(tempFileName.replace(".zip.tmp", ""));
        if (videoTempFile.exists()){
            // The listener must already be set. Here onComplete fires synchronously, before
            // downloadLightRaySticker returns.
            listener.onComplete();
            return;
        }

        a task = g.a0.a.q_2.e().a("https://files.example/photoup/Test/Original/LightRay/"+name+".zip");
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
                    // The zip is unpacked into path. It must yield a folder named after the pack
                    // for the existence check to skip repeat downloads.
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
     * Has no effect when either path is empty.
     */
    public void renameFile(final String oldPath, final String newPath) {
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            oldFile.renameTo(newFile);
        }
    }


}
