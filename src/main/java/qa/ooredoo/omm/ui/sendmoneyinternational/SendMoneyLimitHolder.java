/*
 * Holds a RecyclerView row whose view is the root of an ItemRowBinding, and keeps the binding in
 * item for an adapter to fill.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.ItemRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SendMoneyLimitHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding item;

    public SendMoneyLimitHolder(ItemRowBinding binding) {
        super(binding.getRoot());
        item = binding;
    }
}
