/*
 * Holds a data binding and pushes an adapter item and its display settings into it through bind().
 */
package qa.ooredoo.omm.ui.common;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductBindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ProductBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Width and the category-count flag are set only when enabled, so otherwise a reused binding
     * keeps its earlier values; executePendingBindings applies everything immediately.
     */
    public final void bind(BaseAdapterItem item, boolean enabled, int viewWidth, int animDuration,
              boolean isCategoryCountsEnabled) {
        binding.setVariable(6, item);
        binding.setVariable(9, animDuration);
        if (enabled) {
            binding.setVariable(8, viewWidth);
            binding.setVariable(5, isCategoryCountsEnabled);
        }
        binding.executePendingBindings();
    }
}
