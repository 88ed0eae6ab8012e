package i.n.c;

// Stands for kotlin.jvm.internal.Ref.ObjectRef.
public final class n_2<T> {
    public T e;
}
