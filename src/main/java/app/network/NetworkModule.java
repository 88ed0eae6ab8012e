/*
 * Builds, at class load, one OkHttpClient and two Retrofit instances that share it, so content and
 * API calls use the same timeouts and connection pool. The base URLs come from the
 * sundhed.content.url and sundhed.api.url system properties, fall back to defaults, and are read
 * only once.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared HTTP client and the Retrofit instances for the content host and the API host.
 */
public final class NetworkModule {

    public static final OkHttpClient httpClient;
    public static final Retrofit apiRetrofit;
    public static final Retrofit portalRetrofit;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // One minute matches the 60-second read and write timeouts.
        clientBuilder.connectTimeout(1L, TimeUnit.MINUTES);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        // With retries off, a failed connection reaches the caller as an error instead of being
        // retried silently by OkHttp.
        clientBuilder.retryOnConnectionFailure(false);

        httpClient = clientBuilder.build();
        Retrofit.Builder portalBuilder = new Retrofit.Builder();
        portalBuilder.client(httpClient);
        portalBuilder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit requires the base URL to end with a slash; the relative ApiService paths are
        // appended after it.
        portalBuilder.baseUrl(System.getProperty("sundhed.content.url", "https://content.insurer.example/da/rest/"));
        // Callbacks run on the main thread, as Retrofit does on a device.
        portalBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        portalRetrofit = portalBuilder.build();

        Retrofit.Builder apiBuilder = new Retrofit.Builder();
        apiBuilder.client(httpClient);
        apiBuilder.addConverterFactory(GsonConverterFactory.create());
        // Uses the same property and default as AppConfig's login URLs, so those URLs and this
        // base share one host.
        apiBuilder.baseUrl(System.getProperty("sundhed.api.url", "https://api.insurer.example/insurer/dk/"));
        apiBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        apiRetrofit = apiBuilder.build();
    }
}
