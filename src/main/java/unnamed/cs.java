package unnamed;

/**
 * One kind of rl2 that Lazies builds on first use.
 */
public class cs implements rl2 {
}
