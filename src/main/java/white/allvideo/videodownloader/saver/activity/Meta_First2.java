package white.allvideo.videodownloader.saver.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import e.b.c.g_2;
import e.b.c.j_2;

import java.util.ArrayList;
import java.util.HashMap;

import ads.manager.core.AdManager;
import app.ui.listeners.OpenHobbyAction;
import app.ui.listeners.OpenMainFromFirst2Action;
import app.ui.listeners.OpenMainFromFirst2bAction;

import app.ui.video.saver.ads.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

public class Meta_First2 extends j_2 {
    public static final int defaultValue = 0;
    public ImageView browse;
    public ImageView download;

    /**
     * Back shows an interstitial that leads to OpenHobbyAction instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(new OpenHobbyAction(this), AdManager.interstitialUnit);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first2);

        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerUnit);

        try {
            new AdBannerLoader(this).load((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.download = (ImageView) findViewById(R.id.donwload);
        this.browse = (ImageView) findViewById(R.id.brow);
        this.browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_First2.this).showInterstitial(new OpenMainFromFirst2Action(this), AdManager.interstitialUnit);
            }
        });
        this.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_First2.this).showInterstitial(new OpenMainFromFirst2bAction(this), AdManager.interstitialUnit);
            }
        });
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 2000 is also the request code used when asking again below, so the repeat request
        // returns here.
        if (i == 2000) {
            // Both storage permissions default to 0, PERMISSION_GRANTED, so one missing from the
            // result counts as granted.
            HashMap hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            hashMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
            // An empty result, as from an interrupted request, is ignored.
            if (iArr.length > 0) {
                for (int index = 0; index < strArr.length; index++) {
                    hashMap.put(strArr[index], Integer.valueOf(iArr[index]));
                }
                if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0 && ((Integer) hashMap.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == 0) {
                    return;
                }
                // When e.i.b.a.d is false for both permissions only a short toast is shown;
                // otherwise a dialog offers to ask again.
                if (!e.i.b.a.d(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && !e.i.b.a.d(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this, "Go to settings and enable permissions", 0).show();
                } else {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // -1 is BUTTON_POSITIVE; Cancel shares this listener and does nothing.
                            if (which == -1) {
                                Meta_First2 activity = Meta_First2.this;
                                int writeState = e.i.c.a.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                                int readState = e.i.c.a.a(activity, "android.permission.READ_EXTERNAL_STORAGE");
                                // CAMERA is asked for here as well, though the check above looks
                                // only at the two storage permissions.
                                int cameraState = e.i.c.a.a(activity, "android.permission.CAMERA");
                                ArrayList<String> list = new ArrayList<>();
                                if (writeState != 0) {
                                    list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                                if (readState != 0) {
                                    list.add("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                if (cameraState != 0) {
                                    list.add("android.permission.CAMERA");
                                }
                                // Nothing is requested when every permission is already at state
                                // 0.
                                if (!list.isEmpty()) {
                                    e.i.b.a.c(activity, list.toArray(new String[list.size()]), 2000);
                                }
                            }
                        }
                    };
                    g_2.a builder = new g_2.a(this);
                    AlertController.b params = builder.a;
                    params.f = "Permission required for this app";
                    params.g = "OK";
                    params.h = listener;
                    params.i = "Cancel";
                    params.j = listener;
                    builder.a().show();
                }
            }
        }
    }
}
