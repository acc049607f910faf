/*
 * Downloads a sticker pack from a local PackServer through FileDownloader and checks it is
 * unpacked. A second request for the same pack then completes at once. setUp points
 * PackConnectionCreator at the server through a system property and tearDown removes it.
 * runDownloads starts the download service itself and polls until the listener records an outcome.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.packs.PackServer;

/** A sticker pack comes from the pack server (on loopback) through FileDownloader and is unpacked. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {
    /**
     * Started fresh for each test and stopped in tearDown. The test also stops it early, so stop
     * must tolerate being called twice.
     */
    private PackServer server;
    /**
     * A one-element array so the anonymous listener can change the value. It stays "none" until
     * complete or error.
     */
    private final String[] state = {"none"};

    @Before
    public void setUp() throws Exception {
        server = new PackServer().start();
        System.setProperty(PackConnectionCreator.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(PackConnectionCreator.BASE_URL_SETTING);
    }

    DownloadListener recorder() {
        return new DownloadListener() {
            public void onComplete() { state[0] = "complete"; }
            public void onError() { state[0] = "error"; }
            public void onProgress(int soFarBytes, int total) { }
        };
    }

    /** Android runs the download service the library starts; under Robolectric the test does. */
    void runDownloads() throws InterruptedException {
        // Creates the shared download service and sends it one start command with flags 0 and
        // startId 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
        // Polls at most 100 times: 50 ms of real sleep plus 50 ms of looper time each, about 5 s
        // of sleep in all. It stops as soon as state leaves "none".
        for (int i = 0; i < 100 && state[0].equals("none"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aPackIsDownloadedAndUnpackedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StickerDownloader downloader = new StickerDownloader(app);
        downloader.setListener(recorder());
        downloader.downloadSticker("StickerAvatar");
        runDownloads();
        assertEquals("complete", state[0]);
        // The pack name is also the name of the unpack folder under downloader.path.
        File[] images = new File(downloader.path, "StickerAvatar").listFiles();
        assertTrue(images.length > 0);

        // unpacked already: complete at once, with the server gone
        server.stop();
        // Reset, so that a "complete" here can only come from the second call.
        state[0] = "none";
        downloader.downloadSticker("StickerAvatar");
        // Checked without runDownloads: the already-unpacked pack reports complete synchronously.
        assertEquals("complete", state[0]);
    }
}
