// Stand-in for the desugar runtime's wrapper that presents a j$.util.function.f as a java.util.function.DoubleConsumer.
package j$.wrappers;

public final class B implements java.util.function.DoubleConsumer {

    final j$.util.function.f a;

    private B(j$.util.function.f consumer) {
        this.a = consumer;
    }

    public static java.util.function.DoubleConsumer a(j$.util.function.f consumer) {
        return consumer == null ? null : new B(consumer);
    }

    @Override
    public void accept(double value) {
        a.accept(value);
    }
}
