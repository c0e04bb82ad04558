/*
 * Supplies a value for each animation update. update copies the frame and progress arguments into
 * one reused UpdateArgs and then asks getValue, which by default returns the fixed currentValue.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueHolder<T> {
  /**
   * Every update call overwrites this one instance, so fields read after a later call show that
   * call's arguments.
   */
  public final UpdateArgs<T> value = new UpdateArgs<>();
  @Nullable public T currentValue = null;


  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T update(
          float startFrame, float endFrame, T startValue, T endValue, float linearProgress,
          float interpolatedProgress, float overallProgress) {
    value.startFrame = startFrame;
    value.endFrame = endFrame;
    value.startValue = startValue;
    value.endValue = endValue;
    value.linearProgress = linearProgress;
    value.interpolatedProgress = interpolatedProgress;
    value.overallProgress = overallProgress;
    return getValue(value);
  }

  public ValueHolder(@Nullable T value) {
    this.currentValue = value;
  }

  public ValueHolder() {
  }


  // Subclasses may compute the value from the arguments; by default the fixed value is returned.
  @Nullable
  public T getValue(UpdateArgs<T> value) {
    return currentValue;
  }
}
