/*
 * Walks the first-run screens under Robolectric: the splash routing, the connect screen
 * Meta_First0, the privacy dialog on Meta_First1, then Meta_NickName, Meta_Sexul, Meta_Hobby and
 * the choice screen Meta_First2. Remote settings are written straight into AdManager.prefs with
 * config. The main looper is advanced with idle, so timed work such as the splash delay and the
 * connect sequence fires deterministically. Each hop reads the next started intent and builds that
 * screen from it with next, so every test checks the destination as well as the state. State on
 * g.b.f.m7.c() outlives a single test and is cleared afterwards.
 */
package white.allvideo.videodownloader.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ads.manager.AdManager;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import g.b.i.y.t2;

import white.allvideo.videodownloader.saver.R;

/** The onboarding flow from the launcher: splash routes, VPN screen, privacy, nickname, Sexul, Hobby, choice. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** The VPN stand-in is one per process: it forgets this test's screens. */
    @After
    public void forgetScreens() {
        g.b.f.m7.c().d.clear();
        g.b.f.m7.c().b_3.clear();
    }

    private static void config(String key, String value) {
        // commit writes synchronously, so a screen built on the next line already sees the value.
        AdManager.prefs.edit().putString(key, value).commit();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due in that window;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that from started last, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric removes the intent from its queue when reading it, so each call sees the
        // next start and a missing one fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles right after the click, so handlers posted by the click have run before the caller
        // checks anything.
        idle(0);
    }

    private static Dialog privacyDialog() {
        // Finds the privacy dialog by its allow button among all shown dialogs and skips dismissed
        // ones; null means none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.allow) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static String status(Meta_First0 vpn) {
        // The connection state is read from the button label: Disconnected, a label starting with
        // Loading, or Connected.
        return vpn.start_connection.getText().toString();
    }

    @Test
    public void newUserReachesTheChoiceThroughEveryScreen() {
        // With the splash ad off and VPN_on unset, the splash finishes within 2000 ms and opens
        // Meta_First0.
        config("check_ad_splash", "off");
        Meta_SplashScreen splash = open(Meta_SplashScreen.class);
        idle(2000);
        assertTrue(splash.isFinishing());
        Meta_First0 vpn = next(splash, Meta_First0.class);
        click(vpn, R.id.connect_btn);
        // 2500 ms covers the whole connect sequence, after which the label reads Connected and the
        // downloaded button can be used.
        idle(2500);
        assertEquals("Connected", status(vpn));
        click(vpn, R.id.downloaded);
        Meta_First1 welcome = next(vpn, Meta_First1.class);
        // The privacy dialog opens over Meta_First1 and is accepted before continuing.
        privacyDialog().findViewById(R.id.allow).performClick();
        click(welcome, R.id.aaa);
        Meta_NickName nick = next(welcome, Meta_NickName.class);
        ((EditText) nick.findViewById(R.id.user_name_vchat)).setText("Ann");
        click(nick, R.id.nextfromlogin);
        Meta_Sexul sexul = next(nick, Meta_Sexul.class);
        click(sexul, R.id.aaa);
        Meta_Hobby hobby = next(sexul, Meta_Hobby.class);
        // At least one hobby has to be picked before next moves on.
        click(hobby, R.id.hobby3);
        click(hobby, R.id.next);
        Meta_First2 choice = next(hobby, Meta_First2.class);
        // brow opens the main activity of the Browser package, while donwload opens this package's
        // Meta_MainActivity.
        click(choice, R.id.brow);
        assertEquals("white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity",
                shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        click(choice, R.id.donwload);
        assertEquals(Meta_MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // stopConnection bypasses the confirmation dialog; 100 ms lets the state change reach the
        // label.
        vpn.stopConnection();
        idle(100);
        assertEquals("Disconnected", status(vpn));
    }

    private static void splashOpens(String adType, String vpnOn, Class<? extends Activity> screen) {
        // Each call builds a fresh splash with its own two settings and checks only which screen
        // it starts after 2000 ms.
        config("check_ad_splash", adType);
        config("VPN_on", vpnOn);
        Meta_SplashScreen splash = open(Meta_SplashScreen.class);
        idle(2000);
        next(splash, screen);
    }

    @Test
    public void splashRoutesByAdTypeAndVpnSetting() {
        // admob with VPN_on empty still opens Meta_First0; with appopen, on opens Meta_First0 and
        // off skips straight to Meta_First1.
        splashOpens("admob", "", Meta_First0.class);
        splashOpens("appopen", "on", Meta_First0.class);
        splashOpens("appopen", "off", Meta_First1.class);
    }

    @Test
    public void vpnConnectsThroughLoadingAndDisconnectsAfterConfirmation() {
        // Two country codes are configured; only state changes are checked, not which country is
        // used.
        config("VPN_Country", "de,fr");
        Meta_First0 vpn = open(Meta_First0.class);
        View next = vpn.findViewById(R.id.downloaded);
        assertEquals("Disconnected", status(vpn));
        click(vpn, R.id.connect_btn);
        // At 1100 ms the label starts with Loading and the animation is visible; 2000 ms later it
        // reads Connected.
        idle(1100);
        assertTrue(status(vpn).startsWith("Loading"));
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.anim).getVisibility());
        idle(2000);
        assertEquals("Connected", status(vpn));
        // Connected shows whatsapp_color text, hides the animation and reveals the downloaded
        // button.
        assertEquals(vpn.getColor(R.color.whatsapp_color), vpn.start_connection.getCurrentTextColor());
        assertEquals(View.GONE, vpn.findViewById(R.id.anim).getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // A second tap while connected asks for confirmation; only the positive button
        // disconnects, turning the label red and hiding the downloaded button again.
        click(vpn, R.id.connect_btn);
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure to Disconnect The VPN", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("Disconnected", status(vpn));
        assertEquals(vpn.getColor(R.color.red), vpn.start_connection.getCurrentTextColor());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void failedConnectEndsTheDotsAndRefreshStopsWithTheScreen() {
        config("VPN_Country", "de,fr");
        ActivityController<Meta_First0> screen = Robolectric.buildActivity(Meta_First0.class).setup();
        Meta_First0 vpn = screen.get();
        // state on the shared instance is set before each matching t0 call, going CONNECTING then
        // DISCONNECTED as a failed attempt; after 1000 ms the dots must have stopped, showing
        // Disconnected with the connect block visible.
        g.b.f.m7.c().state = t2.CONNECTING;
        vpn.t0(t2.CONNECTING);
        g.b.f.m7.c().state = t2.DISCONNECTED;
        vpn.t0(t2.DISCONNECTED);
        idle(1000);
        assertEquals("Disconnected", status(vpn));
        assertEquals(View.GONE, vpn.findViewById(R.id.anim).getVisibility());
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.connection_btn_block).getVisibility());

        click(vpn, R.id.connect_btn);
        idle(2100);
        // After a fresh connect and 2100 ms, runnableCode is queued on handler; pause and stop
        // must remove it and start and resume must queue it again.
        assertTrue(vpn.handler.hasCallbacks(vpn.runnableCode));
        screen.pause().stop();
        assertFalse(vpn.handler.hasCallbacks(vpn.runnableCode));
        screen.start().resume();
        assertTrue(vpn.handler.hasCallbacks(vpn.runnableCode));
        // Disconnects so no connection or queued refresh carries into the next test.
        vpn.stopConnection();
        idle(100);
    }

    @Test
    public void vpnErrorsShowTheirMessage() {
        Meta_First0 vpn = open(Meta_First0.class);
        // Each error gets its own toast: the g.b.i.v error is told apart by its code, with 181 and
        // 191 having their own text and 7 falling back to the generic transport message, while
        // PartnerApiException is told apart by its message.
        assertEquals("Check internet connection", toastFor(vpn, new g.b.i.p.i_2("net")));
        assertEquals("Connection with vpnproxy server was lost", toastFor(vpn, new g.b.i.v.k_2("lost", 181)));
        assertEquals("Client traffic exceeded", toastFor(vpn, new g.b.i.v.k_2("traffic", 191)));
        assertEquals("Error in VPN transport", toastFor(vpn, new g.b.i.v.k_2("other", 7)));
        assertEquals("User unauthorized", toastFor(vpn, new PartnerApiException("NOT_AUTHORIZED")));
        assertEquals("Server unavailable", toastFor(vpn, new PartnerApiException("TRAFFIC_EXCEED")));
        // An error without its own toast still leaves the downloaded button visible.
        vpn.showError(new g.b.i.p.n_2("any"));
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.downloaded).getVisibility());
    }

    private static String toastFor(Meta_First0 vpn, Throwable error) {
        // The latest toast belongs to this call only if showError raised one; otherwise the text
        // of an earlier toast is returned.
        vpn.showError(error);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void privacyAskedUntilAcceptedAndLinkOpensPolicy() {
        // The policy link comes from AdManager.prefs and is opened through a ClickableSpan in the
        // dialog text.
        config("app_privacyPolicyLink", "https://example.org/privacy");
        Meta_First1 welcome = open(Meta_First1.class);
        TextView text = privacyDialog().findViewById(R.id.txt1);
        Spanned spanned = (Spanned) text.getText();
        // The first span's onClick is called directly instead of simulating a touch on the text.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals("https://example.org/privacy", shadowOf(welcome).getNextStartedActivity().getDataString());
        // notnow closes the dialog without storing consent, so the next Meta_First1 asks again;
        // allow stores Privacy as true in privacy_policy, and later screens skip the dialog.
        privacyDialog().findViewById(R.id.notnow).performClick();
        assertNull(privacyDialog());
        assertFalse(welcome.getSharedPreferences("privacy_policy", 0).getBoolean("Privacy", false));

        open(Meta_First1.class);
        privacyDialog().findViewById(R.id.allow).performClick();
        assertNull(privacyDialog());
        assertTrue(welcome.getSharedPreferences("privacy_policy", 0).getBoolean("Privacy", false));
        open(Meta_First1.class);
        assertNull(privacyDialog());
    }

    @Test
    public void welcomeWaitsKeepsOneGenderAndGoesBackByVpnSetting() {
        Meta_First1 welcome = open(Meta_First1.class);
        // The first shown dialog must close within 2100 ms of looper time.
        Dialog hud = ShadowDialog.getShownDialogs().get(0);
        assertTrue(hud.isShowing());
        idle(2100);
        assertFalse(hud.isShowing());
        RadioButton male = welcome.findViewById(R.id.male);
        RadioButton female = welcome.findViewById(R.id.female);
        // The two radio buttons exclude each other, so one gender stays checked at a time.
        female.performClick();
        assertTrue(female.isChecked() && !male.isChecked());
        male.performClick();
        assertTrue(male.isChecked() && !female.isChecked());

        config("VPN_on", "on");
        // Back opens Meta_First0 when VPN_on is on; with VPN_on empty it only finishes.
        welcome.onBackPressed();
        next(welcome, Meta_First0.class);
        config("VPN_on", "");
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void emptyNicknameStays() {
        Meta_NickName nick = open(Meta_NickName.class);
        click(nick, R.id.nextfromlogin);
        idle(100);
        assertNull(shadowOf(nick).getNextStartedActivity());
        // The warning is found by walking the view tree from the decor view, not read as a toast.
        assertTrue(shown(nick.getWindow().getDecorView(), "Please ! Enter Your Name"));
    }

    private static boolean shown(View view, String text) {
        // Depth-first search for a TextView whose text matches exactly; for views that are not
        // groups, the loop condition fails at once.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hobbiesNeedOneSelected() {
        Meta_Hobby hobby = open(Meta_Hobby.class);
        click(hobby, R.id.next);
        assertEquals("Please Select Atleast One Hobbies", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hobby).getNextStartedActivity());
        // Tapping the same hobby twice leaves none selected, so next still stays; picking hobby8
        // is then enough to proceed.
        click(hobby, R.id.hobby5);
        click(hobby, R.id.hobby5);
        click(hobby, R.id.next);
        assertNull(shadowOf(hobby).getNextStartedActivity());
        click(hobby, R.id.hobby8);
        click(hobby, R.id.next);
        next(hobby, Meta_First2.class);
    }

    @Test
    public void backWalksTheFlowOneScreenAtATime() {
        Meta_First2 choice = open(Meta_First2.class);
        // Back finishes each screen and starts the one before it, from the choice screen back to
        // Meta_First1.
        choice.onBackPressed();
        assertTrue(choice.isFinishing());
        Meta_Hobby hobby = next(choice, Meta_Hobby.class);
        hobby.onBackPressed();
        assertTrue(hobby.isFinishing());
        Meta_Sexul sexul = next(hobby, Meta_Sexul.class);
        sexul.onBackPressed();
        assertTrue(sexul.isFinishing());
        Meta_NickName nick = next(sexul, Meta_NickName.class);
        nick.onBackPressed();
        assertTrue(nick.isFinishing());
        next(nick, Meta_First1.class);
    }

    @Test
    public void deniedStoragePermissionsAskAgainOrPointToSettings() {
        // Results are fed straight to onRequestPermissionsResult with request code 2000, the same
        // code the screen uses when it asks again.
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        Meta_First2 choice = open(Meta_First2.class);
        // Both permissions granted: no toast appears.
        choice.onRequestPermissionsResult(2000, storage, new int[]{0, 0});
        assertNull(ShadowToast.getTextOfLatestToast());
        // A denial without a rationale sends the user to settings by toast.
        choice.onRequestPermissionsResult(2000, storage, new int[]{-1, 0});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once a rationale is due, a denial shows a dialog whose positive button requests the
        // permissions again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(storage[0], true);
        choice.onRequestPermissionsResult(2000, storage, new int[]{-1, 0});
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(2000, shadowOf(choice).getLastRequestedPermission().requestCode);
    }
}
