package unnamed;

/**
 * Where Lottie's network cache finds its Android context.
 */
public interface LottieContext {
}
