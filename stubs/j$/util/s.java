// Stand-in for the desugar runtime's Spliterator (j$.util.s) and its double (a), int (b) and long (c) forms.
package j$.util;

import j$.util.function.Consumer;

import java.util.Comparator;

public interface s {

    /** tryAdvance */
    boolean b(Consumer action);

    void forEachRemaining(Consumer action);

    s trySplit();

    long estimateSize();

    long getExactSizeIfKnown();

    int characteristics();

    boolean hasCharacteristics(int characteristics);

    Comparator getComparator();

    interface a extends t {
        /** tryAdvance */
        boolean k(j$.util.function.f action);

        /** forEachRemaining */
        void e(j$.util.function.f action);

        a trySplit_2();
    }

    interface b extends t {
        /** tryAdvance */
        boolean g(j$.util.function.l action);

        /** forEachRemaining */
        void c(j$.util.function.l action);

        b trySplit_3();
    }

    interface c extends t {
        /** tryAdvance */
        boolean i(j$.util.function.q action);

        /** forEachRemaining */
        void d(j$.util.function.q action);

        c trySplit_4();
    }
}
