/*
 * Gson model of the top level of a post's JSON; the graphql object maps onto PostData.
 */
package video.saver.app.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON form of one Instagram post ("?__a=1"): {"graphql":{"shortcode_media":{...}}}.
 */
public class InstagramItem {
    @SerializedName("graphql")
    private PostData data;

    public PostData getData() {
        return data;
    }
}
