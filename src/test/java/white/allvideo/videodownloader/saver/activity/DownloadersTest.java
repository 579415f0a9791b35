/*
 * Tests the five link-download screens (Meta_MojActivity, Meta_RoposoActivity, Meta_JoshActivity,
 * Meta_MitronActivity and Meta_TwitterActivity) against a local HTTP server that serves files from
 * stubs/data; the app learns its base URL from the "app.server" system property. A screen is
 * opened with the link in the "CopyIntent" extra and its download button is tapped. awaitSaved
 * then polls the main looper until a "Saved to" toast appears and compares the one file under
 * StatusSaver/<folder> byte for byte with the served media, and assertListed opens the screen
 * again to check that its saved-files list shows that file. Other tests cover rejected links and
 * their toasts, the how-to sheet and the open-app button, clipboard paste, and extractTweetId.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.ui.utils.AppUtils;
import statussaver.app.core.base.fragments.MojFragment;
import stubs.server.StandInServer;
import white.allvideo.videodownloader.saver.R;

/** The five link downloaders against the local stand-in server, their rejections, and the tweet id rule. */
@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the address actually bound.
        server = StandInServer.start(Paths.get("stubs/data"), 0);
        // Set before any screen is opened and cleared in tearDown, so the property never outlives
        // the server it names.
        System.setProperty("app.server", server.url());
        // progressDialog is a static field shared by every screen and test, so it is reset here to
        // keep the null checks below from seeing a dialog left by an earlier test.
        AppUtils.progressDialog = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("app.server");
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String link) {
        // "CopyIntent" carries the link that the screen puts in its input field, as the asserts on
        // input() show.
        Intent intent = new Intent().putExtra("CopyIntent", link);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static EditText input(Activity activity) {
        return activity.findViewById(R.id.et_text);
    }

    private static void click(Activity activity) {
        TestSupport.tap(activity.findViewById(R.id.login_btn1));
        // Idles after the tap so the click's posted work has started before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the saved toast, then returns the one file of the folder, checked against the served media. */
    private static File awaitSaved(String folder, String prefix, String media) throws Exception {
        // Polls up to 300 times at 50 ms, about 15 seconds, because the download runs off the main
        // thread and reports back only through the toast.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith("Saved to")) {
                File[] files = new File(Environment.getExternalStorageDirectory(), "StatusSaver/" + folder).listFiles();
                assertEquals(1, files.length);
                // The name must be the prefix, an underscore, digits and .mp4, for example
                // "moj_123.mp4"; the name is passed as the failure message.
                assertTrue(files[0].getName(), files[0].getName().matches(prefix + "_\\d+\\.mp4"));
                assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media", media)), Files.readAllBytes(files[0].toPath()));
                return files[0];
            }
            Thread.sleep(50);
        }
        // fail throws AssertionError; the return after it exists only because Java requires a
        // return on every path.
        fail("nothing saved under " + folder + ", last toast: " + ShadowToast.getTextOfLatestToast());
        return null;
    }

    /** A screen opened afterwards lists the saved file in its saved-files tab. */
    private static void assertListed(Class<? extends AppCompatActivity> screen, File file) {
        AppCompatActivity activity = open(screen, "");
        // Assumes the saved-files list is the first fragment the reopened screen holds.
        MojFragment list = (MojFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, list.files.size());
        assertEquals(file.getAbsolutePath(), list.files.get(0).getAbsolutePath());
    }

    @Test
    public void mojLinkIsResolvedAndSaved() throws Exception {
        Meta_MojActivity moj = open(Meta_MojActivity.class, "https://mojapp.in/@someone/video/none9");
        click(moj);
        // Waits up to 200 rounds of 50 ms for the progress dialog to be cleared, which signals
        // that the server's reply was handled.
        for (int i = 0; i < 200 && AppUtils.progressDialog != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An unknown link gets status "404": the reply arrives, nothing is saved, the link stays.
        assertNull(AppUtils.progressDialog);
        // listFiles returns null for a folder that does not exist, so null means nothing was ever
        // written for Moj.
        assertNull(new File(Environment.getExternalStorageDirectory(), "StatusSaver/Moj").listFiles());
        assertEquals("https://mojapp.in/@someone/video/none9", input(moj).getText().toString());

        // abc123 is an id the server has media for, unlike none9 above.
        input(moj).setText("https://mojapp.in/@someone/video/abc123");
        click(moj);
        assertListed(Meta_MojActivity.class, awaitSaved("Moj", "moj", "v1.mp4"));
        // A successful save clears the link field.
        assertEquals("", input(moj).getText().toString());
    }

    @Test
    public void roposoPageVideoIsSaved() throws Exception {
        click(open(Meta_RoposoActivity.class, "https://www.roposo.com/story/r1"));
        assertListed(Meta_RoposoActivity.class, awaitSaved("Roposo", "roposo", "v2.mp4"));
    }

    @Test
    public void joshPageVideoIsSaved() throws Exception {
        click(open(Meta_JoshActivity.class, "https://share.myjosh.in/webview/apwa/j1"));
        assertListed(Meta_JoshActivity.class, awaitSaved("Josh", "josh", "v1.mp4"));
    }

    @Test
    public void mitronVideoOfTheLinksIdIsSaved() throws Exception {
        // The link has no scheme and is still accepted; the video is chosen by its id parameter,
        // m1.
        click(open(Meta_MitronActivity.class, "web.mitron.tv/share?id=m1"));
        assertListed(Meta_MitronActivity.class, awaitSaved("Mitron", "mitron", "v2.mp4"));
    }

    @Test
    public void tweetVideoIsSaved() throws Exception {
        Meta_TwitterActivity twitter = open(Meta_TwitterActivity.class, "https://twitter.com/someone/status/1500?s=20");
        click(twitter);
        assertListed(Meta_TwitterActivity.class, awaitSaved("Twitter", "twitter", "v1.mp4"));
        assertEquals("", input(twitter).getText().toString());
    }

    private static void assertToast(Activity activity, String link, String toast) {
        // Resets toasts first, so a toast left over from the previous case cannot satisfy this
        // case's assertion.
        ShadowToast.reset();
        input(activity).setText(link);
        click(activity);
        // The link is the failure message, so a failing case names itself.
        assertEquals(link, toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedLinksShowTheirToasts() {
        Meta_RoposoActivity roposo = open(Meta_RoposoActivity.class, "");
        String enterUrl = roposo.getString(R.string.enter_url);
        String validUrl = roposo.getString(R.string.enter_valid_url);
        // For Roposo, an empty field asks for a URL, while free text, a link without a scheme or a
        // link to another host are all reported as invalid.
        assertToast(roposo, "", enterUrl);
        assertToast(roposo, "not a link", validUrl);
        assertToast(roposo, "www.roposo.com/story/r1", validUrl);
        assertToast(roposo, "https://example.com/story/r1", validUrl);
        assertNull(AppUtils.progressDialog);

        Meta_JoshActivity josh = open(Meta_JoshActivity.class, "");
        assertToast(josh, "", enterUrl);
        assertToast(josh, "share.myjosh.in/webview/apwa/j1", validUrl);
        assertToast(josh, "https://example.com/j1", validUrl);
        assertNull(AppUtils.progressDialog);

        Meta_MojActivity moj = open(Meta_MojActivity.class, "");
        assertToast(moj, "not a link", validUrl);
        // For a link to another host, Moj's toast is compared with this literal text rather than
        // with the string resource.
        assertToast(moj, "https://example.com/v/abc123", "Enter Valid Url");

        Meta_MitronActivity mitron = open(Meta_MitronActivity.class, "");
        assertToast(mitron, "https://example.com/v?id=m1", validUrl);
        assertNull(AppUtils.progressDialog);

        Meta_TwitterActivity twitter = open(Meta_TwitterActivity.class, "");
        assertToast(twitter, "twitter.com/someone/status/1500", validUrl);
        assertToast(twitter, "https://x.com/someone/status/1500", validUrl);
        // No Twitter folder exists afterwards, so neither rejected link wrote anything.
        assertNull(new File(Environment.getExternalStorageDirectory(), "StatusSaver/Twitter").listFiles());
    }

    @Test
    public void eachScreenShowsItsSheetOpensItsAppAndGoesBack() {
        Object[][] screens = {{Meta_MojActivity.class, "in.mohalla.video"}, {Meta_RoposoActivity.class, "com.roposo.android"},
                {Meta_JoshActivity.class, "com.eterno.shortvideos"}, {Meta_MitronActivity.class, "com.mitron.tv"},
                {Meta_TwitterActivity.class, "com.twitter.android"}};
        for (Object[] screen : screens) {
            // Unchecked cast from the Object[] row; each row pairs a screen class with the package
            // its open-app button targets.
            Activity activity = open((Class<? extends Activity>) screen[0], "");
            String pkg = (String) screen[1];
            // First visit: the how-to sheet is up; its close button dismisses it, the info button shows it again.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(pkg, sheet instanceof BottomSheetDialog && sheet.isShowing());
            sheet.findViewById(R.id.tv_cancel).performClick();
            assertFalse(sheet.isShowing());
            activity.findViewById(R.id.imInfo).performClick();
            assertTrue(ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();

            // No app with that package is installed yet, so the button shows the app_not_available
            // toast instead of starting anything.
            activity.findViewById(R.id.LLOpenApp).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
            // Registers an activity with a MAIN/LAUNCHER filter for the package, so the package
            // manager can resolve a launch intent and the second tap starts an activity in that
            // package.
            ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
            activity.findViewById(R.id.LLOpenApp).performClick();
            assertEquals(pkg, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

            // The back image finishes the screen.
            activity.findViewById(R.id.imBack).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pkg, activity.isFinishing());
        }
    }

    @Test
    public void pasteTakesOnlyTheScreensOwnLinkFromTheClipboard() {
        Object[][] screens = {{Meta_MojActivity.class, "https://mojapp.in/@someone/video/abc123"},
                {Meta_RoposoActivity.class, "https://www.roposo.com/story/r1"}, {Meta_JoshActivity.class, "https://share.myjosh.in/webview/apwa/j1"},
                {Meta_MitronActivity.class, "https://web.mitron.tv/share?id=m1"}, {Meta_TwitterActivity.class, "https://twitter.com/someone/status/1500"}};
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        for (Object[] screen : screens) {
            // The clipboard is filled before the screen opens, and the screen's own link is found
            // in the field right after opening.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", (String) screen[1]));
            Activity activity = open((Class<? extends Activity>) screen[0], "");
            assertEquals(screen[1], input(activity).getText().toString());
            // Then a link to another host is put on the clipboard; tapping paste leaves the field
            // empty instead of taking that link.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/video/1"));
            activity.findViewById(R.id.tv_paste).performClick();
            assertEquals(screen[1].toString(), "", input(activity).getText().toString());
        }
    }

    @Test
    public void tweetIdIsTheDigitsAfterStatus() {
        Meta_TwitterActivity twitter = open(Meta_TwitterActivity.class, "");
        // The id is the run of digits after "/status/": "1500?s=20" gives 1500 and "42/photo/1"
        // gives 42, while a URL without the segment, letters instead of digits, or a 24-digit
        // number, which is beyond the 19 digits of Long.MAX_VALUE, all give null.
        assertEquals(Long.valueOf(1500L), twitter.extractTweetId("https://twitter.com/a/status/1500?s=20"));
        assertEquals(Long.valueOf(42L), twitter.extractTweetId("https://twitter.com/a/status/42/photo/1"));
        assertNull(twitter.extractTweetId("https://twitter.com/a/likes"));
        assertNull(twitter.extractTweetId("https://twitter.com/a/status/abc"));
        assertNull(twitter.extractTweetId("https://twitter.com/a/status/123456789012345678901234"));
    }
}
