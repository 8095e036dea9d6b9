package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.CountryFlagBinding;
import app.scroll.ItemViewHolder;

public final class SendMoneyRateHolder extends ItemViewHolder {
    /**
     * Keeps the binding whose root view this holder wraps.
     */
    public final CountryFlagBinding item;

    public SendMoneyRateHolder(CountryFlagBinding binding) {
        super(binding.rootView);
        item = binding;
    }
}
