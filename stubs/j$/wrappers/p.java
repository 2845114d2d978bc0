// Stand-in for the desugar runtime's wrapper that presents a j$.util.t as a java.util.Spliterator.OfPrimitive
// (the reverse of o).
package j$.wrappers;

import java.util.Spliterator;

public final class p extends SpliteratorAdapter<j$.util.t> implements Spliterator.OfPrimitive {

    p(j$.util.t spliterator) {
        super(spliterator);
    }

    /** Null in, null out; an adapter made by o gives back the spliterator it adapts. */
    public static Spliterator.OfPrimitive a(j$.util.t spliterator) {
        if (spliterator == null)
            return null;
        if (spliterator instanceof o)
            return ((o) spliterator).a;
        return new p(spliterator);
    }

    /** The action is the primitive consumer of the adapted spliterator. */
    @Override
    public boolean tryAdvance(Object action) {
        return a.tryAdvance(action);
    }

    @Override
    public boolean tryAdvance(java.util.function.Consumer action) {
        return a.b(action::accept);
    }

    @Override
    public Spliterator.OfPrimitive trySplit() {
        return a(a.trySplit_5());
    }
}
