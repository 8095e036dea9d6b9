package qa.ooredoo.omm.ui.common;

import androidx.databinding.ViewDataBinding;

import app.scroll.ItemViewHolder;

/**
 * Keeps the binding so callers can set its variables after construction.
 */
public final class ContentBindingViewHolder extends ItemViewHolder {
    public final ViewDataBinding binding;

    public ContentBindingViewHolder(ViewDataBinding binding) {
        super(binding.S0w3VlXvgf);
        this.binding = binding;
    }
}
