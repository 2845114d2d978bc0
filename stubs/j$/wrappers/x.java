// Stand-in for the desugar runtime's wrapper that presents a j$.util.function.Consumer as a java.util.function.Consumer.
package j$.wrappers;

public final class x implements java.util.function.Consumer {

    final j$.util.function.Consumer a;

    private x(j$.util.function.Consumer consumer) {
        this.a = consumer;
    }

    public static java.util.function.Consumer a(j$.util.function.Consumer consumer) {
        return consumer == null ? null : new x(consumer);
    }

    @Override
    public void accept(Object value) {
        a.accept(value);
    }
}
