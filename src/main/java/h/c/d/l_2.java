package h.c.d;

import com.google.gson.GsonBuilder;

// Stands for com.google.gson.GsonBuilder (final, so wrapped; a is create).
public final class l_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public k_2 a() {
        return new k_2(builder.create());
    }
}
