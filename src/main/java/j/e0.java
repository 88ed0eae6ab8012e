package j;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

// Stands for okhttp3.OkHttpClient (wraps the real client built from e0.a).
public final class e0 {
    public final OkHttpClient client;

    public e0(a builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.r_2, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.f)
                .build();
    }

    // Stands for okhttp3.OkHttpClient.Builder: r_2/s/t are the connect/read/write timeouts in ms, f is retryOnConnectionFailure.
    public static final class a {
        public int r_2 = 10000;
        public int s = 10000;
        public int t = 10000;
        public boolean f = true;
    }
}
