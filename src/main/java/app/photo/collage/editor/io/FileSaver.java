package app.photo.collage.editor.io;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.prefs.AdPrefs;

/** Writes a finished photo into the saved-photos folder that the home grid lists. */
public final class FileSaver {
    /** Mode 0 saves a lossless PNG, any other mode a JPEG. */
    public static final int MODE_PNG = 0;

    private FileSaver() {
    }

    /** Returns the saved file, or null when it could not be written. */
    public static File save(Bitmap bitmap, int mode) {
        File folder = new File(AdPrefs.saveFolder);
        folder.mkdirs();
        boolean png = mode == MODE_PNG;
        File file = new File(folder, "photo_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 95, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
