/*
 * Exercises a mapping operator, a holder of terminal signals and a queue that refuses offers,
 * using hand-built subscribers and an upstream. Upstream pushes its queued items synchronously
 * from subscribe. Each item goes through tryOnNext when the subscriber is conditional, and the
 * boolean answers are recorded. Upstream also serves as the fusion queue that the mapped queue
 * pulls from. Recorder and its Picky subclass collect items, the error and a completion count, so
 * each test ends by comparing those fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import org.junit.Test;
import org.reactivestreams.Subscription;

public class RxFragmentsTest {
    /** Records what a subscriber is told. */
    static class Recorder implements ItemSubscriber<Object> {
        final List<Object> items = new ArrayList<>();
        Subscription subscription;
        Throwable error;
        int completions;

        @Override public void onSubscribe(Subscription s) { subscription = s; }
        @Override public void onNext(Object t) { items.add(t); }
        @Override public void onError(Throwable t) { error = t; }
        @Override public void onComplete() { completions++; }
    }

    /** A recorder that rejects odd items when asked to try them. */
    static class Picky extends Recorder implements ConditionalItemSubscriber<Object> {
        /**
         * Records every tried item before answering, so items includes rejected ones too. The
         * Integer cast holds because every value tried in these tests is an Integer.
         */
        @Override public boolean tryOnNext(Object t) { items.add(t); return ((Integer) t) % 2 == 0; }
    }

    /** An upstream that can also be fused: its items are pulled from a queue. */
    static class Upstream extends ArrayDeque<Integer> implements FusionQueue<Integer>, FlowableSource<Integer> {
        boolean cancelled;
        final List<Boolean> answers = new ArrayList<>();

        Upstream(Integer... items) { super(Arrays.asList(items)); }

        /**
         * Grants only bit 1 of whatever mode is asked for: 1|4 gives 1 and 4 alone gives 0.
         * Upstream would therefore accept 1|4, so a refusal of 1|4 in fusedModeMapsOnPoll has to
         * come from the map itself.
         */
        @Override public int requestFusion(int mode) { return mode & 1; }
        @Override public void request(long n) { }
        @Override public void cancel() { cancelled = true; }

        @Override
        public void subscribe(ItemSubscriber<? super Integer> s) {
            s.onSubscribe(this);
            // Iterates the deque without removing anything, so items stay queued after being
            // pushed. fusedModeMapsOnPoll clears and refills it before polling. The loop does not
            // check cancelled, so in the failure test the map is the one that stops item 3 from
            // arriving.
            for (Integer item : this) {
                if (s instanceof ConditionalItemSubscriber) {
                    answers.add(((ConditionalItemSubscriber<? super Integer>) s).tryOnNext(item));
                } else {
                    s.onNext(item);
                }
            }
            s.onComplete();
        }
    }

    @Test
    public void mapAppliesMapperToEveryItem() {
        Recorder out = new Recorder();
        new FlowableMap<Integer, Object>(new Upstream(1, 2, 3), i -> i + "!").subscribe(out);
        assertEquals(Arrays.asList("1!", "2!", "3!"), out.items);
        assertEquals(1, out.completions);
    }

    /** A conditional downstream's accept or reject reaches upstream. */
    @Test
    public void conditionalDownstreamAnswersUpstream() {
        Upstream up = new Upstream(1, 2, 3);
        Picky out = new Picky();
        // Maps 1, 2, 3 to 3, 4, 7. Picky accepts only the even 4, and the answers reach up.answers
        // unchanged through the map as false, true, false.
        new FlowableMap<Integer, Object>(up, i -> i * 2 + i % 2).subscribe(out);
        assertEquals(Arrays.asList(3, 4, 7), out.items);
        assertEquals(Arrays.asList(false, true, false), up.answers);
    }

    /** A failing or null-returning mapper cancels upstream and ends with one error. */
    @Test
    public void mapperFailureCancelsUpstreamAndSignalsError() {
        // Runs the same checks for a mapper that throws at item 2 and one that returns null there.
        // Only item 1 gets through and upstream is cancelled. The error is the thrown exception or
        // a NullPointerException, and there is no completion even though Upstream still calls
        // onComplete afterwards.
        for (Function<Integer, Object> mapper : Arrays.<Function<Integer, Object>>asList(
                i -> { if (i == 2) throw new IllegalStateException("bad"); return i; },
                i -> i == 2 ? null : i)) {
            Upstream up = new Upstream(1, 2, 3);
            Picky out = new Picky();
            new FlowableMap<>(up, mapper).subscribe(out);
            assertEquals(Collections.singletonList(1), out.items);
            assertTrue(up.cancelled);
            assertTrue(out.error instanceof IllegalStateException || out.error instanceof NullPointerException);
            assertEquals(0, out.completions);
        }
        // A LinkageError is expected to escape from subscribe as a fatal error rather than arrive
        // through onError.
        Upstream up = new Upstream(1);
        assertThrows(LinkageError.class,
                () -> new FlowableMap<>(up, i -> { throw new LinkageError("fatal"); }).subscribe(new Recorder()));
    }

    /** Once fused, items are mapped when pulled; the boundary flag refuses fusion. */
    @Test
    public void fusedModeMapsOnPoll() throws Throwable {
        Upstream up = new Upstream(5, 6);
        Recorder out = new Recorder() {
            @Override public void onSubscribe(Subscription s) {
                FusionQueue<?> q = (FusionQueue<?>) s;
                // A request with bit 4 added is refused with 0, and a plain bit 1 request is then
                // granted as 1.
                assertEquals(0, q.requestFusion(1 | 4));
                assertEquals(1, q.requestFusion(1));
                super.onSubscribe(s);
            }
        };
        new FlowableMap<Integer, Object>(up, i -> i * 10).subscribe(out);
        // While fused, each item that Upstream.subscribe pushes reaches the subscriber as a null
        // onNext instead of a mapped value.
        assertEquals(Arrays.asList(null, null), out.items);
        FusionQueue<?> q = (FusionQueue<?>) out.subscription;
        // Refills the shared deque, so the next poll on the map's queue pulls 7 from Upstream and
        // maps it to 70. The emptied deque then polls null.
        up.clear();
        up.add(7);
        assertEquals(70, q.poll());
        assertNull(q.poll());
    }

    /** The stored error or completion is signalled once; later calls signal nothing. */
    @Test
    public void terminalErrorIsEmittedOnce() {
        Recorder out = new Recorder();
        // A holder with nothing set signals completion, and the second call adds nothing, so
        // completions stays at 1.
        TerminalErrorHolder completed = new TerminalErrorHolder();
        completed.emitTerminal(out);
        completed.emitTerminal(out);
        assertEquals(1, out.completions);

        // A set error is delivered once. After that the holder holds ExceptionHelper.TERMINATED,
        // so the repeated call neither sends the error again nor completes.
        Throwable failure = new RuntimeException();
        TerminalErrorHolder failed = new TerminalErrorHolder();
        failed.set(failure);
        failed.emitTerminal(out);
        assertSame(failure, out.error);
        out.error = null;
        failed.emitTerminal(out);
        assertNull(out.error);
        assertSame(ExceptionHelper.TERMINATED, failed.get());
        assertEquals(1, out.completions);
    }

    @Test
    public void rejectingQueueRefusesOffers() {
        // Only poll, isEmpty and clear are supplied; offer is inherited and is expected to throw.
        RejectingAtomicQueue<String> queue = new RejectingAtomicQueue<String>() {
            @Override public String poll() { return null; }
            @Override public boolean isEmpty() { return true; }
            @Override public void clear() { }
        };
        assertThrows(UnsupportedOperationException.class, () -> queue.offer("x"));
    }
}
