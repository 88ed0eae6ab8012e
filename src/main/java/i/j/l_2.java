package i.j;

import kotlin.collections.IntIterator;

// Stands for kotlin.collections.IntIterator (a() is nextInt()); wraps the real one.
public final class l_2 extends IntIterator {
    private final IntIterator iterator;

    public l_2(IntIterator iterator) {
        this.iterator = iterator;
    }

    public int a() {
        return nextInt();
    }

    @Override
    public int nextInt() {
        return iterator.nextInt();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
