package qa.ooredoo.omm.ui.dashboard.adapters;

import app.scroll.ItemViewHolder;

/**
 * Keeps the binding, whose S0w3VlXvgf becomes the holder's item view.
 */
public final class DataBindingViewHolder extends ItemViewHolder {

    public final androidx.databinding.b_2 binding;

    public DataBindingViewHolder(androidx.databinding.b_2 binding) {
        super(binding.S0w3VlXvgf);
        this.binding = binding;
    }
}
