/*
 * Binding for a wallet statement screen with an icon, a month RecyclerView and a title, where no
 * data is written to any view. invalidateAll sets bit 0x2 and schedules a rebind, and
 * executeBindings only clears the flags. setVariable recognizes id 10 as the view model and
 * rejects other ids by returning false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public final class WalletStatementBinding extends IconRecyclerBinding {

    /**
     * Maps eight layout view ids to binding indices 1 to 8 for view lookup.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_view_statement, 1);
        sViewIds.put(R.id.wallet_view, 2);
        sViewIds.put(R.id.tv_select_date_range, 3);
        sViewIds.put(R.id.iv_wallet_calendar, 4);
        sViewIds.put(R.id.wallet_view1, 5);
        sViewIds.put(R.id.tv_select_month_title, 6);
        sViewIds.put(R.id.wallet_view2, 7);
        sViewIds.put(R.id.rv_months, 8);
    }

    /**
     * Only bit 0x2, from invalidateAll, is ever set; setVariable leaves the flags untouched.
     */
    public long mDirtyFlags;

    public WalletStatementBinding(Object _bindingComponent, View root, ImageView icon, RecyclerView recyclerView,
            TextView title) {
        super(_bindingComponent, root, icon, recyclerView, title);
    }

    /**
     * Reports true from invalidateAll until the next executeBindings, since no other path sets a
     * bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // the view model variable is accepted but not bound to any view
        if (10 == variableId) {
            WalletViewModel walletViewModel = (WalletViewModel) variable;
        } else {
            // Any id other than 10 is rejected so the caller can tell this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
