package unnamed;

import java.util.List;

/**
 * Keyframed value that makes its animation (Lottie's BaseAnimatableValue).
 */
public abstract class BaseKeyframeAnimation<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract KeyframeAnimation<V, O> createAnimation();
}
