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
}
