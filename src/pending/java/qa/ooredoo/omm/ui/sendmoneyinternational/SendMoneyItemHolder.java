package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.StatusTextBinding;
import app.scroll.ItemViewHolder;

public final class SendMoneyItemHolder extends ItemViewHolder {
    /**
     * Keeps the binding whose root view this holder wraps.
     */
    public final StatusTextBinding item;

    public SendMoneyItemHolder(StatusTextBinding binding) {
        super(binding.rootView);
        item = binding;
    }
}
