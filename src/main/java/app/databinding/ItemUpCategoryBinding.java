package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.data.model.responsemodel.VoucherCategory;

/**
 * The binding made for item_up_category (the offers shop's category strip, ItemListAdapter): the
 * category's name, marked selected on the row the adapter last selected; a tap on the row hands its
 * position to the row's select listener.
 */
public final class ItemUpCategoryBinding extends ViewDataBinding {
    public final TextView title;
    private VoucherCategory item;
    private int selectedPosition = -1;
    private boolean dirty = true;

    public ItemUpCategoryBinding(View root) {
        this(root, mapBindings(root, 2, null, null));
    }

    private ItemUpCategoryBinding(View root, Object[] bindings) {
        super(root, 0, null);
        title = (TextView) bindings[1];
        title.setTag(null);
        root.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (item != null && item.getOnListSingleItemViewClickListener() != null) {
                item.getOnListSingleItemViewClickListener().onItemSelected(v, item.getAdapterPosition());
            }
        });
    }


    /** ProductBindingViewHolder's variables: 6 the category, 8 the selected position. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 6) {
            item = (VoucherCategory) value;
        } else if (variableId == 8) {
            selectedPosition = (Integer) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override public void invalidateAll() { dirty = true; requestRebind(); }

    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        title.setText(item == null ? null : item.getName());
        getRoot().setSelected(item != null && item.getAdapterPosition() == selectedPosition);
    }
}
