package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of an inflated screen layout, as data binding's generated classes hand it to the
 * screens: its root view, with no variables to bind.
 */
public class RootBinding extends ViewDataBinding {
    public RootBinding(View root) {
        super((Object) null, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
