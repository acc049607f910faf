/*
 * Unpacks a zip file into a folder by streaming each entry from disk into a file of the same
 * relative name, creating folders as it goes.
 */
package app.editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a downloaded pack zip. */
public final class ZipExtractor {
    /**
     * Only static use; no instances.
     */
    private ZipExtractor() {
    }

    /** Writes every entry of zipPath under destDir, folders included. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // The entry name is joined to destDir as stored in the zip.
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before its folder entry, or the zip may hold none, so the
                // parent is created here too.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // read returns -1 at the end of the current entry, which ends this loop and
                    // moves on to the next entry.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
