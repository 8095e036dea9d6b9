package app.databinding;

import android.view.View;

/**
 * The card layouts of the home carousel (include_wallet_card, include_virtual_card). Their holders
 * find the card's views themselves and fill them from the card's data.
 */
public final class HomeCardItemBinding extends HomeViewsBinding {
    public HomeCardItemBinding(View root) {
        super(root, ids());
    }
}
