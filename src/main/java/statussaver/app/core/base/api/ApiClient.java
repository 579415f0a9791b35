/*
 * Creates one Retrofit instance on first use and shares it between the Moj Api and AppRepository's
 * Instagram interface, so both use the same OkHttp client and its URL rewrite. Companion.getApi
 * builds the Api lazily on top of retrofit().
 */
package statussaver.app.core.base.api;

import app.ui.utils.HostRedirect;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import statussaver.app.core.base.model.ApiResponse;

/**
 * The app's one Retrofit set-up (Gson replies, RxJava2 calls), used by the Moj resolver here and by
 * AppRepository. Every request goes through HostRedirect, so the app.server setting can point it at
 * a local server.
 */
public final class ApiClient {

    /**
     * Callers reach the Api through this single Companion instance.
     */
    public static final Companion Companion = new Companion();

    private static Api api;
    private static Retrofit retrofit;

    public interface Api {
        /**
         * The endpoint is a full address, the link to resolve goes as the url query parameter, and
         * Gson reads the reply into ApiResponse.
         */
        @GET
        Observable<ApiResponse> fetchVideo(@Url String endpoint, @Query("url") String url);
    }

    /** Every request names its full URL (@Url), so the base URL is never used as such. */
    static synchronized Retrofit retrofit() {
        // The class lock makes concurrent first callers share one instance instead of building two
        // clients.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(HostRedirect.apply(chain.request().url().toString())).build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://mojapp.in/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static final class Companion {

        public synchronized Api getApi() {
            if (api == null) {
                api = retrofit().create(Api.class);
            }
            return api;
        }
    }
}
