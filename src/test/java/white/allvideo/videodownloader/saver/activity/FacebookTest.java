/*
 * Tests Meta_FacebookActivity: a link download, rejected links, sign-in through
 * Meta_FBLoginActivity, the story tray (ownersAdapter) and a story bucket (storiesAdapter),
 * sign-out, and the saved-files button. One HTTP server serving stubs/data is started for the
 * whole class and its URL is given to the app through the "app.server" property, so every test
 * shares it. Saved files under StatusSaver/Facebook are matched by name prefix, and awaitSaved
 * deletes each file after reading it, so that a later wait in the same test sees only the new
 * file. Session state lives in PrefsHelper preferences under isFbLogin, fbCookies and fbKey, and
 * tests seed these directly to start out signed in.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.google.gson.Gson;

import app.ui.utils.PrefsHelper;
import saver.app.core.base.models.facebook.ApiEvent;
import statussaver.app.core.base.fragments.MojFragment;
import stubs.server.StandInServer;
import white.allvideo.videodownloader.saver.R;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Paths.get("stubs/data"), 0);
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.server");
        server.stop();
    }

    private static Meta_FacebookActivity open(String copiedLink) {
        Intent intent = new Intent().putExtra("CopyIntent", copiedLink);
        return Robolectric.buildActivity(Meta_FacebookActivity.class, intent).setup().get();
    }

    private static File[] saved(String prefix) {
        File[] files = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Facebook")
                .listFiles((dir, name) -> name.startsWith(prefix));
        // listFiles returns null when the folder is missing; an empty array lets callers read
        // length without a null check.
        return files == null ? new File[0] : files;
    }

    /** Waits for one saved prefix*suffix file and its toast; returns its bytes and removes it. */
    private static byte[] awaitSaved(String prefix, String suffix) throws Exception {
        // Waits until a toast has been shown and exactly one file with the prefix exists whose
        // name ends with the suffix.
        TestSupport.waitFor("nothing saved as " + prefix + "*" + suffix, () -> ShadowToast.getLatestToast() != null
                && saved(prefix).length == 1 && saved(prefix)[0].getName().endsWith(suffix));
        File file = saved(prefix)[0];
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Deleting the file and resetting toasts makes a later wait in the same test, such as the
        // .png after the .mp4, match only its own file.
        assertTrue(file.delete());
        ShadowToast.reset();
        return bytes;
    }

    private static byte[] media(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/data/media", name));
    }

    private static View row(RecyclerView list, int position, int id) {
        View item = TestSupport.row(list, position);
        // An id of 0 stands for the whole row view instead of a child view.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void linkDownloadSavesThePagesVideoAndClearsTheField() throws Exception {
        Meta_FacebookActivity activity = open("https://www.facebook.com/watch/?v=1001");
        assertEquals("https://www.facebook.com/watch/?v=1001", activity.urlInput.getText().toString());
        assertTrue("first-visit how-to sheet", activity.sheetDialog.isShowing());

        // openne is this screen's download button; the link was prefilled from the intent.
        activity.findViewById(R.id.openne).performClick();

        assertArrayEquals(media("v1.mp4"), awaitSaved("fb_", ".mp4"));
        assertEquals("", activity.linkInput.getText().toString());
    }

    @Test
    public void rejectedLinksEachShowTheirToastAndFetchNothing() throws Exception {
        Meta_FacebookActivity activity = open("");
        String[][] cases = {
                {"", activity.getString(R.string.enter_url)},
                {"not a link", activity.getString(R.string.enter_valid_url)},
                {"www.facebook.com/watch/?v=1001", activity.getString(R.string.enter_valid_url)},
                {"https://www.instagram.com/p/Cvid1/", activity.getString(R.string.enter_valid_url)}};
        for (String[] c : cases) {
            ShadowToast.reset();
            activity.urlInput.setText(c[0]);
            activity.findViewById(R.id.openne).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Waits 300 ms and idles so that a download started by mistake would have had time to
        // write; an empty prefix then matches every file in the folder.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved("").length);
    }

    @Test
    public void signInThenTrayThenBucketThenPlayAndSave() throws Exception {
        Meta_FacebookActivity activity = open("");
        assertEquals(View.VISIBLE, activity.view_stories_btn.getVisibility());
        assertEquals(View.GONE, activity.login_layout.getVisibility());

        activity.view_stories_btn.performClick();
        // Started for a result; the result is handed back through receiveResult further down.
        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Meta_FBLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<Meta_FBLoginActivity> login = Robolectric.buildActivity(Meta_FBLoginActivity.class, loginIntent).setup();
        ShadowWebView web = shadowOf(login.get().webView);
        // The login page URL is the server base followed by the site's host as a path segment.
        assertEquals(server.url() + "/m.facebook.com/login/", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(login.get().webView, web.getLastLoadedUrl());
        // With no session cookies yet, finishing the page runs no JavaScript to read a token.
        assertNull("no session yet, no token read", web.getLastEvaluatedJavascriptCallback());
        CookieManager.getInstance().setCookie(web.getLastLoadedUrl(), "c_user=201");
        CookieManager.getInstance().setCookie(web.getLastLoadedUrl(), "xs=fbsess1");
        web.getWebViewClient().onPageFinished(login.get().webView, web.getLastLoadedUrl());
        // The evaluated value arrives JSON-quoted, as "\"dtsg1\""; it is stored under fbKey
        // without the quotes, and the login screen finishes with RESULT_OK.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"dtsg1\"");
        assertTrue(login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        assertEquals("dtsg1", PrefsHelper.getInstance(activity).prefs.getString("fbKey", ""));
        assertTrue(PrefsHelper.getInstance(activity).prefs.getString("fbCookies", "").contains("xs=fbsess1"));

        // Robolectric does not pass results between activities, so the test delivers the login
        // screen's result intent to the first screen.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login.get()).getResultIntent());
        assertTrue(activity.loginSwitch.isChecked());
        assertEquals(View.GONE, activity.view_stories_btn.getVisibility());
        // The tray loads off the main thread; ownersAdapter stays null until the reply has been
        // bound.
        TestSupport.waitFor("tray", () -> activity.ownersAdapter != null);
        assertEquals(View.GONE, activity.loading_bar.getVisibility());
        assertEquals("Bob", activity.ownersAdapter.items.get(0).getNode().getOwner().get("name").getAsString());
        // Adds a second owner locally and refreshes, to check that a row binds the owner's name
        // into real_name.
        activity.ownersAdapter.items.add(new Gson().fromJson("{\"node\":{\"id\":\"b2\",\"owner\":{\"name\":\"Ann\"},\"profile\":{}}}", ApiEvent.class));
        activity.ownersAdapter.notifyDataSetChanged();
        assertEquals("Ann", ((TextView) row(activity.ownersList, 1, R.id.real_name)).getText().toString());

        row(activity.ownersList, 0, 0).performClick();
        TestSupport.waitFor("bucket", () -> activity.storiesAdapter != null);
        assertEquals(2, activity.storiesAdapter.getItemCount());

        View play = row(activity.stories_recycler, 0, R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Meta_VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // PathVideo carries the media's absolute URL on the server, not a local file.
        assertEquals(server.url() + "/media/v1.mp4", player.getStringExtra("PathVideo"));

        row(activity.stories_recycler, 0, R.id.tv_download).performClick();
        assertArrayEquals(media("v1.mp4"), awaitSaved("fbstory_", ".mp4"));
        // The second story is an image, so its play icon is hidden and it is saved as .png.
        assertEquals(View.GONE, row(activity.stories_recycler, 1, R.id.iv_play).getVisibility());
        row(activity.stories_recycler, 1, R.id.tv_download).performClick();
        assertArrayEquals(media("p2.png"), awaitSaved("fbstory_", ".png"));
    }

    @Test
    public void signOutAsksThenClearsTheSessionAndHidesTheStories() throws Exception {
        // Seeds the session before opening, so the screen starts signed in and loads the tray at
        // once.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFbLogin", true);
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("fbCookies", "c_user=201; xs=fbsess1").apply();
        Meta_FacebookActivity activity = open("");
        assertEquals(View.VISIBLE, activity.login_layout.getVisibility());
        TestSupport.waitFor("tray", () -> activity.ownersAdapter != null);

        activity.view_stories_text.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the question and keeps the session.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(PrefsHelper.getInstance(activity).prefs.getBoolean("isFbLogin", false));
        // login_layout asks the same question; its positive button signs out.
        activity.login_layout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefsHelper.getInstance(activity).prefs.getBoolean("isFbLogin", true));
        // The cookies are set to an empty string rather than removed; the null default would be
        // returned if the key were missing.
        assertEquals("", PrefsHelper.getInstance(activity).prefs.getString("fbCookies", null));
        assertFalse(activity.loginSwitch.isChecked());
        assertEquals(View.GONE, activity.login_layout.getVisibility());
        assertEquals(View.GONE, activity.stories_recycler.getVisibility());
        assertEquals(View.VISIBLE, activity.view_stories_btn.getVisibility());
        activity.view_stories_btn.performClick();
        assertEquals(Meta_FBLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void refusedTrayAndBucketOnlyHideTheLoadingBar() throws Exception {
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFbLogin", true);
        // A session for which the server refuses both the tray and the bucket, as the asserts
        // below show.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putString("fbCookies", "c_user=999").apply();
        Meta_FacebookActivity activity = open("");
        // On a refusal only the loading bar is hidden; no adapter is created.
        TestSupport.waitFor("tray refused", () -> activity.loading_bar.getVisibility() == View.GONE);
        assertNull(activity.ownersAdapter);

        // Called directly with bucket id b9 because a refused tray has no rows to tap.
        activity.onEventClick(0, new Gson().fromJson("{\"node\":{\"id\":\"b9\"}}", ApiEvent.class));
        assertEquals(View.VISIBLE, activity.loading_bar.getVisibility());
        TestSupport.waitFor("bucket refused", () -> activity.loading_bar.getVisibility() == View.GONE);
        assertNull(activity.storiesAdapter);
    }

    @Test
    public void savedButtonOpensTheSavedFacebookFiles() {
        Meta_FacebookActivity activity = open("");
        activity.findViewById(R.id.login_btn1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Meta_Facebookdownloader saved = Robolectric.buildActivity(Meta_Facebookdownloader.class, intent).setup().get();
        // Meta_Facebookdownloader places a MojFragment in android.R.id.content to list the saved
        // files.
        assertTrue(saved.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MojFragment);
    }
}
