/*
 * Robolectric tests for AppUtils. Before each test a local HttpServer starts on a free port,
 * serving fixed bytes at /media/clip.mp4 and a 404 at /missing. Downloads are checked through the
 * toast posted to the main looper and the file left under external storage. The other tests check
 * that progress dialogs do not stack across the method names that show and hide them, and that
 * opening a missing package only toasts.
 */
package app.ui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import white.allvideo.videodownloader.saver.R;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Known bytes, so the saved file can be compared with them byte for byte.
     */
    private static final byte[] MEDIA = "fake mp4 bytes".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The static dialog is reset so a dialog from one test cannot carry into the next.
        AppUtils.progressDialog = null;
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media/clip.mp4", exchange -> {
            // The declared length equals the body's byte count, so the client gets a complete body
            // of known size.
            exchange.sendResponseHeaders(200, MEDIA.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(MEDIA);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, releasing the port between tests.
        server.stop(0);
    }

    private String url(String path) {
        // The port is read back from the server because it was chosen by the system when the
        // server bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until the download's toast arrives. */
    private String awaitToast() throws InterruptedException {
        // Waits at most 10 seconds, sleeping 20 ms per round and idling the main looper so posted
        // toasts get shown. The assert below fails the test if none arrives.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no toast after the download", ShadowToast.getLatestToast());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void downloadLandsInTheNamedFolderUnderTheNamedFile() throws Exception {
        // The file name is passed whole, extension included, and the folder is resolved under
        // external storage.
        AppUtils.downloadFile(url("/media/clip.mp4"), "/StatusSaver/Moj/", app, "moj_1.mp4");

        String toast = awaitToast();
        File saved = new File(Environment.getExternalStorageDirectory() + "/StatusSaver/Moj/moj_1.mp4");
        assertTrue(saved.isFile());
        assertArrayEquals(MEDIA, Files.readAllBytes(saved.toPath()));
        // The success toast carries the saved file's full path, formatted into
        // R.string.download_saved.
        assertEquals(app.getString(R.string.download_saved, saved.getPath()), toast);
    }

    @Test
    public void failedDownloadLeavesNoFileAndSaysSo() throws Exception {
        // This uses startDownload, where the test above uses downloadFile; both take the url,
        // folder, context and file name in that order.
        AppUtils.startDownload(url("/missing"), "/StatusSaver/Insta/", app, "story_1.png");

        assertEquals(app.getString(R.string.download_failed), awaitToast());
        assertFalse(new File(Environment.getExternalStorageDirectory() + "/StatusSaver/Insta/story_1.png").exists());
    }

    @Test
    public void secondProgressShowDoesNotStackAndHideClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AppUtils.showProgress(activity);
        // The second show, through the other method name, must reuse the open dialog, so only one
        // dialog is counted as shown.
        AppUtils.showProgressDialog(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        // Hidden under another of its names, as the screens do.
        AppUtils.dismissProgressDialog();
        assertFalse(shown.isShowing());
        // After hiding, a new show creates a fresh dialog, which makes two shown in all.
        AppUtils.showProgress(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void openAppOfMissingPackageToastsNotAvailable() {
        // The package is not installed under Robolectric, so the call must show a toast and start
        // nothing.
        AppUtils.openApp(app, "com.example.not.installed");

        assertEquals(app.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
