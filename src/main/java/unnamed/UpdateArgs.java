package unnamed;

/**
 * Frame and progress arguments of one value-callback update (Lottie's LottieFrameInfo).
 */
public class UpdateArgs<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
