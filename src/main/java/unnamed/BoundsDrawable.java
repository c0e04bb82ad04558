/*
 * Draws the bounds rectangle with the given paint, or nothing while bounds is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BoundsDrawable extends ShapeDrawableBase {
    @Override
    public void drawBounds(Canvas canvas, Paint paint) {
        if (bounds != null) canvas.drawRect(bounds, paint);
    }
}
