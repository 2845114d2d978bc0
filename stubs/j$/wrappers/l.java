// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.b as a java.util.Spliterator.OfInt
// (the reverse of k).
package j$.wrappers;

import java.util.Comparator;
import java.util.Spliterator;

public final class l implements Spliterator.OfInt {

    final j$.util.s.b a;

    l(j$.util.s.b spliterator) {
        this.a = spliterator;
    }

    /** Null in, null out; an adapter made by k gives back the spliterator it adapts. */
    public static Spliterator.OfInt a(j$.util.s.b spliterator) {
        if (spliterator == null)
            return null;
        if (spliterator instanceof k)
            return ((k) spliterator).a;
        return new l(spliterator);
    }

    @Override
    public boolean tryAdvance(java.util.function.IntConsumer action) {
        return a.g(action::accept);
    }

    @Override
    public Spliterator.OfInt trySplit() {
        return a(a.trySplit_3());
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
