/*
 * Defines a binding that writes no view. It accepts a WalletViewModel under variable id 10, keeps
 * one pending bit that invalidateAll sets, and clears that bit in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public final class WalletStatementBinding2 extends ListItemBinding2 {
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at 0 because the constructor does not invalidate; only invalidateAll sets it, to 0x2.
     */
    public long mDirtyFlags;

    static {
        // Slots 1–8 are reached by view id only, and this binding writes none of these views.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_vc_view_statement, 1);
        VIEW_ID_MAP.put(R.id.wallet_view, 2);
        VIEW_ID_MAP.put(R.id.tv_vc_select_date_range, 3);
        VIEW_ID_MAP.put(R.id.iv_vc_wallet_calendar, 4);
        VIEW_ID_MAP.put(R.id.wallet_view1, 5);
        VIEW_ID_MAP.put(R.id.tv_vc_select_month_title, 6);
        VIEW_ID_MAP.put(R.id.wallet_view2, 7);
        VIEW_ID_MAP.put(R.id.rv_months, 8);
    }

    public WalletStatementBinding2(final Object o, final View view, final ImageView imageView, final RecyclerView recyclerView, final TextView textView) {
        super(o, view, imageView, recyclerView, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        // Nothing is observed, so no notification can mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = false;
        boolean b2 = false;
        // Id 10 is reported as handled and cast to WalletViewModel, so another type throws
        // ClassCastException. Nothing is stored, so setting it schedules no rebind.
        if (10 != n) {
            b2 = b;
        }
        else {
            b2 = true;
            final WalletViewModel walletViewModel = (WalletViewModel)o;
        }
        return b2;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
