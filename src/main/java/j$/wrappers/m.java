/*
 * Wraps a framework Spliterator.OfLong, held in field a, so it can act as j$.util.s.c, and every
 * member delegates to it. Traversal methods convert their action with x.a or g0.a first. Split
 * results are handed to a static a method on this class, g or o instead of being returned
 * directly.
 */
package j$.wrappers;

import j$.util.function.Consumer;

import java.util.Comparator;
import java.util.Spliterator;

/**
 * Adapts a framework Spliterator.OfLong to j$.util.s.c.
 */
public final class m implements j$.util.s.c {

    final Spliterator.OfLong a;

    private m(Spliterator.OfLong spliterator) {
        this.a = spliterator;
    }

    /**
     * Returns null for null. If the argument is an n, its field a is returned so no second layer
     * is built; otherwise a new m wraps it.
     */
    static public j$.util.s.c a(Spliterator.OfLong spliterator) {
        if (spliterator == null)
            return null;
        // unwrap instead of wrapping a wrapper
        if (spliterator instanceof n)
            return ((n) spliterator).a;
        else
            return new j$.wrappers.m(spliterator);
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
public void d(j$.util.function.q action) {
   a.forEachRemaining(g0.a(action));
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
 * The raw OfPrimitive cast is needed because the OfLong-typed field offers no forEachRemaining
 * that takes a plain Object.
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
public boolean i(j$.util.function.q action) {
   return a.tryAdvance(g0.a(action));
}

@Override
public boolean tryAdvance(Object action) {
   return ((Spliterator.OfPrimitive) a).tryAdvance(action);
}

/**
 * Because the split goes through a, a spliterator that cannot split yields null here too.
 */
@Override
public j$.util.s.c trySplit_4() {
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
