package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_deep_link_navigate, the deep-link screen's layout: it has no views, variables or
 * fields (DeepLinkNavigateActivity only reads the link it was started with), so there is nothing to bind.
 */
public final class DeepLinkNavigateBinding extends ViewDataBinding {

    public DeepLinkNavigateBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
