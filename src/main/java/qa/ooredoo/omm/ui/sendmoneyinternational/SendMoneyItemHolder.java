/*
 * Holds a RecyclerView row whose view is the root of a StatusTextBinding, and keeps the binding in
 * item for an adapter to fill.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.StatusTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SendMoneyItemHolder extends RecyclerView.ViewHolder {
    public final StatusTextBinding item;

    public SendMoneyItemHolder(StatusTextBinding binding) {
        super(binding.getRoot());
        item = binding;
    }
}
