/*
 * Wraps a framework Spliterator.OfDouble, kept in field a, so it can serve as j$.util.s.a, and
 * every method forwards to that spliterator. Traversal methods first pass their action through x.a
 * or B.a. Each split result goes through a static a method, either this class's, g's or o's,
 * instead of being returned raw.
 */
package j$.wrappers;

import j$.util.function.Consumer;

import java.util.Comparator;
import java.util.Spliterator;

/**
 * Adapts a framework Spliterator.OfDouble to j$.util.s.a.
 */
public final class i implements j$.util.s.a {

    final Spliterator.OfDouble a;

    private i(Spliterator.OfDouble spliterator) {
        this.a = spliterator;
    }

    /**
     * Null in gives null out. An argument that is a j yields its own field a rather than a new i
     * built around it, and anything else gets a fresh i.
     */
    static public j$.util.s.a a(Spliterator.OfDouble spliterator) {
        if (spliterator == null)
            return null;
        // unwrap instead of wrapping a wrapper
        if (spliterator instanceof j)
            return ((j) spliterator).a;
        else
            return new j$.wrappers.i(spliterator);
    }

@Override
public boolean b(Consumer action) {
   return a.tryAdvance(x.a(action));
}

@Override
public int characteristics() {
   return a.characteristics();
}

@Override
public void e(j$.util.function.f action) {
   a.forEachRemaining(B.a(action));
}

@Override
public long estimateSize() {
   return a.estimateSize();
}

@Override
public void forEachRemaining(Consumer action) {
   a.forEachRemaining(x.a(action));
}

/**
 * The raw OfPrimitive cast lets an untyped action reach the generic overload, which the
 * OfDouble-typed field would not accept at compile time.
 */
@Override
public void forEachRemaining(Object action) {
   ((Spliterator.OfPrimitive) a).forEachRemaining(action);
}

@Override
public Comparator getComparator() {
   return a.getComparator();
}

@Override
public long getExactSizeIfKnown() {
   return a.getExactSizeIfKnown();
}

@Override
public boolean hasCharacteristics(int characteristics) {
   return a.hasCharacteristics(characteristics);
}

@Override
public boolean k(j$.util.function.f action) {
   return a.tryAdvance(B.a(action));
}

@Override
public boolean tryAdvance(Object action) {
   return ((Spliterator.OfPrimitive) a).tryAdvance(action);
}

/**
 * Routing the split through a keeps the null case: when the wrapped spliterator declines to split,
 * the caller gets null.
 */
@Override
public j$.util.s.a trySplit_2() {
   return a(a.trySplit());
}

@Override
public j$.util.s trySplit() {
   return g.a(a.trySplit());
}

@Override
public j$.util.t trySplit_5() {
   return o.a(a.trySplit());
}
}
