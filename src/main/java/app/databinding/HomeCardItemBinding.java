package app.databinding;

import android.view.View;

/**
 * The virtual card layout of the home carousel (include_virtual_card; the wallet card's is
 * WalletBalanceCardBinding). Its holder finds the card's views itself and fills them from the card's data.
 */
public final class HomeCardItemBinding extends HomeViewsBinding {
    public HomeCardItemBinding(View root) {
        super(root, ids());
    }
}
