/*
 * Acts only after each edit: afterTextChanged checks the new length and sets the activity's
 * searchCancelButton to GONE or VISIBLE. The other two callbacks are empty.
 */
package app.video.downloader.saver.browser.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import white.allvideo.videodownloader.saver.Browser.activity.Meta_MainActivity;

/** Shows the search bar's clear button only while the bar holds text. */
public final class SearchTextWatcher implements TextWatcher {
    public final Meta_MainActivity activity;

    public SearchTextWatcher(Meta_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, deleting the last character gives length 0 and hides the button; typing one
        // character shows it again.
        activity.searchCancelButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
