/*
 * Contract for a screen that supplies a layout id and then receives its created data binding along
 * with any saved state.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public interface BindingInitializer {
    int getLayoutId();

    void onBindingCreated(ViewDataBinding binding, Bundle savedInstanceState);
}
