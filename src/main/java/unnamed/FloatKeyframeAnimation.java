/*
 * Keyframe animation of float values that hands its keyframe list to a new ValueAnimation each
 * time createAnimation is called.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        return new ValueAnimation(keyframes);
    }
}
