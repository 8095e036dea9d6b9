package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.ItemRowBinding;
import app.scroll.ItemViewHolder;

public final class SendMoneyLimitHolder extends ItemViewHolder {
    /**
     * Keeps the binding whose root view this holder wraps.
     */
    public final ItemRowBinding item;

    public SendMoneyLimitHolder(ItemRowBinding binding) {
        super(binding.rootView);
        item = binding;
    }
}
