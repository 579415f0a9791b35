/*
 * Singleton wrapping a Retrofit interface for three Instagram GET requests. Each public method
 * builds the full URL and attaches the caller's cookie; the two story calls also send a fixed app
 * user agent. Each then hands the Observable to subscribe, which runs it on the io scheduler and
 * delivers the result on the main thread.
 */
package statussaver.app.core.base.api;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import video.saver.app.core.model.story.StoryReelResponse;
import video.saver.app.core.model.story.UserStoriesResponse;

/**
 * The app's Instagram requests (a post's JSON, the stories tray, one user's reel), made with
 * ApiClient's Retrofit set-up and delivered on the main thread.
 */
public class AppRepository {

    /**
     * Sent as the User-Agent header on the tray and reel requests; fetchPost sets none of its own.
     */
    private static final String USER_AGENT = "Instagram 123.0.0.21.115 Android";
    private static AppRepository instance;

    private final InstagramApi api;

    interface InstagramApi {
        @GET
        Observable<JsonObject> fetchPost(@Url String url, @Header("Cookie") String cookie);

        @GET
        Observable<UserStoriesResponse> fetchStoriesFeed(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

        @GET
        Observable<StoryReelResponse> fetchUserStories(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
    }

    private AppRepository() {
        // Built on ApiClient's shared Retrofit, so these requests also go through HostRedirect's
        // URL rewrite.
        api = ApiClient.retrofit().create(InstagramApi.class);
    }

    /**
     * The context is not read. The first call creates the instance and every later call returns
     * that same one.
     */
    public static synchronized AppRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    public void fetchPost(DisposableObserver<JsonObject> callback, String url, String cookie) {
        // The url is sent as given, so the caller supplies the full post address.
        subscribe(api.fetchPost(url, cookie), callback);
    }

    public void fetchStoriesFeed(DisposableObserver<UserStoriesResponse> callback, String cookie) {
        // The tray request has a fixed address; only the cookie varies from call to call.
        subscribe(api.fetchStoriesFeed("https://i.instagram.com/api/v1/feed/reels_tray/", cookie, USER_AGENT), callback);
    }

    public void fetchUserStories(DisposableObserver<StoryReelResponse> callback, String userPk, String cookie) {
        subscribe(api.fetchUserStories("https://i.instagram.com/api/v1/feed/user/" + userPk + "/story/", cookie, USER_AGENT), callback);
    }

    // The screens keep one observer per kind of request, so each request gets a fresh ApiObserver
    // that hands its events on; an observer the screen has disposed hears nothing more.
    private <T> void subscribe(Observable<T> request, DisposableObserver<T> callback) {
        // subscribeOn moves the network call off the calling thread, and observeOn makes
        // ApiObserver, and so the callback, run on the main thread, where views may be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(this, callback));
    }
}
