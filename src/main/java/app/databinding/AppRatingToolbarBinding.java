package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The rating remarks' host (activity_app_rating): only its toolbar is bound; the remarks fragment
 * fills the container.
 */
public final class AppRatingToolbarBinding extends ToolbarBinding {

    public AppRatingToolbarBinding(Object bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
        toolbar.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() { requestRebind(); }

    @Override
    public boolean hasPendingBindings() { return false; }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) { return false; }

    @Override
    protected void executeBindings() { }
}
