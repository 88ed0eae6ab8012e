package app.network;

import j.e0;

import java.util.concurrent.TimeUnit;

import m.b0;

/**
 * Shared HTTP client and the Retrofit instances for the content host and the API host.
 */
public final class NetworkModule {

    public static final e0 httpClient;
    public static final b0 apiRetrofit;
    public static final b0 portalRetrofit;

    static {
        e0.a clientBuilder = new e0.a();
        // 1 minute and 60 seconds are equal, so all three timeouts are one minute.
        clientBuilder.r_2 = j.p0.c.b("timeout", 1L, TimeUnit.MINUTES);
        clientBuilder.s = j.p0.c.b("timeout", 60L, TimeUnit.SECONDS);
        clientBuilder.t = j.p0.c.b("timeout", 60L, TimeUnit.SECONDS);
        clientBuilder.f = false;

        // Both Retrofit instances share this one client and its settings.
        httpClient = new e0(clientBuilder);
        b0.b_2 portalBuilder = new b0.b_2();
        portalBuilder.b = httpClient;
        portalBuilder.d.add(m.g0.a.a.c());
        // Relative ApiService paths resolve against this base; Retrofit requires it to end with a
        // slash.
        portalBuilder.a(System.getProperty("sundhed.content.url", "https://content.insurer.example/da/rest/"));
        portalRetrofit = portalBuilder.b();

        b0.b_2 apiBuilder = new b0.b_2();
        apiBuilder.b = httpClient;
        apiBuilder.d.add(m.g0.a.a.c());
        apiBuilder.a(System.getProperty("sundhed.api.url", "https://api.insurer.example/insurer/dk/"));
        apiRetrofit = apiBuilder.b();
    }
}
