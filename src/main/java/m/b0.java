package m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Stands for retrofit2.Retrofit (b is create).
public final class b0 {
    private final Retrofit retrofit;

    public b0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    // Stands for retrofit2.Retrofit.Builder: b is the client, d the converter factories, a(url) is baseUrl, b() is build.
    public static final class b_2 {
        public j.e0 b;
        public final List<Converter.Factory> d = new ArrayList<>();
        private String baseUrl;

        public b_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        // Callbacks run on the main thread, as Retrofit does on a device.
        public b0 b() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(b.client)
                    .callbackExecutor(mainHandler::post).addCallAdapterFactory(new CallAdapterFactory());
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            return new b0(builder.build());
        }
    }
}
