/*
 * Keeps one shared Retrofit for the current base URL and hands out ApiService proxies built on it.
 * getService rebuilds the OkHttp client and the Retrofit only when none exists yet or
 * Stringer.baseURL() no longer matches the cached base URL, so a switch of server applies on the
 * next call. The four other factory methods just delegate to getService.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.auth.SettingsStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on Stringer.baseURL() with Gson. Every request carries the stored token as
 * "Authorization: Bearer <token>" once there is one; callbacks run on the main thread.
 */
public class ApiClient {

    /**
     * Shared cache, read and replaced by getService; setting it to null forces a rebuild on the
     * next call.
     */
    public static Retrofit retrofit;

    public static ApiService getService() {
        String baseUrl = Stringer.baseURL();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // The token is read on each request, not when the client is built, so a
                        // token stored or cleared later takes effect without a rebuild.
                        String token = SettingsStore.getToken();
                        if (token != null)
                            request.header("Authorization", "Bearer " + token);
                        return chain.proceed(request.build());
                    })
                    .build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(ApiService.class);
    }

    public static ApiService getApi() {
        return getService();
    }

    public static ApiService getInstance() {
        return getService();
    }

    public static ApiService createService() {
        return getService();
    }

    public static ApiService create() {
        return getService();
    }
}
