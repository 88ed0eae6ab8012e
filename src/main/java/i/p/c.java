package i.p;

import java.util.Iterator;

import kotlin.ranges.CharRange;

// Stands for kotlin.ranges.CharRange (final, so wrapped).
public final class c implements Iterable<Character> {
    private final CharRange range;

    public c(char first, char last) {
        range = new CharRange(first, last);
    }

    @Override
    public Iterator<Character> iterator() {
        return range.iterator();
    }
}
