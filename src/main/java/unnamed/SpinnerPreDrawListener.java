/*
 * One-time pre-draw hook that moves the spinner's animated drawable to state 1 just before its
 * list is first drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.rey.material.widget.ListView;
import com.rey.material.widget.Spinner;

public class SpinnerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Spinner spinner;
    public final ListView listView;

    public  SpinnerPreDrawListener(Spinner spinner, ListView listView) {
        this.spinner = spinner;
        this.listView = listView;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so it runs for one frame only.
        this.listView.getViewTreeObserver().removeOnPreDrawListener(this);
        AnimatedDrawable animatedDrawable = AnimatedDrawable.of(this.spinner);
        int state = AnimatedDrawable.DEFAULT_STATE;
        // If the drawable is already in state 1 it is left alone, so no animation restarts.
        if (animatedDrawable.state != 1) {
            animatedDrawable.state = 1;
            // A positive duration animates the change; zero or less just redraws in the new state.
            if (animatedDrawable.duration > 0) {
                animatedDrawable.start();
            } else {
                animatedDrawable.invalidateSelf();
            }
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
