/*
 * Describes a path as a start point, a list of cubic curves and a closed flag.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData
{
    public PointF initialPoint;
    public final List<CubicCurve> curves;
    public boolean closed;

    public ShapeData(final PointF initialPoint, final boolean closed, final List<CubicCurve> curves)
    {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list don't reach this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData()
    {
        // Leaves initialPoint null until setInitialPoint is called.
        this.curves = new ArrayList<>();
    }

    public void setInitialPoint(float x, float y)
    {
        // An existing point is changed in place, so anyone holding that PointF sees the new
        // coordinates.
        if(this.initialPoint == null)
        {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public String toString()
    {
        final StringBuilder shapeData = new StringBuilder();
        shapeData.append("ShapeData{");
        // Reports only the curve count and the closed flag, not the points themselves.
        shapeData.append("numCurves=").append(this.curves.size());
        shapeData.append(", closed=").append(this.closed);
        shapeData.append('}');
        return shapeData.toString();
    }
}
