/*
 * Transforms each item from an upstream source with a mapper function before handing it
 * downstream. subscribeActual picks one of two subscriber wrappers depending on whether the
 * downstream is conditional, and both apply the same rules: a null mapper result or a thrown
 * exception cancels upstream and signals onError, and items arriving after termination are
 * dropped. When the upstream queue accepts fusion, items are not mapped in onNext; the downstream
 * pulls them through poll(), which maps each one as it is taken.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class FlowableMap<T, U> extends UpstreamFlowable<T, U> {

    public final Function<? super T, ? extends U> mapper;

    public FlowableMap(FlowableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ItemSubscriber<? super U> s) {
        // Conditional downstreams keep tryOnNext, so their per-item accept or reject answer
        // reaches upstream.
        if (s instanceof ConditionalItemSubscriber) {
            source.subscribe(new MapConditionalSubscriber<>((ConditionalItemSubscriber) s, mapper));
        } else {
            source.subscribe(new MapSubscriber<>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends FuseableSubscriberBase<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(ItemSubscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // Once terminated, further items are ignored.
            if (done) {
                return;
            }

            // in fused mode the downstream pulls the mapped values through poll()
            if (sourceMode != 0) {
                // The null only signals that data is available; the real value is mapped when the
                // downstream calls poll().
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown here; others cancel upstream first so no more items
                // arrive, then terminate downstream.
                ErrorUtils.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            FusionQueue queue = this.queue;
            int fusionMode;
            // fusion is refused when the boundary flag (4) is requested
            if (queue != null && (mode & 4) == 0) {
                fusionMode = queue.requestFusion(mode);
                // The mode granted by the upstream queue is stored in sourceMode, which switches
                // onNext to the pull path; a 0 answer leaves normal push mode.
                if (fusionMode != 0) {
                    sourceMode = fusionMode;
                }
            } else {
                fusionMode = 0;
            }
            return fusionMode;
        }

        @Override
        public U poll() throws Throwable {
            // An empty queue yields null, which is passed through unmapped; only real items reach
            // the mapper, and its exceptions propagate to the caller.
            T t = queue.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends FuseableConditionalSubscriberBase<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalItemSubscriber<? super U> actual,
                                 Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returning true after termination makes upstream treat the item as handled.
            if (done) {
                return true;
            }

            if (sourceMode != 0) {
                downstream.tryOnNext(null);
                return true;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                ErrorUtils.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                // Reports true after the error because the item has been dealt with by
                // terminating.
                return true;
            }

            // The downstream's answer is passed back, so a value it rejects counts as not consumed
            // upstream.
            return downstream.tryOnNext(v);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                ErrorUtils.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            FusionQueue queue = this.queue;
            int fusionMode;
            // Same rule as MapSubscriber: callers that request the boundary flag get no fusion.
            if (queue != null && (mode & 4) == 0) {
                fusionMode = queue.requestFusion(mode);
                if (fusionMode != 0) {
                    sourceMode = fusionMode;
                }
            } else {
                fusionMode = 0;
            }
            return fusionMode;
        }

        @Override
        public U poll() throws Throwable {
            T t = queue.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
