/*
 * Reports a tapped story row to the StoriesAdapter's ItemClickListener. The event is looked up in
 * the adapter's items by the bound position at click time, so it is whatever the list holds at
 * that index when the row is tapped.
 */
package app.ui.adapters;

import android.view.View;

import saver.app.core.base.callbacks.ItemClickListener;
import saver.app.core.base.models.facebook.ApiEvent;

public final class StorySelectListener implements View.OnClickListener {
    public final StoriesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        ItemClickListener itemClickListener = this.adapter.listener;
        ApiEvent apiEvent = this.adapter.items.get(position);
        itemClickListener.onEventClick(position, apiEvent);
    }

    public StorySelectListener(StoriesAdapter storiesAdapter, int position) {
        this.adapter = storiesAdapter;
        this.position = position;
    }
}
