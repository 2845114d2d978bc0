// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.c as a java.util.Spliterator.OfLong
// (the reverse of m).
package j$.wrappers;

import java.util.Comparator;
import java.util.Spliterator;

public final class n implements Spliterator.OfLong {

    final j$.util.s.c a;

    n(j$.util.s.c spliterator) {
        this.a = spliterator;
    }

    /** Null in, null out; an adapter made by m gives back the spliterator it adapts. */
    public static Spliterator.OfLong a(j$.util.s.c spliterator) {
        if (spliterator == null)
            return null;
        if (spliterator instanceof m)
            return ((m) spliterator).a;
        return new n(spliterator);
    }

    @Override
    public boolean tryAdvance(java.util.function.LongConsumer action) {
        return a.i(action::accept);
    }

    @Override
    public Spliterator.OfLong trySplit() {
        return a(a.trySplit_4());
    }

    @Override
    public long estimateSize() {
        return a.estimateSize();
    }

    @Override
    public int characteristics() {
        return a.characteristics();
    }

    @Override
    public Comparator getComparator() {
        return a.getComparator();
    }
}
