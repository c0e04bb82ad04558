package unnamed;

import com.rey.material.drawable.ArrowDrawable;
import com.rey.material.widget.Spinner;

import java.lang.reflect.Field;

/**
 * The arrow drawable of a rey material Spinner under the names SpinnerPreDrawListener uses:
 * state is the arrow's mode (ArrowDrawable.MODE_DOWN 0, MODE_UP 1) and duration its animation
 * time in ms; start() moves the arrow to state animated, invalidateSelf() at once.
 */
public class AnimatedDrawable {
    public static final int DEFAULT_STATE = 0;
    public final ArrowDrawable arrow;
    public int state;
    public int duration;

    public AnimatedDrawable(ArrowDrawable arrow, int duration) {
        this.arrow = arrow;
        this.state = arrow.getMode();
        this.duration = duration;
    }

    /**
     * The spinner's arrow, which rey material keeps in a private field.
     */
    public static AnimatedDrawable of(Spinner spinner) {
        try {
            Field arrowField = Spinner.class.getDeclaredField("mArrowDrawable");
            arrowField.setAccessible(true);
            ArrowDrawable arrow = (ArrowDrawable) arrowField.get(spinner);
            Field durationField = ArrowDrawable.class.getDeclaredField("mAnimDuration");
            durationField.setAccessible(true);
            return new AnimatedDrawable(arrow, durationField.getInt(arrow));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() {
        arrow.setMode(state, true);
    }

    public void invalidateSelf() {
        arrow.setMode(state, false);
    }
}
