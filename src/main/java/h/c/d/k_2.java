package h.c.d;

import com.google.gson.Gson;

// Stands for com.google.gson.Gson (final, so wrapped; b is fromJson, g is toJson).
public final class k_2 {
    private final Gson gson;

    public k_2(Gson gson) {
        this.gson = gson;
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
