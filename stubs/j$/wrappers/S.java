// Stand-in for the desugar runtime's wrapper that presents a j$.util.function.l as a java.util.function.IntConsumer.
package j$.wrappers;

public final class S implements java.util.function.IntConsumer {

    final j$.util.function.l a;

    private S(j$.util.function.l consumer) {
        this.a = consumer;
    }

    public static java.util.function.IntConsumer a(j$.util.function.l consumer) {
        return consumer == null ? null : new S(consumer);
    }

    @Override
    public void accept(int value) {
        a.accept(value);
    }
}
