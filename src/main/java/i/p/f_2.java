package i.p;

import i.j.l_2;

import kotlin.ranges.IntRange;

// Stands for kotlin.ranges.IntRange (final, so wrapped); its iterator is an i.j.l_2.
public final class f_2 implements Iterable<Integer> {
    private final IntRange range;

    public f_2(int first, int last) {
        range = new IntRange(first, last);
    }

    @Override
    public l_2 iterator() {
        return new l_2(range.iterator());
    }
}
