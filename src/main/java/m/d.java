package m;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Stands for retrofit2.Call (x is enqueue); ApiService methods get one through CallAdapterFactory.
public interface d<T> extends Call<T> {
    default void x(final f_2<T> callback) {
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.b(d.this, new a0<>(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.a(d.this, t);
            }
        });
    }

    default void x(Callback<T> callback) {
        enqueue(callback);
    }
}
