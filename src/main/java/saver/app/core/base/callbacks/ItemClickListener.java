/*
 * Callback for tapped story tray rows: the row's position comes with either an Instagram tray
 * entry or a Facebook stories edge.
 */
package saver.app.core.base.callbacks;

import saver.app.core.base.models.facebook.ApiEvent;
import video.saver.app.core.model.story.UserStoryItem;

/**
 * A tap on a story tray row: an Instagram user or a Facebook story owner.
 */
public interface ItemClickListener {
    void onUserClick(int position, UserStoryItem item);

    void onEventClick(int position, ApiEvent event);
}
