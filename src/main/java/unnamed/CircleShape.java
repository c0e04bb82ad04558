/*
 * Draws a circle centred in the shape's bounds, and draws nothing when the bounds are unset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleShape extends ShapeBase {

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Rect bounds = this.bounds;
        if (bounds == null) return;
        // Half the shorter side keeps the circle inside the bounds; for example, 100x61 bounds
        // give radius 30 by integer division.
        int radius = Math.min(bounds.width(), this.bounds.height()) / 2;
        canvas.drawCircle(
                this.bounds.centerX(),
                this.bounds.centerY(),
                radius,
                paint
        );
    }
}
