package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    /** The factory that makes a fragment's view models: the app-wide component where it makes them. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object component = ((ComponentProvider) fragment.requireActivity().getApplication()).generatedComponent();
        return component instanceof ViewModelProvider.Factory ? (ViewModelProvider.Factory) component : delegate;
    }
}
