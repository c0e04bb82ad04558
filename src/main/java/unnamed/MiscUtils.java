/*
 * Clamps a float into the range from min to max.
 */
package unnamed;

/**
 * Lottie's number helpers.
 */
public final class MiscUtils {
    public static float clamp(float number, float min, float max) {
        // For example, clamp(5, 0, 1) gives 1, and if min exceeds max, min is returned.
        return Math.max(min, Math.min(max, number));
    }
}
