/*
 * Concrete binding for a wallet status row (a name, a wallet limit and a status button) with no
 * bound expressions: invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings only
 * clears it. Its views arrive already found through the constructor, and viewIds maps their three
 * ids to slots 1 to 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

public final class WalletStatusBinding extends ButtonTextBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs; the constructor does not call it.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.tv_name, 1);
        viewIds.put(R.id.tv_wallet_limit, 2);
        viewIds.put(R.id.mb_status, 3);
    }

    /**
     * True until sqZsKVyrBb clears the 0x1 that invalidateAll() stores.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public WalletStatusBinding(Object lock, View view, MaterialButton statusButton, TextView nameText, TextView limitText) {
        super(lock, view, statusButton, nameText, limitText);
    }
}
