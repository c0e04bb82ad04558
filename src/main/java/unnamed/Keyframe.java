package unnamed;

import androidx.annotation.Nullable;

/**
 * One keyframe of an animated value (Lottie's Keyframe): the values at its start and end frames.
 */
public class Keyframe<T> {
    @Nullable public final T startValue;
    @Nullable public final T endValue;
    public final float startFrame;
    public final float endFrame;

    public Keyframe(@Nullable T startValue, @Nullable T endValue, float startFrame, float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
