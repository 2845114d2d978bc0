// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.b as a java.util.Spliterator.OfInt
// (the reverse of k).
package j$.wrappers;

import java.util.Spliterator;

public final class l extends SpliteratorAdapter<j$.util.s.b> implements Spliterator.OfInt {

    l(j$.util.s.b spliterator) {
        super(spliterator);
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
}
