package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;

/**
 * Binding of item_search_list, a row of the AML search screen (AmlIrSearchActivity): the entry's
 * value; a tap goes to the item's list click listener, which the screen's adapter sets.
 */
public final class ItemSearchListBinding extends androidx.databinding.ViewDataBinding {
    public final TextView tvSearchItem;
    private CommonKeyValue item;
    private long dirtyFlags = 1L;

    public ItemSearchListBinding(View root) {
        super(root, 0, null);
        tvSearchItem = root.findViewById(R.id.tv_search_item);
        root.setOnClickListener(v -> {
            if (item != null && item.getOnListFlterItemClickListener() != null) {
                item.getOnListFlterItemClickListener().onItemClick(v, item);
            }
        });
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /** The row's item; any variable id is taken as the row's CommonKeyValue. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (!(value instanceof CommonKeyValue)) {
            return false;
        }
        item = (CommonKeyValue) value;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (item != null) {
            tvSearchItem.setText(item.getValue());
        }
    }
}
