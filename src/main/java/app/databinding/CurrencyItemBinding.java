/*
 * Binding for a currency row that binds no variables, so executeBindings only clears mDirtyFlags
 * and the flag just records that a rebind was asked for. invalidateAll sets bit 0x1 and requests a
 * rebind, and hasPendingBindings reports that bit until the bind clears it. setVariable reports
 * true for every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import qa.ooredoo.omm.R;

public final class CurrencyItemBinding extends ContainerBinding2 {

    /**
     * Maps the flag, name and selection-status view ids to indexes 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fv_country_flag, 1);
        sViewsWithIds.put(R.id.tv_currency_name, 2);
        sViewsWithIds.put(R.id.iv_selection_status, 3);
    }

    public CurrencyItemBinding(Object bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    public long mDirtyFlags;
}
