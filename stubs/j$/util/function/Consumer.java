// Stand-in for the desugar runtime's Consumer (j$.util.function.Consumer).
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);
}
