// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.a as a java.util.Spliterator.OfDouble
// (the reverse of i).
package j$.wrappers;

import java.util.Comparator;
import java.util.Spliterator;

public final class j implements Spliterator.OfDouble {

    final j$.util.s.a a;

    j(j$.util.s.a spliterator) {
        this.a = spliterator;
    }

    /** Null in, null out; an adapter made by i gives back the spliterator it adapts. */
    public static Spliterator.OfDouble a(j$.util.s.a spliterator) {
        if (spliterator == null)
            return null;
        if (spliterator instanceof i)
            return ((i) spliterator).a;
        return new j(spliterator);
    }

    @Override
    public boolean tryAdvance(java.util.function.DoubleConsumer action) {
        return a.k(action::accept);
    }

    @Override
    public Spliterator.OfDouble trySplit() {
        return a(a.trySplit_2());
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
