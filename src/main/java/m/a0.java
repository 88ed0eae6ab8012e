package m;

import retrofit2.Response;

// Stands for retrofit2.Response: b is body(), a is raw() with h_4 its code, a() and b() are isSuccessful().
public final class a0<T> {
    public final T b;
    public final Raw a;
    private final boolean successful;

    public a0(Response<T> response) {
        b = response.body();
        a = new Raw(response.code());
        successful = response.isSuccessful();
    }

    public boolean a() {
        return successful;
    }

    public boolean b() {
        return successful;
    }

    // Stands for the raw okhttp3.Response, of which only the code is read.
    public static final class Raw {
        public final int h_4;

        public Raw(int code) {
            h_4 = code;
        }
    }
}
