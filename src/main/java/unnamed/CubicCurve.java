package unnamed;

/**
 * One cubic segment of a shape path (Lottie's CubicCurveData); ShapeData only holds them.
 */
public class CubicCurve {
}
