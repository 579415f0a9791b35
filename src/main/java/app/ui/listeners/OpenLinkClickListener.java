/*
 * Opens the entry at a fixed index of LocalAdsAdapter's static linkUrls with an ACTION_VIEW
 * intent. The lookup happens on click, so it reads whatever the list holds at that moment.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenLinkClickListener implements View.OnClickListener {
    public final LocalAdsAdapter adapter;
    public final int position;

    public OpenLinkClickListener(LocalAdsAdapter adapters, int position) {
        this.adapter = adapters;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LocalAdsAdapter.linkUrls.get(position))));
    }

}
