// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.a as a java.util.Spliterator.OfDouble
// (the reverse of i).
package j$.wrappers;

import java.util.Spliterator;

public final class j extends SpliteratorAdapter<j$.util.s.a> implements Spliterator.OfDouble {

    j(j$.util.s.a spliterator) {
        super(spliterator);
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
}
