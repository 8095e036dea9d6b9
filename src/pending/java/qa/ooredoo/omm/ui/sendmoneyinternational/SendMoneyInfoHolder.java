package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.DividerItemBinding;
import app.scroll.ItemViewHolder;

public final class SendMoneyInfoHolder extends ItemViewHolder {
    /**
     * Keeps the binding whose root view this holder wraps.
     */
    public final DividerItemBinding item;

    public SendMoneyInfoHolder(DividerItemBinding binding) {
        super(binding.rootView);
        item = binding;
    }
}
