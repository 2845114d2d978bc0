/*
 * Wraps a framework Spliterator.OfPrimitive, held in field a, for use as j$.util.t, with every
 * method forwarding to it. Because a is already an OfPrimitive, the Object-action tryAdvance and
 * forEachRemaining need no cast. trySplit_5 feeds the split back through this class's own factory,
 * and trySplit hands it to g.a.
 */
package j$.wrappers;

import j$.util.function.Consumer;

import java.util.Comparator;
import java.util.Spliterator;

/**
 * Adapts a framework Spliterator.OfPrimitive to j$.util.t.
 */
public final class o implements j$.util.t {

    final Spliterator.OfPrimitive a;

    private o(Spliterator.OfPrimitive spliterator) {
        this.a = spliterator;
    }

    /**
     * Null gives null. A p argument returns its field a unchanged, and any other spliterator gets
     * a new o around it.
     */
    static public j$.util.t a(Spliterator.OfPrimitive spliterator) {
        if (spliterator == null)
            return null;
        // unwrap instead of wrapping a wrapper
        if (spliterator instanceof p)
            return ((p) spliterator).a;
        else
            return new j$.wrappers.o(spliterator);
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
public long estimateSize() {
   return a.estimateSize();
}

@Override
public void forEachRemaining(Consumer action) {
   a.forEachRemaining(x.a(action));
}

@Override
public void forEachRemaining(Object action) {
   a.forEachRemaining(action);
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
public boolean tryAdvance(Object action) {
   return a.tryAdvance(action);
}

@Override
public j$.util.s trySplit() {
   return g.a(a.trySplit());
}

@Override
public j$.util.t trySplit_5() {
   return a(a.trySplit());
}
}
