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
 * Retrofit client of the Moj resolver. Every request goes through HostRedirect, so the app.server
 * setting can point it at a local server.
 */
public final class ApiClient {

    public static final Companion Companion = new Companion();

    private static Api api;

    public interface Api {
        @GET
        Observable<ApiResponse> fetchVideo(@Url String endpoint, @Query("url") String url);
    }

    public static final class Companion {

        public synchronized Api getApi() {
            if (api == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .url(HostRedirect.apply(chain.request().url().toString())).build()))
                        .build();
                api = new Retrofit.Builder()
                        .baseUrl("https://mojapp.in/")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(Api.class);
            }
            return api;
        }
    }
}
