/*
 * Each test builds a primitive spliterator over a known ascending range, splits it and drains
 * every part into seen. It then asserts that the parts together yield the whole range in order,
 * and ends by checking that a round trip returns the identical object. The last test also expects
 * consumers of the wrong kind to fail with ClassCastException without consuming anything.
 */
package j$.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Spliterator;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

/** The adapters as desugared code uses them: a Java spliterator wrapped, iterated, split and unwrapped. */
@RunWith(RobolectricTestRunner.class)
public class SpliteratorAdaptersTest {

    /**
     * JUnit makes a new instance for every test, so this list starts empty each time.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void doubleAdapterIteratesSplitsAndUnwraps() {
        j$.util.s.a all = i.a(Arrays.spliterator(new double[]{1, 2, 3, 4, 5, 6, 7, 8}));
        assertEquals(8, all.getExactSizeIfKnown());

        // The three split forms share one source: halves of what is left, each taken from it.
        j$.util.s.a half = all.trySplit_2();
        j$.util.s quarter = all.trySplit();
        j$.util.t eighth = all.trySplit_5();
        // Worked: of 8 elements the first split takes 4 and leaves 4, the next takes 2 of those,
        // and the next takes 1 of the remaining 2, leaving 1.
        assertEquals(Arrays.asList(4L, 2L, 1L, 1L),
                Arrays.asList(half.estimateSize(), quarter.estimateSize(), eighth.estimateSize(), all.estimateSize()));

        assertTrue(half.k(seen::add));
        half.e(seen::add);
        quarter.forEachRemaining(seen::add);
        assertTrue(eighth.tryAdvance((DoubleConsumer) seen::add));
        assertTrue(all.b(seen::add));
        assertFalse(all.k(seen::add));
        // Split parts are prefixes, so draining half, quarter, eighth and then the rest, in that
        // order, gives 1.0 to 8.0.
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0), seen);

        // Nothing is left to split after the last element was taken, so null is expected.
        assertNull(all.trySplit_2());
        assertNull(i.a(null));
        assertSame(all, i.a(new j(all)));
    }

    @Test
    public void intAdapterIteratesSplitsAndUnwraps() {
        j$.util.s.b all = k.a(IntStream.range(0, 6).spliterator());
        // Six ints split into 0 to 2 and 3 to 5.
        j$.util.s.b half = all.trySplit_3();
        assertEquals(3, half.estimateSize());
        assertEquals(3, all.estimateSize());

        assertTrue(half.g(seen::add));
        half.forEachRemaining(seen::add);
        all.c(seen::add);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), seen);
        // After the rest is drained, a further advance must report false.
        assertFalse(all.tryAdvance((IntConsumer) seen::add));

        assertSame(all, k.a(new l(all)));
    }

    @Test
    public void longAdapterIteratesSplitsAndUnwraps() {
        j$.util.s.c all = m.a(LongStream.range(10, 14).spliterator());
        // Values 10 to 13 split into two pairs; half holds 10 and 11.
        j$.util.s.c half = all.trySplit_4();
        assertEquals(2, all.estimateSize());

        half.d(seen::add);
        assertTrue(all.i(seen::add));
        all.forEachRemaining((LongConsumer) seen::add);
        assertEquals(Arrays.asList(10L, 11L, 12L, 13L), seen);

        assertSame(all, m.a(new n(all)));
    }

    @Test
    public void primitiveAdapterTakesTheSourcesOwnConsumerOnly() {
        Spliterator.OfPrimitive source = IntStream.range(0, 4).spliterator();
        j$.util.t all = o.a(source);
        // Four ints split in two: half holds 0 and 1, and all holds 2 and 3.
        j$.util.t half = all.trySplit_5();

        assertTrue(half.b(seen::add));
        half.forEachRemaining((IntConsumer) seen::add);
        assertEquals(Arrays.asList(0, 1), seen);
        // A consumer of another kind (or a desugared one) is not the int spliterator's IntConsumer.
        assertThrows(ClassCastException.class, () -> all.tryAdvance((LongConsumer) seen::add));
        assertThrows(ClassCastException.class, () -> all.forEachRemaining((Object) (j$.util.function.l) seen::add));
        // Both failed calls left the two remaining elements unconsumed.
        assertEquals(2, all.estimateSize());

        assertSame(all, o.a(new p(all)));
    }
}
