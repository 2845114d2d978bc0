// Stand-in for the desugar runtime's DoubleConsumer (j$.util.function.f).
package j$.util.function;

public interface f {
    void accept(double value);
}
