/*
 * RecyclerView holder that wraps a data binding's root view and keeps the binding so adapters can
 * set variables later.
 */
package qa.ooredoo.omm.ui.common;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentBindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ContentBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
