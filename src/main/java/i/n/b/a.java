package i.n.b;

import kotlin.jvm.functions.Function0;

// Stands for kotlin.jvm.functions.Function0.
public interface a<R> extends Function0<R> {
}
