/*
 * Holds a RecyclerView row whose view is the root of a DividerItemBinding, and keeps the binding
 * in item so an adapter can reach the row's views.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.DividerItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SendMoneyInfoHolder extends RecyclerView.ViewHolder {
    public final DividerItemBinding item;

    public SendMoneyInfoHolder(DividerItemBinding binding) {
        super(binding.getRoot());
        item = binding;
    }
}
