package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.CountryFlagBinding2;
import app.scroll.ItemViewHolder;

public final class SendMoneyFeeHolder extends ItemViewHolder {
    /**
     * Keeps the binding whose root view this holder wraps.
     */
    public final CountryFlagBinding2 item;

    public SendMoneyFeeHolder(CountryFlagBinding2 binding) {
        super(binding.rootView);
        item = binding;
    }
}
