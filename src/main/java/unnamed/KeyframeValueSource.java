package unnamed;

import java.util.List;

/**
 * Keyframed value that makes its animation under the name createSource (Lottie's
 * BaseAnimatableValue).
 */
public abstract class KeyframeValueSource<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeValueSource(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract KeyframeAnimation<V, O> createSource();
}
