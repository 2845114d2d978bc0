// Stand-in for the desugar runtime's Spliterator.OfPrimitive (j$.util.t); the action is the primitive consumer.
package j$.util;

public interface t extends s {

    boolean tryAdvance(Object action);

    void forEachRemaining(Object action);

    t trySplit_5();
}
