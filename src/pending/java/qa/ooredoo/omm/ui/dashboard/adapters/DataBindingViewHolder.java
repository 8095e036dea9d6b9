package qa.ooredoo.omm.ui.dashboard.adapters;

import app.scroll.ItemViewHolder;

/**
 * Keeps the binding, whose root becomes the holder's item view.
 */
public final class DataBindingViewHolder extends ItemViewHolder {

    public final androidx.databinding.ViewDataBinding binding;

    public DataBindingViewHolder(androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
