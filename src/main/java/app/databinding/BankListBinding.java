/*
 * Binding for a bank list screen that declares no variables. Its only dirty state is the bit that
 * invalidateAll() sets and executeBindings() clears without touching any view. The static table
 * maps three layout ids to slots in the bindings array, and hasPendingBindings() reports whether
 * that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class BankListBinding extends RecyclerLayoutBinding {

    /**
     * Maps layout view ids to their slot index in the array the binding's views are gathered into;
     * the indices here run from 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_select_bank_heading, 1);
        sViewsWithIds.put(R.id.txt_search_bank, 2);
        sViewsWithIds.put(R.id.rv_local_bank_list, 3);
    }

    // dirty flag
    public long dirtyFlags;

    public BankListBinding(final Object component, final View root, final RecyclerView rvLocalBankList,
                           final CoordinatorLayout coordinatorLayout, final TextView txtSearchBank) {
        super(component, root, rvLocalBankList, coordinatorLayout, txtSearchBank);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the single full-rebind bit. The lock keeps this write from interleaving with
            // the reads in hasPendingBindings() and executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object variable) {
        // Accepts every id and ignores the value, so callers get true even though nothing is
        // stored.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(
            final Object obj
            , final int fieldId
            , final int fieldValue
    ) {
        return false;
    }
}
