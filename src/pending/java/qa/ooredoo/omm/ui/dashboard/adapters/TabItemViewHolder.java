package qa.ooredoo.omm.ui.dashboard.adapters;

import app.scroll.ItemViewHolder;

import app.databinding.LogoImageBinding;

/**
 * Keeps the binding, whose S0w3VlXvgf becomes the holder's item view.
 */
public final class TabItemViewHolder extends ItemViewHolder {

    public final LogoImageBinding binding;

    public TabItemViewHolder(LogoImageBinding binding) {
        super(binding.S0w3VlXvgf);
        this.binding = binding;
    }
}
