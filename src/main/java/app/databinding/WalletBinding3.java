/*
 * Holds the wallet screen's floating button and four balance texts, with a WalletViewModel slot
 * that subclasses fill through setViewModel. The two getters return mViewModel and fab and do no
 * work of their own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public abstract class WalletBinding3 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fab;

    public final TextView tvAEDBalance;

    public final TextView tvBalance;

    public final TextView tvClosingBalance;

    public final TextView tvWalletBalance;

    public WalletViewModel mViewModel;

    public WalletBinding3(Object _bindingComponent, View _root,
            FloatingActionButton fab, TextView tvAEDBalance, TextView tvBalance,
            TextView tvClosingBalance, TextView tvWalletBalance) {
        super(_root, 1, _bindingComponent);
        this.fab = fab;
        this.tvAEDBalance = tvAEDBalance;
        this.tvBalance = tvBalance;
        this.tvClosingBalance = tvClosingBalance;
        this.tvWalletBalance = tvWalletBalance;
    }

    public abstract void setViewModel(WalletViewModel viewModel);

    // The names the screens use.
    public WalletViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Returns the fab object itself; the class holds no separate next button.
     */
    public FloatingActionButton getBtnNext() {
        return fab;
    }
}
