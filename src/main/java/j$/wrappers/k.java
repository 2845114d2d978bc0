/*
 * Wraps a framework Spliterator.OfInt, stored in field a, so it can be used as j$.util.s.b, with
 * each method delegating to that spliterator. Actions go through x.a or S.a before reaching it.
 * Splits pass through a static a method, whether this class's, g's or o's, rather than coming back
 * unwrapped.
 */
package j$.wrappers;

import j$.util.function.Consumer;

import java.util.Comparator;
import java.util.Spliterator;

/**
 * Adapts a framework Spliterator.OfInt to j$.util.s.b.
 */
public final class k implements j$.util.s.b {

    final Spliterator.OfInt a;

    private k(Spliterator.OfInt spliterator) {
        this.a = spliterator;
    }

    /**
     * A null argument returns null. An argument of type l hands back its field a instead of being
     * wrapped again, and any other argument is placed in a new k.
     */
    static public j$.util.s.b a(Spliterator.OfInt spliterator) {
        if (spliterator == null)
            return null;
        // unwrap instead of wrapping a wrapper
        if (spliterator instanceof l)
            return ((l) spliterator).a;
        else
            return new j$.wrappers.k(spliterator);
    }
    
@Override
public boolean b(Consumer action) {
   return a.tryAdvance(x.a(action));
}

@Override
public void c(j$.util.function.l action) {
   a.forEachRemaining(S.a(action));
}

@Override
public int characteristics() {
   return a.characteristics();
}

@Override
public long estimateSize() {
   return a.estimateSize();
}

@Override
public void forEachRemaining(Consumer action) {
   a.forEachRemaining(x.a(action));
}

@Override
public void forEachRemaining(Object action) {
   ((Spliterator.OfPrimitive) a).forEachRemaining(action);
}

@Override
public boolean g(j$.util.function.l action) {
   return a.tryAdvance(S.a(action));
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

/**
 * Casting to raw OfPrimitive is what lets an Object action compile against the generic tryAdvance
 * overload, which the OfInt-typed field does not expose for Object.
 */
@Override
public boolean tryAdvance(Object action) {
   return ((Spliterator.OfPrimitive) a).tryAdvance(action);
}

/**
 * Passing the split through a returns null whenever the wrapped spliterator does not split.
 */
@Override
public j$.util.s.b trySplit_3() {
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
