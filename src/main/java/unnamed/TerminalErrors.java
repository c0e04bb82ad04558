package unnamed;

/**
 * Marker stored once a stream has terminated (RxJava's ExceptionHelper.TERMINATED).
 */
public final class TerminalErrors {
    public static final Throwable TERMINATED = new Throwable("No further exceptions");
}
