/*
 * Shows one connect button whose look follows a t2 state read through f7.c. onStart adds the
 * activity to m7.c().d, and the overridden t0, x and v0 each end in updateUi, which maps the state
 * ordinal to a connected, disconnected or loading layout. A tap reads the state again: connected
 * leads to a confirmation dialog, and anything else leads to the sign-in check handled by
 * VpnStartCallback. While connected, runnableCode repeats updateUi every 10 seconds until onStop
 * or a successful stopConnection removes it.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import androidx.appcompat.app.AppCompatActivity;

import g.b.f.b4;
import g.b.f.f7;
import g.b.f.i4;
import g.b.f.l2;
import g.b.f.m7;
import g.b.f.o7;
import g.b.f.w;
import g.b.i.n.h_2;
import g.b.i.p.i_2;
import g.b.i.p.n_2;
import g.b.i.p.o_2;
import g.b.i.w.u;
import g.b.i.y.t2;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.ads.manager.AdManager;
import app.ui.video.saver.AdHelper;
import app.ui.listeners.AdDialogCallback;
import app.ui.listeners.OpenFirst1FromDialogAction;
import app.ui.listeners.RandomPickCallback;
import app.ui.listeners.SetLocaleTask;
import app.ui.listeners.ShowViewRunnable;
import app.ui.listeners.VpnStartCallback;

import white.allvideo.videodownloader.saver.R;

public class Meta_First0 extends AppCompatActivity implements g.b.i.n.e_2, h_2 {
    public RelativeLayout connectBlock;
    public ImageView connectBtn;
    /**
     * Written only by updateUi: true for ordinal 1, false for ordinals 2 and 4 to 6, and unchanged
     * for any other ordinal.
     */
    public boolean isConnected;
    /**
     * Bound to R.id.downloaded. It is shown when connected, on the error path of the tap's state
     * check and for n_2 errors of no listed subtype in showError, and hidden in the disconnected
     * and loading layouts.
     */
    public RelativeLayout relativeLayout;
    public Random random = new Random();
    public RelativeLayout second_elipse;
    public TextView start_connection;
    public LottieAnimationView loading;
    public AdHelper adHelper;

    /**
     * Read once when the activity object is built, so AdManager.prefs must already be set by then
     * and later edits to "VPN_Country" are not seen; a value "a,b,c" becomes the fixed-size list
     * [a, b, c].
     */
    public List<String> countryList = Arrays.asList(AdManager.prefs.getString("VPN_Country", "").split(","));
    /**
     * The dots chain currently posted on loadingHandler; LoadingDotsRunnable re-posts whatever
     * this field holds, not itself.
     */
    public Runnable loadingRunnable;
    /**
     * Dot counter for LoadingDotsRunnable, always 0 to 3.
     */
    public int currentIntProgress = 0;
    public final Handler loadingHandler = new Handler();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once posted it re-posts itself every 10 000 ms, so it runs until
     * handler.removeCallbacks(runnableCode) is called; callers remove it before posting to keep a
     * single chain.
     */
    public final Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            updateUi();
            handler.postDelayed(Meta_First0.this.runnableCode, 10000L);
        }
    };

    /**
     * Turns the t2 state into a Boolean: true only for t2.CONNECTED, and false for any other state
     * and also on the error path, so a callback's a method is never invoked from here.
     */
    public void checkConnected(final g.b.i.n.a<Boolean> callback) {
        f7.c(new g.b.i.n.a<t2>() {
            @Override
            public void a(n_2 error) {
                callback.b(false);
            }

            @Override
            public void b(t2 state) {
                callback.b(state == t2.CONNECTED);
            }
        });
    }

    /**
     * Passes the callback unchanged to f7.b().b().b, the same call updateUi makes with an empty
     * callback.
     */
    public void checkSignedIn(g.b.i.n.a<Boolean> callback) {
        f7.b().b().b(callback);
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The VPN state is not read here; onResume and the button tap read it, and onStart adds the
     * activity to sdk.d.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_first0);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.bannerMode);

        adHelper = new AdHelper(this);

        loading = findViewById(R.id.anim);
        relativeLayout = findViewById(R.id.downloaded);
        start_connection = findViewById(R.id.vpn_connection_time);
        second_elipse = findViewById(R.id.second_elipse);
        connectBlock = findViewById(R.id.connection_btn_block);
        connectBtn = findViewById(R.id.connect_btn);
        // Every tap reads the state afresh instead of using isConnected, so the branch follows the
        // state at tap time.
        connectBtn.setOnClickListener(new ConnectClick() {
            @Override
            public void onClick(View view) {
                checkConnected(new DialogTask() {
                    @Override
                    public void a(n_2 error) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void b(Boolean bool) {
                        // Connected: a confirmation dialog is built whose listener,
                        // AdDialogCallback, gets this DialogTask; the return keeps the start path
                        // below from also running.
                        if (bool) {
                            g.k.a.a.h_2 build = new g.k.a.a.h_2(Meta_First0.this);
                            build.b = "Confirmation";
                            build.c = "Are You Sure to Disconnect The VPN";
                            build.d = "Disconnect";
                            build.e = "CANCEL";
                            build.f = R.color.red;
                            build.g = R.color.red;
                            build.h = new AdDialogCallback(this);
                            new g.k.a.a(build).show();
                            return;
                        }
                        // Not connected: the sign-in check's result goes to VpnStartCallback,
                        // which gets the activity.
                        checkSignedIn(new VpnStartCallback(Meta_First0.this));
                    }
                });

            }
        });

        relativeLayout.setOnClickListener(new DialogHolder() {
            @Override
            public void onClick(View view) {
                // OpenFirst1FromDialogAction, built with this DialogHolder, is handed to
                // showInterstitial together with the configured interstitialMode.
                AdManager.getInstance(Meta_First0.this).showInterstitial(new OpenFirst1FromDialogAction(this), AdManager.interstitialMode);
            }
        });


    }

    /**
     * Restarts the 10 s refresh only when connected: any pending runnableCode is removed, the UI
     * is drawn at once, and then the chain is posted again, so coming back to the screen never
     * runs two loops. When not connected, or on an error, the screen is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();



        checkConnected(new g.b.i.n.a<Boolean>() {
            @Override
            public void b(Boolean bool) {
                if (bool) {
                    Meta_First0.this.handler.removeCallbacks(Meta_First0.this.runnableCode);
                    Meta_First0.this.updateUi();
                    Meta_First0.this.handler.post(Meta_First0.this.runnableCode);
                }
            }

            @Override
            public void a(n_2 error) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Register as a listener and deliver the SDK's current value to it
        m7 sdk = m7.c();
        synchronized (sdk.d) {
            sdk.d.add(this);
        }
        // result joins two continuation chains: the first ends in g.b.i.x.a(result), and the
        // second waits on result.a's task and then runs l2 built with this activity.
        b4 result = new b4<>();
        u source = sdk.g_3.a;
        source.a().onSuccess(g.b.i.w.k_2.a, source.o, null).continueWith(new g.b.i.x.a(result), source.n, null);
        result.a.getTask().continueWith(new l2(this), m7.l, null);
        f7.a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        m7 sdk = m7.c();
        // Undoes the registrations of onStart and the refresh of onResume; both sets must be cleared
        // or this activity stays referenced after it stops.
        handler.removeCallbacks(runnableCode);
        synchronized (sdk.b_3) {
            sdk.b_3.remove(this);
        }
        synchronized (sdk.d) {
            sdk.d.remove(this);
        }
    }

    /**
     * These three callbacks ignore their arguments for drawing and redraw from a fresh f7.c read
     * in updateUi.
     */
    @Override
    public void t0(t2 state) {
        updateUi();
    }

    @Override
    public void x(long j, long j2) {
        updateUi();
    }

    /**
     * Redraws first, then turns the error into a toast or a visible relativeLayout through
     * showError.
     */
    @Override
    public void v0(n_2 error) {

        updateUi();
        showError(error);
    }

    /**
     * Each run shows the loading text with as many dots as the counter held before advancing: 0
     * gives none, 1 gives one, 2 gives two, and 3 gives three and wraps to 0, so a full cycle of
     * four steps takes 4 × 400 = 1600 ms.
     */
    public class LoadingDotsRunnable implements Runnable {
        @Override
        public void run() {
            if (currentIntProgress == 0) {
                currentIntProgress = 1;
                start_connection.setText(getResources().getString(R.string.loading));
            } else if (currentIntProgress == 1) {
                currentIntProgress = 2;
                start_connection.setText(getResources().getString(R.string.loading) + ".");
            } else if (currentIntProgress == 2) {
                currentIntProgress = 3;
                start_connection.setText(getResources().getString(R.string.loading) + "..");
            } else if (currentIntProgress == 3) {
                currentIntProgress = 0;
                start_connection.setText(getResources().getString(R.string.loading) + "...");
            }

            loadingHandler.postDelayed(loadingRunnable, 400L); // repeat
        }
    }

    /**
     * On success the 10 s refresh is removed and the UI redrawn; on failure the UI is redrawn and
     * the error shown. The cast to i4 throws ClassCastException if f7.b().a() returns any other
     * o7.
     */
    public void stopConnection() {
        o7 controller = f7.b().a();
        g.b.i.n.b callback = new g.b.i.n.b() {
            @Override
            public void b() {
                Meta_First0.this.handler.removeCallbacks(Meta_First0.this.runnableCode);
                Meta_First0.this.updateUi();
            }

            @Override
            public void a(n_2 error) {
                Meta_First0.this.updateUi();
                Meta_First0.this.showError(error);
            }
        };
        i4 controllerImpl = (i4) controller;
        // The chain starts from controllerImpl.f.e(0L), continues with a w built with the string
        // "m_ui", and ends in a g.b.f.c step wrapping callback.
        controllerImpl.f.e(0L).continueWithTask(new w(controllerImpl, "m_ui"))
                .continueWith(new g.b.f.c(callback), controllerImpl.e);
    }

    /**
     * Starts three independent asynchronous reads: the state that chooses the layout, a sign-in
     * check whose result is dropped, and pickServer, whose string is applied by SetLocaleTask.
     */
    public void updateUi() {
        f7.c(new StatusCallback() {

            @Override
            public void b(t2 state) {
                // Ordinal 1 shows the connected state, 2 the disconnected state, 4 to 6 the loading animation
                int ordinal = state.ordinal();
                if (ordinal == 1) {
                    isConnected = true;

                    loading.setVisibility(View.GONE);
                    connectBlock.setVisibility(View.VISIBLE);
                    second_elipse.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    start_connection.setText(R.string.connected);
                    start_connection.setTextColor(getResources().getColor(R.color.whatsapp_color));
                    connectBlock.setBackground(getDrawable(R.drawable.ellipse_1));
                    second_elipse.setBackground(getDrawable(R.drawable.ellipse_2));
                    connectBtn.setImageResource(R.drawable.stop);

                    loadingHandler.removeCallbacks(loadingRunnable);
                } else if (ordinal == 2) {
                    // A connection that fails or stops ends the loading dots and shows the button.
                    loadingHandler.removeCallbacks(loadingRunnable);
                    loading.setVisibility(View.GONE);
                    connectBlock.setVisibility(View.VISIBLE);
                    second_elipse.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    start_connection.setText(R.string.disconnected);
                    start_connection.setTextColor(getResources().getColor(R.color.red));
                    isConnected = false;
                    connectBtn.setImageResource(R.drawable.main_icon);
                    connectBlock.setBackground(getDrawable(R.drawable.ellipse_1));
                    second_elipse.setBackground(getDrawable(R.drawable.ellipse_2));
                } else if (ordinal == 4 || ordinal == 5 || ordinal == 6) {
                    connectBlock.setVisibility(View.GONE);
                    second_elipse.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    // Each loading callback schedules a ShowViewRunnable, built with this
                    // StatusCallback, 10 000 ms ahead on a fresh Handler.
                    new Handler().postDelayed(new ShowViewRunnable(this), 10000L);
                    start_connection.setTextColor(getResources().getColor(R.color.cld));
                    // The previous dots are removed, and the new ones stored in the field before
                    // posting, so one chain runs and the re-post and the removals address it.
                    loadingHandler.removeCallbacks(loadingRunnable);
                    loadingHandler.postDelayed(loadingRunnable = new LoadingDotsRunnable(), 400L);
                    isConnected = false;
                }
            }

            @Override
            public void a(n_2 error) {
            }
        });

        f7.b().b().b(new g.b.i.n.a<Boolean>() {
            @Override
            public void a(n_2 error) {
            }

            @Override
            public void b(Boolean bool) {
            }
        });

        Meta_First0.this.pickServer(new g.b.i.n.a<String>() {
            @Override
            public void a(n_2 error) {
            }

            @Override
            public void b(final String str) {
                runOnUiThread(new SetLocaleTask(str));
            }
        });


    }

    /**
     * Chooses one toast by error type, testing i_2 before n_2 so that i_2 wins even if it extends
     * n_2. An n_2 of no listed subtype shows relativeLayout instead, and an error of none of these
     * types changes nothing.
     */
    public void showError(Throwable th) {
        if (th instanceof i_2) {
            showToast("Check internet connection");
        } else if (th instanceof n_2) {
            if (th instanceof g.b.i.p.q) {
                showToast("User revoked vpnproxy permissions");
            } else if (th instanceof o_2) {
                showToast("User canceled to grant vpnproxy permissions");
            } else if (th instanceof g.b.i.v.k_2) {
                int i = ((g.b.i.v.k_2) th).b;
                // Example: b == 181 gives the lost-connection toast, 191 gives the traffic toast,
                // and any other code, say 100, gives the transport toast.
                if (i == 181) {
                    showToast("Connection with vpnproxy server was lost");
                } else if (i != 191) {
                    showToast("Error in VPN transport");
                } else {
                    showToast("Client traffic exceeded");
                }
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } else if (th instanceof PartnerApiException) {
            String content = ((PartnerApiException) th).getContent();
            // "TRAFFIC_EXCEED" shows "Server unavailable", "NOT_AUTHORIZED" shows "User
            // unauthorized", and any other content shows the generic toast.
            if (content.equals("TRAFFIC_EXCEED")) {
                showToast("Server unavailable");
            } else if (!content.equals("NOT_AUTHORIZED")) {
                showToast("Other error. Check PartnerApiException constants");
            } else {
                showToast("User unauthorized");
            }
        }
    }

    /**
     * Connected: m7.c().d() runs and its result passes through g.b.f.b to RandomPickCallback,
     * built with this CountryCallback, which holds the caller's callback. Otherwise one
     * countryList entry goes straight to callback.b. An error from f7.c goes to callback.a.
     */
    public void pickServer(final g.b.i.n.a<String> callback) {
        f7.c(new CountryCallback(callback) {
            @Override
            public void b(t2 state) {
                if (state == t2.CONNECTED) {
                    RandomPickCallback pickCallback = new RandomPickCallback(this);
                    m7.c().d().continueWith(new g.b.f.b(pickCallback), m7.l);
                    return;
                }
                List<String> list = Meta_First0.this.countryList;
                // Picks one entry of countryList at random, each with equal chance.
                callback.b(String.valueOf(list.get(Meta_First0.this.random.nextInt(list.size()))));
            }

            @Override
            public void a(n_2 error) {
                callback.a(error);
            }
        });
    }

    /**
     * The anonymous listeners above extend these holders, which carry the outer activity in a
     * final field; these instances are what AdDialogCallback, OpenFirst1FromDialogAction,
     * ShowViewRunnable and RandomPickCallback receive.
     */
    public abstract class ConnectClick implements View.OnClickListener {
        public final Meta_First0 activity = Meta_First0.this;

        public abstract class DialogTask implements g.b.i.n.a<Boolean> {
            public final ConnectClick click = ConnectClick.this;
        }
    }

    public abstract class DialogHolder implements View.OnClickListener {
        public final Meta_First0 activity = Meta_First0.this;
    }

    public abstract class StatusCallback implements g.b.i.n.a<t2> {
        public final Meta_First0 activity = Meta_First0.this;
    }

    public abstract class CountryCallback implements g.b.i.n.a<t2> {
        public final Meta_First0 activity = Meta_First0.this;
        public final g.b.i.n.a<String> callback;

        public CountryCallback(g.b.i.n.a<String> callback) {
            this.callback = callback;
        }
    }

    /**
     * super is not called, so back does only what adHelper.onBackPressed does; adHelper stays null
     * only until onCreate sets it.
     */
    @Override
    public void onBackPressed() {
        if (adHelper != null) {
            adHelper.onBackPressed(this);
        }
    }

}
