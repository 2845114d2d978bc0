// Stand-in for the desugar runtime's wrapper that presents a j$.util.s.c as a java.util.Spliterator.OfLong
// (the reverse of m).
package j$.wrappers;

import java.util.Spliterator;

public final class n extends SpliteratorAdapter<j$.util.s.c> implements Spliterator.OfLong {

    n(j$.util.s.c spliterator) {
        super(spliterator);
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
}
