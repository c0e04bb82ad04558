/*
 * Holds a horizontal and vertical scale pair, each defaulting to 1, and prints it as, e.g.,
 * "2.0x1.5".
 */
package unnamed;

public class ScaleFactor {

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public ScaleFactor(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    public ScaleFactor() {
    }

    @Override
    public String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
