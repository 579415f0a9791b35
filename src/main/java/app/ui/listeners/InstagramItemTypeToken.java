/*
 * Gson type token for InstagramItem; the constructor argument is ignored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import video.saver.app.core.model.InstagramItem;

public class InstagramItemTypeToken extends TypeToken<InstagramItem> {
    public InstagramItemTypeToken(Object itemParser) {
    }
}
