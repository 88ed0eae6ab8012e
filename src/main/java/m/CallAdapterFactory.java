package m;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Stands for the call adapter that lets ApiService methods return m.d; callbacks go through the Retrofit callback executor.
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != d.class) {
            return null;
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Executor executor = retrofit.callbackExecutor();
        return new CallAdapter<Object, d<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public d<Object> adapt(Call<Object> call) {
                return new AdaptedCall<>(call, executor);
            }
        };
    }

    static final class AdaptedCall<T> implements d<T> {
        private final Call<T> delegate;
        private final Executor executor;

        AdaptedCall(Call<T> delegate, Executor executor) {
            this.delegate = delegate;
            this.executor = executor == null ? Runnable::run : executor;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    executor.execute(() -> callback.onResponse(AdaptedCall.this, response));
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    executor.execute(() -> callback.onFailure(AdaptedCall.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public d<T> clone() {
            return new AdaptedCall<>(delegate.clone(), executor);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
