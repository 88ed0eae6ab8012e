package i.n.c;

import kotlin.jvm.internal.Lambda;

// Stands for kotlin.jvm.internal.Lambda (raw, as its subclasses implement the raw i.n.b.a).
@SuppressWarnings("rawtypes")
public abstract class h_2 extends Lambda {
    public h_2(int arity) {
        super(arity);
    }
}
