package g.p;

import androidx.lifecycle.Observer;

// Stands for androidx.lifecycle.Observer (c is onChanged).
public interface s<T> extends Observer<T> {
    void c(T t);

    @Override
    default void onChanged(T t) {
        c(t);
    }
}
