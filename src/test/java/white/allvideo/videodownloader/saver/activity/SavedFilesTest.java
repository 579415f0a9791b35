/*
 * Exercises the screens that read media from Robolectric's external storage: the MojFragment list,
 * Meta_FullViewActivity, the video player, the WhatsApp status screen, settings and the more-apps
 * list. Fixture files come from write, which stores each file's own path as its content and sets
 * its modified time, and that time orders the list. Screens are hosted or built directly, their
 * RecyclerViews laid out through TestSupport.laidOut, and the screens they lead to are checked
 * through the intents they start. Settings live in SettingsStore and AdManager.prefs, which tests
 * reset or seed before building a screen.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.manager.AdManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import statussaver.app.core.base.fragments.MojFragment;
import statussaver.app.core.base.util.SettingsStore;
import stubs.server.StandInServer;
import white.allvideo.videodownloader.saver.R;

/** The saved-files list, full view, player, WhatsApp statuses, settings and more apps. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    private static File write(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // Writing the path as the content makes every file non-empty and distinct, which the
        // WhatsApp byte comparison relies on.
        Files.write(file.toPath(), path.getBytes());
        // The time is in milliseconds since the epoch; only the relative order between fixtures
        // matters.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listShowsFolderFilesNewestFirstAndOpensFullViewAndPlayer() throws Exception {
        File image = write("StatusSaver/Moj/a.jpg", 1000);
        File video = write("StatusSaver/Moj/sub/b.mp4", 3000);
        write("StatusSaver/Moj/.nomedia", 2000);
        write("StatusSaver/Roposo/c.jpg", 4000);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MojFragment("/StatusSaver/Moj/")).commitNow();

        // Fixtures are a.jpg at 1000, b.mp4 in a subfolder at 3000, .nomedia at 2000 and c.jpg in
        // another folder; exactly b.mp4 then a.jpg must be listed, so subfolders are scanned,
        // .nomedia is skipped and other folders are left out.
        RecyclerView list = TestSupport.laidOut(host.findViewById(R.id.rv_files));
        assertEquals(2, list.getChildCount());
        // The video row shows a play icon and the image row does not.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_play).getVisibility());

        // Tapping the image row passes the whole sorted list together with its row index, 1.
        list.getChildAt(1).performClick();
        Intent full = shadowOf(host).getNextStartedActivity();
        assertEquals(Meta_FullViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(Arrays.asList(video, image), full.getSerializableExtra("files"));
        assertEquals(1, full.getIntExtra("position", -1));

        // The play icon starts the player on the local file path.
        list.getChildAt(0).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        Meta_VideoPlayerActivity player = Robolectric.buildActivity(Meta_VideoPlayerActivity.class, play).setup().get();
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoPath());
    }

    @Test
    public void fullViewSharesAndOpensPageShownAndDeletesAfterConfirm() throws Exception {
        File image = write("StatusSaver/Insta/a.jpg", 1);
        File video = write("StatusSaver/Insta/b.mp4", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Meta_FullViewActivity.class)
                .putExtra("files", new ArrayList<>(Arrays.asList(image, video))).putExtra("position", 0);
        Meta_FullViewActivity activity = Robolectric.buildActivity(Meta_FullViewActivity.class, intent).setup().get();
        // Moves to the video page, so share, open and delete all act on b.mp4.
        activity.viewPager.setCurrentItem(1);

        TestSupport.tap(activity.findViewById(R.id.iv_fvShare));
        // The share intent is wrapped in a chooser, so the inner send intent is read from
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/b.mp4"));
        activity.findViewById(R.id.iv_fvOpen).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", open.getType());
        assertTrue(open.getDataString().endsWith("/b.mp4"));

        // The negative button keeps the file; the positive button deletes it, drops it from files
        // and leaves position 0 with a single page.
        activity.findViewById(R.id.iv_fvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(video.exists());
        activity.findViewById(R.id.iv_fvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertEquals(Arrays.asList(image), activity.files);
        assertEquals(0, activity.currentPosition);
        assertEquals(1, activity.viewPager.getChildCount());

        // The page's own delete button takes the last file, and the emptied screen closes.
        activity.viewPager.findViewById(R.id.im_delete).performClick();
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullViewPagesAFileNamedWithoutADot() throws Exception {
        File plain = write("StatusSaver/Insta/clip", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Meta_FullViewActivity.class)
                .putExtra("files", new ArrayList<>(Arrays.asList(plain))).putExtra("position", 0);
        Meta_FullViewActivity activity = Robolectric.buildActivity(Meta_FullViewActivity.class, intent).setup().get();
        // A file without an extension gets no play button on its page.
        assertEquals(View.GONE, activity.viewPager.findViewById(R.id.im_vpPlay).getVisibility());
    }

    @Test
    public void whatsappRowSavesStatusAndOpenAppWithoutWhatsappToasts() throws Exception {
        File status = write("WhatsApp/Media/.Statuses/s1.jpg", 1);
        // The .nomedia entry is skipped, leaving one row.
        write("WhatsApp/Media/.Statuses/.nomedia", 2);
        Meta_WhatsappActivity activity = Robolectric.setupActivity(Meta_WhatsappActivity.class);
        RecyclerView list = TestSupport.laidOut(activity.findViewById(R.id.rv_status));
        assertEquals(1, list.getChildCount());

        // Tapping a row copies the status byte for byte into StatusSaver/Whatsapp and shows the
        // status_saved toast.
        list.getChildAt(0).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Whatsapp/s1.jpg");
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(activity.getString(R.string.status_saved), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.LLOpenApp).performClick();
        // Robolectric has no WhatsApp installed, so opening the app shows app_not_available.
        assertEquals(activity.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchSurvivesRestartAndPrivacyOpensConfiguredLink() {
        AdManager.prefs.edit().putString("app_privacyPolicyLink", "http://127.0.0.1/privacy").commit();
        // Clears the cached settings instance so the screen reads stored values; the second reset
        // shows the switch state was written to storage, not only held in memory.
        SettingsStore.instance = null;
        Meta_SettingActivity first = Robolectric.setupActivity(Meta_SettingActivity.class);
        assertFalse(first.instaServiceSwitch.isChecked());
        first.instaServiceSwitch.performClick();
        first.findViewById(R.id.rl4).performClick();
        assertEquals("http://127.0.0.1/privacy", shadowOf(first).getNextStartedActivity().getDataString());

        SettingsStore.instance = null;
        Meta_SettingActivity again = Robolectric.setupActivity(Meta_SettingActivity.class);
        assertTrue(again.instaServiceSwitch.isChecked());
    }

    @Test
    public void moreAppsShowsServedListAndTapOpensItsLink() throws Exception {
        // This test starts its own server on a free port and stops it in finally.
        StandInServer server = StandInServer.start(Paths.get("stubs/data"), 0);
        try {
            AdManager.prefs.edit().putString("MORE_APP", server.url() + "/more_apps").commit();
            Meta_SettingActivity settings = Robolectric.setupActivity(Meta_SettingActivity.class);
            settings.findViewById(R.id.rl5).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            Meta_MoreActivity more = Robolectric.buildActivity(Meta_MoreActivity.class, next).setup().get();
            RecyclerView list = more.findViewById(R.id.moreappslist);
            // Polls up to 200 times at 25 ms, about 5 seconds, running main-thread posts between
            // sleeps until the served list has set an adapter.
            for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            TestSupport.laidOut(list);
            assertEquals(2, list.getChildCount());
            assertEquals("One App", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
            assertEquals("Two App", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

            // Tapping the second row opens that app's market link.
            list.getChildAt(1).performClick();
            assertEquals("market://details?id=com.example.two", shadowOf(more).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}
