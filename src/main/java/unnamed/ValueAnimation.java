/*
 * Gives a float keyframe's value at a progress: the value callback's non-null answer if one is
 * set, otherwise a linear blend of start and end.
 */
package unnamed;

import java.util.List;

/**
 * Float keyframe animation (Lottie's FloatKeyframeAnimation): linear between a keyframe's values,
 * unless the value callback gives a value.
 */
public class ValueAnimation extends KeyframeAnimation<Float, Float> {
    public ValueAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both ends are checked before the callback runs, so a keyframe missing either fails even
        // when a callback would answer.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.update(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress,
                    getInterpolatedCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Example: start 10, end 30, progress 0.25 gives 10 + 0.25 × 20 = 15.
        return keyframe.startValue + keyframeProgress * (keyframe.endValue - keyframe.startValue);
    }
}
