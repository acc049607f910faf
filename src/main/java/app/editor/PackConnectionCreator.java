package app.editor;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import java.io.IOException;

/**
 * Opens the sticker-pack downloads. The setting "packs.base.url" (a system property), when set,
 * points the pack host https://files.example/ at another server, such as one on this machine.
 */
public class PackConnectionCreator extends FileDownloadUrlConnection.Creator {
    public static final String PACK_HOST = "https://files.example/";
    public static final String BASE_URL_SETTING = "packs.base.url";

    @Override
    public FileDownloadConnection create(String url) throws IOException {
        String base = System.getProperty(BASE_URL_SETTING);
        if (base != null && url.startsWith(PACK_HOST)) {
            url = base + url.substring(PACK_HOST.length());
        }
        return super.create(url);
    }
}
