/*
 * Drives Meta_InstagramActivity and its neighbouring screens under Robolectric against a
 * StandInServer that serves files from stubs/data. The server address is published once per class
 * through the app.server system property. Each test builds screens from intents, clicks views,
 * then polls with waitFor until background work has saved files under StatusSaver/Insta or filled
 * an adapter. Saved media is judged by byte length against the matching stub file. Sign-in state
 * travels through PrefsHelper preferences and CookieManager cookies, so tests seed or check those
 * stores directly.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.utils.PrefsHelper;
import statussaver.app.core.base.fragments.MojFragment;
import stubs.server.StandInServer;
import white.allvideo.videodownloader.saver.R;

@RunWith(RobolectricTestRunner.class)
public class InstagramTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and server.url() then carries the real one, so
        // the property can only be set after start returns.
        server = StandInServer.start(Paths.get("stubs/data"), 0);
        // Set before any test builds a screen; later assertions expect the login page and video
        // addresses to begin with server.url().
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so no later test class sees the address of a stopped server.
        System.clearProperty("app.server");
        server.stop();
    }

    @Before
    public void firstVisitDone() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("lajmi", false).commit();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polling and timeout live in TestSupport; this only fixes the failure message.
        TestSupport.waitFor("timed out", condition);
    }

    private static File saved(String name) {
        // Resolves inside Robolectric's external storage; name is the saved file name, which can
        // differ from the stub it was copied from.
        return new File(Environment.getExternalStorageDirectory(), "StatusSaver/Insta/" + name);
    }

    private static boolean isSaved(String name, String source) {
        // A file not yet written reports length 0, so this stays false until the copy reaches the
        // stub's full size, provided the stub is not empty; e.g. story_9001_101.png is compared
        // against p1.png.
        return saved(name).length() == new File("stubs/data/media/" + source).length();
    }

    private static Meta_InstagramActivity instagram(String copied) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Meta_InstagramActivity.class);
        // The link goes in as the CopyIntent extra, the same way the hub tiles forward it, and
        // setup runs create, start and resume before the screen is returned.
        return Robolectric.buildActivity(Meta_InstagramActivity.class, intent.putExtra("CopyIntent", copied)).setup().get();
    }

    @Test
    public void hubTileOpensItsScreenWithTheCopiedLink() {
        Meta_MainActivity hub = Robolectric.buildActivity(Meta_MainActivity.class).setup().get();
        // Puts the link on the hub's own clipboard manager so every tile can forward it.
        hub.clipboardManager.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/Cimg1/"));
        Map<Integer, Class<?>> tiles = Map.of(R.id.hub_instagram, Meta_InstagramActivity.class,
                R.id.hub_facebook, Meta_FacebookActivity.class, R.id.hub_whatsapp, Meta_WhatsappActivity.class,
                R.id.hub_twitter, Meta_TwitterActivity.class, R.id.hub_moj, Meta_MojActivity.class,
                R.id.hub_josh, Meta_JoshActivity.class, R.id.hub_mitron, Meta_MitronActivity.class,
                R.id.hub_roposo, Meta_RoposoActivity.class, R.id.hub_settings, Meta_SettingActivity.class);
        // Map.of has no fixed iteration order, so each tile is checked on its own: click, then
        // take the single intent that the click started.
        for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
            hub.findViewById(tile.getKey()).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(tile.getValue().getName(), next.getComponent().getClassName());
            // Only the WhatsApp and settings tiles start without the link; every other tile must
            // pass the clipboard text through unchanged as CopyIntent.
            boolean takesLink = tile.getKey() != R.id.hub_whatsapp && tile.getKey() != R.id.hub_settings;
            assertEquals(takesLink ? "https://www.instagram.com/p/Cimg1/" : null, next.getStringExtra("CopyIntent"));
        }
    }

    @Test
    public void postsSaveEveryMediaAndTheSavedListOpens() throws Exception {
        // The copied link carries a query string; the save of p1.png shows it is still accepted as
        // a post link.
        Meta_InstagramActivity screen = instagram("https://www.instagram.com/p/Cimg1/?igshid=x");
        EditText input = screen.findViewById(R.id.et_text);
        screen.findViewById(R.id.openne).performClick();
        waitFor(() -> isSaved("p1.png", "p1.png"));
        // After a successful save the input field must be emptied before the next link is typed.
        waitFor(() -> input.getText().length() == 0);

        input.setText("https://www.instagram.com/reel/Cvid1/");
        screen.findViewById(R.id.openne).performClick();
        waitFor(() -> isSaved("v1.mp4", "v1.mp4"));

        input.setText("https://www.instagram.com/p/Ccar1/");
        screen.findViewById(R.id.openne).performClick();
        // This post yields one video and one image, and both must be saved before the test moves
        // on.
        waitFor(() -> isSaved("v2.mp4", "v2.mp4") && isSaved("p2.png", "p2.png"));

        screen.findViewById(R.id.login_btn1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The intent started by login_btn1 is replayed to build the saved list, which must host a
        // MojFragment as its content view.
        Meta_Instadownloader list = Robolectric.buildActivity(Meta_Instadownloader.class, next).setup().get();
        assertTrue(list.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MojFragment);
    }

    @Test
    public void rejectedLinksToastAndFetchNothing() throws Exception {
        Meta_InstagramActivity screen = instagram("");
        EditText input = screen.findViewById(R.id.et_text);
        // Empty input gives enter_url; a link without a scheme, plain text and a link on a
        // different host all give enter_valid_url.
        String[][] cases = {{"", screen.getString(R.string.enter_url)},
                {"www.instagram.com/p/Cimg1/", screen.getString(R.string.enter_valid_url)},
                {"not a link", screen.getString(R.string.enter_valid_url)},
                {"https://www.example.com/p/Cimg1/", screen.getString(R.string.enter_valid_url)}};
        for (String[] c : cases) {
            input.setText(c[0]);
            screen.findViewById(R.id.openne).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Gives any download that was started by mistake time to run, and lets its main-thread
        // callbacks post, before checking that nothing was written.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved("p1.png").exists());
    }

    @Test
    public void signInShowsTrayAndAUsersStoriesSave() throws Exception {
        Meta_InstagramActivity screen = instagram("");
        Switch toggle = screen.findViewById(R.id.SwitchLogin);
        assertFalse(toggle.isChecked());
        // With the toggle off, tapping the login row starts the login screen instead of asking to
        // sign out.
        screen.findViewById(R.id.RLLoginInstagram).performClick();
        Intent loginIntent = shadowOf(screen).getNextStartedActivity();
        ActivityController<Meta_LoginActivity> login = Robolectric.buildActivity(Meta_LoginActivity.class, loginIntent).setup();
        String page = shadowOf(login.get().webView).getLastLoadedUrl();
        assertEquals(server.url() + "/www.instagram.com/accounts/login/", page);
        // The first page-finished call comes before any cookies are set, so the login screen must
        // stay open.
        shadowOf(login.get().webView).getWebViewClient().onPageFinished(login.get().webView, page);
        assertFalse(login.get().isFinishing());
        CookieManager.getInstance().setCookie(page, "ds_user_id=101");
        CookieManager.getInstance().setCookie(page, "sessionid=igsess1");
        CookieManager.getInstance().setCookie(page, "csrftoken=tok1");
        // Once the user id, session and csrf cookies exist, the same callback finishes the screen
        // with RESULT_OK and stores session_id and csrf in PrefsHelper.
        shadowOf(login.get().webView).getWebViewClient().onPageFinished(login.get().webView, page);
        assertTrue(login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        SharedPreferences prefs = PrefsHelper.getInstance(screen).prefs;
        assertEquals("igsess1", prefs.getString("session_id", ""));
        assertEquals("tok1", prefs.getString("csrf", ""));

        // Robolectric does not pass results between activities that were built separately, so the
        // login result is handed back to the screen by hand.
        shadowOf(screen).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login.get()).getResultIntent());
        assertTrue(toggle.isChecked());
        RecyclerView users = screen.findViewById(R.id.RVUserList);
        // The user tray loads in the background; the stub data has two users.
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        View bob = TestSupport.row(users, 1);
        assertEquals("bob", ((TextView) bob.findViewById(R.id.real_name)).getText().toString());
        // Tapping the first user's story ring loads that user's stories into RVStories.
        TestSupport.row(users, 0).findViewById(R.id.RLStoryLayout).performClick();

        RecyclerView stories = screen.findViewById(R.id.RVStories);
        waitFor(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2);
        // The first story is an image, so its play icon is hidden.
        assertEquals(View.GONE, TestSupport.row(stories, 0).findViewById(R.id.iv_play).getVisibility());
        TestSupport.row(stories, 0).findViewById(R.id.tv_download).performClick();
        TestSupport.row(stories, 1).findViewById(R.id.tv_download).performClick();
        // Saved story names end with 101, the ds_user_id cookie value set above:
        // story_9001_101.png must match p1.png and story_9002_101.mp4 must match v1.mp4.
        waitFor(() -> isSaved("story_9001_101.png", "p1.png") && isSaved("story_9002_101.mp4", "v1.mp4"));
        TestSupport.row(stories, 1).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Meta_VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the server address of the video, not the path of the saved copy.
        assertEquals(server.url() + "/media/v1.mp4", play.getStringExtra("PathVideo"));

        TestSupport.row(users, 1).findViewById(R.id.RLStoryLayout).performClick();
        // Choosing the second user replaces the story list with that user's single story.
        waitFor(() -> stories.getAdapter().getItemCount() == 1);
    }

    @Test
    public void signOutAsksThenClearsTheSession() throws Exception {
        // Seeds a signed-in state directly, so the screen opens with the user tray already
        // loading.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("IsInstaLogin", true).putString("user_id", "101").putString("session_id", "igsess1").commit();
        Meta_InstagramActivity screen = instagram("");
        RecyclerView users = screen.findViewById(R.id.RVUserList);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.RLLoginInstagram).performClick();
        // While signed in, the login row shows a confirmation dialog and starts no activity.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(screen).getNextStartedActivity());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle runs the callbacks posted by the dialog button before preferences and views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PrefsHelper.getInstance(screen).prefs;
        assertFalse(prefs.getBoolean("IsInstaLogin", true));
        // session_id is stored as an empty string rather than removed; a removed key would return
        // the null default.
        assertEquals("", prefs.getString("session_id", null));
        assertFalse(((Switch) screen.findViewById(R.id.SwitchLogin)).isChecked());
        // Signed out, the tray is hidden and the tvLogin prompt is shown again.
        assertEquals(View.GONE, users.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvLogin).getVisibility());
    }
}
