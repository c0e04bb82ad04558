package unnamed;

/**
 * One kind of rl2 that Lazies builds on first use.
 */
public class tv1 implements rl2 {
}
