package unnamed;

/**
 * A shared service that Lazies hands out; as2, cs, t01 and tv1 are its kinds.
 */
public interface rl2 {
}
