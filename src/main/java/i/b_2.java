package i;

import kotlin.Lazy;

// Stands for kotlin.Lazy.
public interface b_2<T> extends Lazy<T> {
}
