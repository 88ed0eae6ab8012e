package m;

// Stands for retrofit2.Callback (a is onFailure, b is onResponse).
public interface f_2<T> {
    void a(d<T> call, Throwable t);

    void b(d<T> call, a0<T> response);
}
