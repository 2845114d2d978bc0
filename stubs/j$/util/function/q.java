// Stand-in for the desugar runtime's LongConsumer (j$.util.function.q).
package j$.util.function;

public interface q {
    void accept(long value);
}
