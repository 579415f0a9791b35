/*
 * Shows two image buttons, browse and download, each passing its own action to an interstitial,
 * while back passes OpenHobbyAction the same way. The rest handles the answer to permission
 * request code 2000: nothing more happens when both storage permissions come back granted.
 * Otherwise, depending on the rationale flags, either a toast points to settings or a dialog
 * offers to ask again. Its OK button requests whichever of write storage, read storage and camera
 * are still missing, with code 2000 again, so the answer returns to this same method.
 */
package white.allvideo.videodownloader.saver.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import com.ads.manager.AdManager;
import app.ui.listeners.OpenHobbyAction;
import app.ui.listeners.OpenMainFromFirst2Action;
import app.ui.listeners.OpenMainFromFirst2bAction;

import statussaver.app.core.base.util.AdBannerLoader;

import white.allvideo.videodownloader.saver.R;

public class Meta_First2 extends AppCompatActivity {
    public ImageView browse;
    public ImageView download;

    /**
     * Back never calls super; it shows an interstitial that carries OpenHobbyAction.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(new OpenHobbyAction(this), AdManager.interstitialMode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first2);

        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerMode);

        // Failures while loading the extra banners are printed and ignored.
        try {
            new AdBannerLoader(this).loadBanner((RelativeLayout) findViewById(R.id.ad), (RelativeLayout) findViewById(R.id.banner_250));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.download = (ImageView) findViewById(R.id.donwload);
        this.browse = (ImageView) findViewById(R.id.brow);
        // Both buttons hand an action built with their holder to showInterstitial: browse uses
        // OpenMainFromFirst2Action, and download uses OpenMainFromFirst2bAction.
        this.browse.setOnClickListener(new Holder() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_First2.this).showInterstitial(new OpenMainFromFirst2Action(this), AdManager.interstitialMode);
            }
        });
        this.download.setOnClickListener(new ItemHolder() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(Meta_First2.this).showInterstitial(new OpenMainFromFirst2bAction(this), AdManager.interstitialMode);
            }
        });
    }

    /**
     * Holders carrying the outer activity in a final field; these instances are what the two Open
     * actions receive.
     */
    public abstract class Holder implements View.OnClickListener {
        public final Meta_First2 activity = Meta_First2.this;
    }

    public abstract class ItemHolder implements View.OnClickListener {
        public final Meta_First2 activity = Meta_First2.this;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2000 is handled; any other code just reaches super.
        if (requestCode == 2000) {
            // Both storage entries default to 0, PackageManager.PERMISSION_GRANTED, so one absent
            // from the result arrays counts as granted. If only WRITE comes back with -1, READ
            // stays 0 and the check below fails.
            HashMap hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            hashMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
            // An empty grantResults array skips all further handling.
            if (grantResults.length > 0) {
                // Each returned result replaces its default; entries such as CAMERA are stored but
                // never read.
                for (int index = 0; index < permissions.length; index++) {
                    hashMap.put(permissions[index], Integer.valueOf(grantResults[index]));
                }
                if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0 && ((Integer) hashMap.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == 0) {
                    return;
                }
                // When shouldShowRequestPermissionRationale is false for both permissions only a short toast is shown;
                // otherwise a dialog offers to ask again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                } else {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Cancel shares this listener and does nothing.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Meta_First2 activity = Meta_First2.this;
                                // Permission states are read again when OK is pressed, not taken
                                // from the result arrays.
                                int writeState = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                                int readState = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                                int cameraState = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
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
                                // If all three are granted by then, no request is made; otherwise
                                // the answer returns to this method under code 2000.
                                if (!list.isEmpty()) {
                                    ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), 2000);
                                }
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Permission required for this app");
                    builder.setPositiveButton("OK", listener);
                    builder.setNegativeButton("Cancel", listener);
                    builder.create().show();
                }
            }
        }
    }
}
