package unnamed;

/**
 * A static that Duration reads when its class loads.
 */
public final class v90 {
    public static int a;
}
