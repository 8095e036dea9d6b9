package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

/**
 * Binds no variables. Bit 0x1 is the only dirty bit, and sqZsKVyrBb only clears it. The view ids
 * map to slots 1 to 3.
 */
public final class BankListBinding extends RecyclerLayoutBinding {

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
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(final int localFieldId, final Object variable) {
        return true;
    }
    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean e(
            final Object obj
            , final int fieldId
            , final int fieldValue
    ) {
        return false;
    }
}
