package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A drawable shape that draws itself from its bounds (null until set).
 */
public abstract class ShapeDrawableBase {
    public Rect bounds;

    public abstract void drawBounds(Canvas canvas, Paint paint);
}
