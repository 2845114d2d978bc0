// Stand-in for the desugar runtime's IntConsumer (j$.util.function.l).
package j$.util.function;

public interface l {
    void accept(int value);
}
