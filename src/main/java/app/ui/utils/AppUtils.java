/*
 * Static helpers the screens call directly: toasts, one shared progress dialog, app launch,
 * sharing and opening files through the FileProvider authority, and downloading a url into
 * external storage. The progress dialog lives in a single static field, so shows and hides from
 * every screen act on the same dialog, and the alias methods all route to showProgress and
 * hideProgress. downloadFile runs save and copy on a new thread, then posts the outcome toast back
 * to the main looper. Only isNetworkAvailable needs an instance, for the context it holds.
 */
package app.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import white.allvideo.videodownloader.saver.R;

/** Toasts, the one progress dialog, network check, app launch, share/open and downloads. */
public class AppUtils {

    /**
     * uriFor passes this to FileProvider.getUriForFile, which needs a provider registered under
     * exactly this authority.
     */
    public static final String AUTHORITY = "white.allvideo.videodownloader.saver.provider";

    public static String mojEndpoint = "https://mojapp.in/api/resolve";
    // The folder the Moj saved-files list shows.
    public static String mojFolder = "/StatusSaver/Moj/";

    // The one progress dialog, shown and hidden from every screen.
    public static Dialog progressDialog;

    /**
     * Used only by isNetworkAvailable; the static helpers take their own context.
     */
    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        // getSystemService can return null, so a missing manager is treated as no network rather
        // than a crash.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself connected; no active
        // network gives false.
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the progress dialog, unless it is already up on a live screen. */
    public static void showProgress(Context context) {
        // A dialog that is showing and whose owner activity is still alive is kept, so a second
        // call does nothing. An unknown (null) owner also keeps it. A showing dialog whose owner
        // is destroyed is replaced by a new one.
        if (progressDialog != null && progressDialog.isShowing()) {
            Activity owner = progressDialog.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) {
                return;
            }
        }
        progressDialog = new Dialog(context);
        progressDialog.setContentView(new ProgressBar(context));
        // Not cancelable, so Back cannot close it; only hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void showProgressDialog(Context context) {
        showProgress(context);
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showProgress always builds a
        // fresh dialog.
        progressDialog = null;
    }

    public static void dismissProgress() {
        hideProgress();
    }

    public static void dismissProgressDialog() {
        hideProgress();
    }

    /** Set-up before a fetch: the save folders' root exists. */
    public static void prepareRequest() {
        // mkdirs returns false when the folder already exists or cannot be made; the result is
        // ignored either way.
        new File(Environment.getExternalStorageDirectory(), "StatusSaver").mkdirs();
    }

    public static void prepareDownload() {
        prepareRequest();
    }

    /** Launches the package's app, or says that it is not installed. */
    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, which leads to the not-available toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            showToast(context, context.getString(R.string.app_not_available));
            return;
        }
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*");
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*");
    }

    private static void share(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // The path becomes a content uri from the provider, and the read grant lets the receiving
        // app open it.
        intent.putExtra(Intent.EXTRA_STREAM, uriFor(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title gives the system's default chooser title; the chooser also needs NEW_TASK
        // for contexts that are not activities.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void openMedia(Context context, String path, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, path), isVideo ? "video/*" : "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Uri uriFor(Context context, String path) {
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }

    /**
     * Fetches url on a background thread into external storage + folder + fileName (folder like
     * "/StatusSaver/Insta/"), then toasts the outcome on the main thread.
     */
    public static void downloadFile(final String url, final String folder, Context context, final String fileName) {
        // Only the application context is captured, so the worker thread and the later toast keep
        // no reference to the calling screen.
        final Context app = context.getApplicationContext();
        // The path is plain concatenation, so folder needs slashes at both ends. For example,
        // "/StatusSaver/Insta/" with "a.mp4" gives root + "/StatusSaver/Insta/a.mp4".
        final File target = new File(Environment.getExternalStorageDirectory() + folder + fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = save(url, target);
                final String message = saved ? app.getString(R.string.download_saved, target.getPath())
                        : app.getString(R.string.download_failed);
                // Toasts must be shown from the main thread, hence the post to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(app, message);
                    }
                });
            }
        }).start();
    }

    public static void startDownload(String url, String folder, Context context, String fileName) {
        downloadFile(url, folder, context, fileName);
    }

    private static boolean save(String url, File target) {
        HttpURLConnection connection = null;
        try {
            // Parent folders are created first, because FileOutputStream fails when they are
            // missing.
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Integer division keeps the first digit of the status. For example, 206 / 100 = 2
            // passes, while 404 / 100 = 4 returns false before any file is written.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                copy(in, target);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes any partial file a failed copy left behind, so a failure leaves no broken
            // file in the folder.
            target.delete();
            return false;
        } finally {
            // Runs on every path, including the early non-2xx return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes the stream into the file. */
    public static void copy(InputStream in, File target) throws IOException {
        // try-with-resources closes the output even when a read or write throws; the input stream
        // is left for the caller to close.
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // n is the number of bytes actually read, so a last short chunk writes only those
            // bytes; -1 marks the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
