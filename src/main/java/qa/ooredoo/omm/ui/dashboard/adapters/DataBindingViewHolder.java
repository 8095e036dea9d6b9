package qa.ooredoo.omm.ui.dashboard.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding, whose root becomes the holder's item view.
 */
public final class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public final androidx.databinding.ViewDataBinding binding;

    public DataBindingViewHolder(androidx.databinding.ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Binds the row's item (binding variable 6, the item model) at once, before the row is measured. */
    public void bind(Object item) {
        binding.setVariable(6, item);
        binding.executePendingBindings();
    }
}
