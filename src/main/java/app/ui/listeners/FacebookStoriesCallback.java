/*
 * Handles the stories request result. A failure only hides the loading bar; a success parses
 * data.bucket.unified_stories into Apistories with Gson and shows its edges in a new
 * FacebookAdapter on the stories list.
 */
package app.ui.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.d.c.a;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapters.FacebookAdapter;
import app.ui.models.stories.Apistories;
import white.allvideo.videodownloader.saver.activity.Meta_FacebookActivity;

public class FacebookStoriesCallback implements g.d.e.b {
    public final Meta_FacebookActivity activity;

    public FacebookStoriesCallback(Meta_FacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a error) {
        // The loading bar is hidden on failure and on success alike.
        activity.loading_bar.setVisibility(View.GONE);
    }

    @Override
    public void b(JSONObject response) {
        System.out.println("JsonResp- " + response);
        activity.loading_bar.setVisibility(View.GONE);
        // A null response leaves the list unchanged. A missing data, bucket or unified_stories key
        // throws JSONException, which is printed, and the old adapter stays in place.
        if (response != null) {
            try {
                JSONObject jsonObject = response.getJSONObject("data").getJSONObject("bucket").getJSONObject("unified_stories");
                final Gson gson = new Gson();
                Type type = new TypeToken<Apistories>() {
                }.getType();
                // String.valueOf gives the JSON text of unified_stories, and Gson turns that text
                // into Apistories.
                Apistories responses = gson.fromJson(String.valueOf(jsonObject), type);
                responses.getEdges().get(0).getNode().getContent();
                activity.storiesAdapter = new FacebookAdapter(activity.hostActivity, responses.getEdges());
                activity.stories_recycler.setAdapter(activity.storiesAdapter);
                // Each success makes a new adapter, which replaces the one held in
                // activity.storiesAdapter.
                activity.storiesAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
