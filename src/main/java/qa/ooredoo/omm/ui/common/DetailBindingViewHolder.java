/*
 * Keeps the data binding whose root view this RecyclerView holder wraps, letting adapters update
 * the binding when the holder is reused.
 */
package qa.ooredoo.omm.ui.common;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailBindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public DetailBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
