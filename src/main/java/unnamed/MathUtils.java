package unnamed;

public final class MathUtils {
   /**
    * Multiplies a value by a scale factor and adds an offset.
    *
    * @param value the value to scale
    * @param numerator numerator of the scale factor
    * @param denominator denominator of the scale factor
    * @param offset offset to add to the scaled value (enter 0 if none)
    * @return the scaled and offset value
    */
   public static int scale(int value, int numerator, int denominator, int offset) {
      // Multiplies before dividing, and the division truncates, e.g. scale(7, 3, 2, 1) = 21 / 2 +
      // 1 = 11. The product can overflow int, and a zero denominator throws ArithmeticException.
      return (numerator * value) / denominator + offset;
   }

   public static String concat(int initialCapacity, String str1, String str2, String str3, String str4) {
      StringBuilder sb = new StringBuilder(initialCapacity);
      sb.append(str1);
      sb.append(str2);
      sb.append(str3);
      sb.append(str4);
      return sb.toString();
   }

   /**
    * Integer between startValue and endValue at the given fraction (Lottie's int lerp).
    */
   public static int evaluate(float fraction, int startValue, int endValue) {
      return (int) (startValue + fraction * (endValue - startValue));
   }
}
