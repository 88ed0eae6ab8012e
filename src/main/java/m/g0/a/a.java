package m.g0.a;

import retrofit2.converter.gson.GsonConverterFactory;

// Stands for retrofit2.converter.gson.GsonConverterFactory.
public final class a {
    public static GsonConverterFactory c() {
        return GsonConverterFactory.create();
    }
}
