// Stand-in for the desugar runtime's wrapper that presents a j$.util.function.q as a java.util.function.LongConsumer.
package j$.wrappers;

public final class g0 implements java.util.function.LongConsumer {

    final j$.util.function.q a;

    private g0(j$.util.function.q consumer) {
        this.a = consumer;
    }

    public static java.util.function.LongConsumer a(j$.util.function.q consumer) {
        return consumer == null ? null : new g0(consumer);
    }

    @Override
    public void accept(long value) {
        a.accept(value);
    }
}
