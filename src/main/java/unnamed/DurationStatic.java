package unnamed;

/**
 * A static that Duration reads when its class loads.
 */
public final class DurationStatic {
    public static int value;
}
