// Stand-in for the desugar runtime's wrapper that presents a java.util.Spliterator as a j$.util.s.
package j$.wrappers;

import j$.util.function.Consumer;

import java.util.Comparator;
import java.util.Spliterator;

public final class g implements j$.util.s {

    final Spliterator a;

    private g(Spliterator spliterator) {
        this.a = spliterator;
    }

    public static j$.util.s a(Spliterator spliterator) {
        return spliterator == null ? null : new g(spliterator);
    }

    @Override
    public boolean b(Consumer action) {
        return a.tryAdvance(x.a(action));
    }

    @Override
    public void forEachRemaining(Consumer action) {
        a.forEachRemaining(x.a(action));
    }

    @Override
    public j$.util.s trySplit() {
        return a(a.trySplit());
    }

    @Override
    public long estimateSize() {
        return a.estimateSize();
    }

    @Override
    public long getExactSizeIfKnown() {
        return a.getExactSizeIfKnown();
    }

    @Override
    public int characteristics() {
        return a.characteristics();
    }

    @Override
    public boolean hasCharacteristics(int characteristics) {
        return a.hasCharacteristics(characteristics);
    }

    @Override
    public Comparator getComparator() {
        return a.getComparator();
    }
}
