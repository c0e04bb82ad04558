/*
 * Produces integer values for a keyframe animation. A registered value callback may supply the
 * value; otherwise the start and end values are interpolated by progress. getValue routes the
 * generic call to getIntValue.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
  public IntegerKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are needed, so a keyframe missing either one fails before the callback is
    // consulted.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ValueHolder<Integer> callback = this.valueCallback;
    if (callback != null) {
      //noinspection ConstantConditions (callback values can be null when annotated as nullable)
      Integer value = callback
          .update(keyframe.startFrame, keyframe.endFrame,
              keyframe.startValue, keyframe.endValue,
              keyframeProgress,
              getInterpolatedCurrentKeyframeProgress(),
              this.progress);
      // A null from the callback falls through to plain interpolation instead of being returned.
      if (value != null) {
        return value;
      }
    }
    // Progress is clamped first, so a keyframe progress of 1.3 is evaluated as 1 and -0.2 as 0.
    return MathUtils.evaluate(
        MiscUtils.clamp(keyframeProgress, 0f, 1f),
        keyframe.startValue, keyframe.endValue);
  }

  @Override public Object getValue(Keyframe keyframe, float keyframeProgress) {
    return getIntValue(keyframe, keyframeProgress);
  }
}
