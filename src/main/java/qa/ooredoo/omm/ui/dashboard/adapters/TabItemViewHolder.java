package qa.ooredoo.omm.ui.dashboard.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LogoImageBinding;

/**
 * Keeps the binding, whose root becomes the holder's item view.
 */
public final class TabItemViewHolder extends RecyclerView.ViewHolder {

    public final LogoImageBinding binding;

    public TabItemViewHolder(LogoImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Shows the banner image at the given address. */
    public void bindItem(String url) {
        binding.setUrl(url);
        binding.executePendingBindings();
    }
}
