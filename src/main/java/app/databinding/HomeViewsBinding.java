package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the home screen's small section bindings (wallet section, withdrawal, card actions,
 * banners): layouts without expressions whose views are found by id when the section is bound.
 */
public abstract class HomeViewsBinding extends ViewDataBinding {
    protected final Object[] views;

    protected HomeViewsBinding(View root, SparseIntArray ids) {
        super(root, 0, null);
        views = mapBindings(root, ids.size() + 1, null, ids);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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

    protected static SparseIntArray ids(int... idsInOrder) {
        SparseIntArray map = new SparseIntArray();
        for (int i = 0; i < idsInOrder.length; i++) {
            map.put(idsInOrder[i], i + 1);
        }
        return map;
    }
}
