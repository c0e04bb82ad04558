package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A shape drawn inside bounds (null until set).
 */
public abstract class ShapeBase {
    public Rect bounds;

    public abstract void drawShape(Canvas canvas, Paint paint);
}
