/*
 * Binds a currency-exchange row layout that has no data variables. The constructor forwards the
 * root and its other two arguments to BaseBinding. invalidateAll raises a dirty flag,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class CurrencyExchangeBinding7 extends BaseBinding {

    /**
     * Maps the nine view ids of the row to slots 1 to 9, filled once by the static block.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long mDirtyFlags;

    public CurrencyExchangeBinding7(final View root, final int bindingComponent, final Object o) {
        super(root, bindingComponent, o);
    }

    static {
        sIdsMap.put(R.id.iv_exchange_logo, 1);
        sIdsMap.put(R.id.tv_currency_value, 2);
        sIdsMap.put(R.id.tv_currency, 3);
        sIdsMap.put(R.id.iv_tranfer, 4);
        sIdsMap.put(R.id.tv_converted_value, 5);
        sIdsMap.put(R.id.tv_converted_currency, 6);
        sIdsMap.put(R.id.iv_lightning, 7);
        sIdsMap.put(R.id.tv_transfer_speed, 8);
        sIdsMap.put(R.id.tv_transfer_agent, 9);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 under the lock makes hasPendingBindings true before the rebind request
            // goes out.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no bound expressions, so a rebind only resets the dirty flags.
            mDirtyFlags = 0;

        }

    }
}
