package unnamed;

/**
 * One kind of rl2 that Lazies builds on first use.
 */
public class t01 implements rl2 {
}
