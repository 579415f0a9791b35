/*
 * Holds one TouchableWebView. The url to open travels in the arguments bundle until the view
 * exists; after that, loadUrl goes straight to the web view. Each finished page appends its url to
 * the activity's WebTabs history. The web view is destroyed and cleared along with the fragment's
 * view. A loadUrl call while no view exists stores the url for the next onViewCreated.
 */
package app.video.downloader.saver.browser.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;
import white.allvideo.videodownloader.saver.Browser.browser.TouchableWebView;
import white.allvideo.videodownloader.saver.R;

/** One browser tab: a web view with JavaScript on, whose links open in the same tab. */
public class TabFragment extends Fragment {

    /**
     * Null before onViewCreated and after onDestroyView; loadUrl and WebTabs.goBack both check for
     * that.
     */
    public TouchableWebView webView;

    public TabFragment() {
    }

    /** A tab that opens the url; the url is kept in the arguments so it survives a re-creation. */
    public static TabFragment newInstance(String url) {
        TabFragment tab = new TabFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        tab.setArguments(args);
        return tab;
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        } else {
            // With no view yet, the url replaces the one in the arguments, so onViewCreated opens
            // the newest request.
            requireArguments().putString("url", url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        // JavaScript and DOM storage are off by default in a WebView, and many pages need them to
        // render.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, link navigation stays inside this web view instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                ((Meta_MainActivity) requireActivity()).webTabs.history.add(url);
            }
        });
        // Opens whichever url the arguments hold now: the one from newInstance or a later one
        // stored by loadUrl.
        webView.loadUrl(requireArguments().getString("url"));
    }

    @Override
    public void onDestroyView() {
        // destroy frees the web view's resources; nulling the field sends later loadUrl calls to
        // the arguments.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
