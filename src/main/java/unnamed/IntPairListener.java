/*
 * Callback that takes two int values at once.
 */
package unnamed;

public interface IntPairListener {
    void accept(int left, int right);
}
