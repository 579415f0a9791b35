/*
 * Shows a screen with a "Please wait" spinner that closes after two seconds, ad banners, male and
 * female radio buttons and a continue button. While the "Privacy" flag in the "privacy_policy"
 * preferences is not true, a non-cancelable dialog with a linked "Privacy Policy" text is shown
 * over the screen on each create, and its two buttons are handled by PrivacyAcceptClick and
 * DialogDismissClick. Continue goes through an interstitial with OpenNickNameFromFirst1Action.
 * Back opens Meta_First0 when the "VPN_on" preference is "on" and otherwise defers to AdHelper.
 */
package white.allvideo.videodownloader.saver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.manager.AdManager;
import app.ui.video.saver.AdHelper;
import app.ui.listeners.DialogDismissClick;
import app.ui.listeners.OpenNickNameFromFirst1Action;
import app.ui.listeners.PrivacyAcceptClick;
import app.ui.listeners.PrivacyPolicySpan;

import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.MyApplication;
import white.allvideo.videodownloader.saver.R;

public class Meta_First1 extends AppCompatActivity {
    public TextView continueButton;
    public SharedPreferences.Editor prefsEditor;
    public AdHelper adHelper;
    public RadioButton male, female;
    public TextView txt1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first1);

        // The HUD's f is set to 100 and its progress view is given 90, so the check 90 >= 100 is
        // false and the dismiss in that block does not fire here.
        final g.i.a.e_2 hud = new g.i.a.e_2(this);
        hud.a(g.i.a.e_2.b.SPIN_INDETERMINATE);
        hud.a_4.k = "Please wait";
        TextView textView = hud.a_4.i;
        if (textView != null) {
            textView.setText("Please wait");
            hud.a_4.i.setVisibility(View.VISIBLE);
        }
        hud.f = 100;
        Dialog dialog2 = hud.a_4;
        // Shown only if not already showing; h goes false before showing and back to true in the
        // delayed runnable.
        if (!(dialog2 != null && dialog2.isShowing())) {
            hud.h = false;
            hud.a_4.show();
        }
        g.i.a.e_2.a progressDialog = hud.a_4;
        g.i.a.c progressView = progressDialog.b;
        if (progressView != null) {
            progressView.a(90);
            if (hud.g_3 && 90 >= hud.f) {
                progressDialog.dismiss();
            }
        }
        Dialog dialog3 = hud.a_4;
        if (dialog3 != null && dialog3.isShowing()) {
            // Once showing, back and outside touches cannot cancel the HUD.
            hud.a_4.setCancelable(false);
            hud.a_4.setOnCancelListener(null);
        }
        // After 2000 ms the HUD is dismissed, but only if its context is still an activity that is
        // not finishing and the dialog still shows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                hud.h = true;

                Context context = hud.d;
                if (context != null && !((Activity) context).isFinishing()) {
                    Dialog dialog = hud.a_4;
                    if (dialog != null && dialog.isShowing()) {
                        hud.a_4.dismiss();
                    }
                }


            }
        }, 2000L);


        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerMode);

        adHelper = new AdHelper(this);

        // Errors while loading the extra banners are printed and ignored, so the screen still
        // opens.
        try {
            new AdBannerLoader(this).loadBanner((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog appears on every create while "Privacy" is false or absent.
        MyApplication.sharedPreferences = getSharedPreferences("privacy_policy", MODE_PRIVATE);
        this.prefsEditor = MyApplication.sharedPreferences.edit();
        if (!MyApplication.sharedPreferences.getBoolean("Privacy", false)) {
            final Dialog dialog = new Dialog(this, R.style.full_screen_dialog1);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back and outside touches do not close it; the allow and notnow
            // listeners both receive the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.privacy_layout);
            ((RelativeLayout) dialog.findViewById(R.id.allow)).setOnClickListener(new PrivacyAcceptClick(this, dialog));
            ((RelativeLayout) dialog.findViewById(R.id.notnow)).setOnClickListener(new DialogDismissClick(this, dialog));

            this.txt1 = (TextView) dialog.findViewById(R.id.txt1);
            String str = "Welcome to Video Downloader! In order to protect your personal rights and interests, please carefully read all terms and condition ";
            String str2 = "\"Privacy Policy\"";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str + str2);
            // Marks the last 16 characters, the quoted "Privacy Policy", as the link.
            spannableStringBuilder.setSpan(new PrivacyPolicySpan(this), spannableStringBuilder.length() - str2.length(), spannableStringBuilder.length(), 0);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cld)), spannableStringBuilder.length() - str2.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, clickable spans in a TextView do not react to taps.
            this.txt1.setMovementMethod(LinkMovementMethod.getInstance());
            this.txt1.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            dialog.show();
        }

        this.continueButton = (TextView) findViewById(R.id.aaa);
        this.male = (RadioButton) findViewById(R.id.male);
        this.female = (RadioButton) findViewById(R.id.female);
        this.continueButton.setOnClickListener(new ButtonHolder() {
            @Override
            public void onClick(View view) {
                // OpenNickNameFromFirst1Action, built with this ButtonHolder, is handed to
                // showInterstitial.
                AdManager.getInstance(Meta_First1.this).showInterstitial(new OpenNickNameFromFirst1Action(this), AdManager.interstitialMode);
            }
        });
        // Each tap checks one button and clears the other, so after any tap exactly one is
        // checked; this activity does not store the choice.
        this.male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setChecked(true);
                female.setChecked(false);
            }
        });
        this.female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setChecked(false);
                female.setChecked(true);
            }
        });
    }

    public abstract class ButtonHolder implements View.OnClickListener {
        public final Meta_First1 activity = Meta_First1.this;
    }

    @Override
    public void onBackPressed() {
        // equalsIgnoreCase makes "ON" match as well. Meta_First0 is started without finishing this
        // activity, and super is never called.
        if (AdManager.prefs.getString("VPN_on", "").equalsIgnoreCase("on")) {
            startActivity(new Intent(this, Meta_First0.class));
        } else {
            if (adHelper != null) {
                adHelper.onBackPressed(this);
            }
        }
    }
}
