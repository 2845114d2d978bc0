// Shared base of the stand-in wrappers j, l, n and p, which present a desugar runtime spliterator (a) as a java.util one.
package j$.wrappers;

import java.util.Comparator;

abstract class SpliteratorAdapter<T extends j$.util.t> {

    final T a;

    SpliteratorAdapter(T spliterator) {
        this.a = spliterator;
    }

    public long estimateSize() {
        return a.estimateSize();
    }

    public int characteristics() {
        return a.characteristics();
    }

    public Comparator getComparator() {
        return a.getComparator();
    }
}
