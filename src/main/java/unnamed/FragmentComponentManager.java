/*
 * Gets a fragment's dependency component from its activity's application. It also finds the
 * Activity behind a wrapped context, and delegates context wrapping to Hilt's fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Finds a fragment's component, the one its application provides, and wraps its contexts. */
public final class FragmentComponentManager {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        // The fragment must be attached, or requireActivity throws, and the application must
        // implement ComponentProvider, or the cast throws.
        return ((ComponentProvider) fragment.requireActivity().getApplication()).generatedComponent();
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper. The cast then throws ClassCastException if no Activity was found; a null
        // context returns null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, fragment);
    }
}
