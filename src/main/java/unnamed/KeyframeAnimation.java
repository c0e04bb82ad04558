package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Animation over a list of keyframes (Lottie's BaseKeyframeAnimation). progress runs from 0 at the
 * first keyframe's start frame to 1 at the last keyframe's end frame.
 */
public abstract class KeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    @Nullable public ValueHolder<A> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Progress 0..1 inside the keyframe that holds the current frame. These keyframes carry no
     * easing, so the interpolated progress is the linear one.
     */
    public float getInterpolatedCurrentKeyframeProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        float firstFrame = keyframes.get(0).startFrame;
        float lastFrame = keyframes.get(keyframes.size() - 1).endFrame;
        float frame = firstFrame + progress * (lastFrame - firstFrame);
        Keyframe<K> current = keyframes.get(keyframes.size() - 1);
        for (Keyframe<K> keyframe : keyframes) {
            if (frame < keyframe.endFrame) {
                current = keyframe;
                break;
            }
        }
        float span = current.endFrame - current.startFrame;
        return span <= 0f ? 1f : MiscUtils.clamp((frame - current.startFrame) / span, 0f, 1f);
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
