/*
 * Both setIcon and setDrawable pass every argument unchanged to ImageHelper.setImage, so they
 * behave the same. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** ImageHelper.setImage under the names the recorder helpers call it by. */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static void setIcon(Fragment fragment, String contextExpression, int resId, ImageView view) {
        ImageHelper.setImage(fragment, contextExpression, resId, view);
    }

    public static void setDrawable(Fragment fragment, String contextExpression, int resId, ImageView view) {
        ImageHelper.setImage(fragment, contextExpression, resId, view);
    }
}
