package unnamed;

/**
 * Holds one shared instance a, made when the class loads.
 */
public class k03 {
    public static final k03 a = new k03();
}
