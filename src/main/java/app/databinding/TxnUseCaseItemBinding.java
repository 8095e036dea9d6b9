package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

/**
 * A use case's row in the history filter sheets (item_txn_usecase): its description on a check box
 * that shows and switches the item's isSelected, then hands the tap to the row listener the adapter
 * gave the item. The item is variable 6, as BindingListAdapter binds it.
 */
public final class TxnUseCaseItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public CommonKeyValue item;
    public long dirtyFlags = -1L;

    public TxnUseCaseItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, null));
    }

    private TxnUseCaseItemBinding(View root, Object[] bindings) {
        super(root, 0, null);
        checkBox = (CheckBox) bindings[1];
        checkBox.setTag(null);
        setRootTag(root);
        checkBox.setOnClickListener(view -> {
            CommonKeyValue tapped = item;
            if (tapped == null) return;
            tapped.setSelected(checkBox.isChecked());
            OnPositionClickListener listener = ((BaseAdapterItem) tapped).getOnListItemViewClickListener();
            if (listener != null) listener.onPositionClick(view, ((BaseAdapterItem) tapped).getAdapterPosition());
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 != variableId) return false;
        item = (CommonKeyValue) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    // Nothing observable is bound: a new item or a full rebind redraws the row.
    @Override
    public void invalidateAll() { synchronized (this) { dirtyFlags = 2L; } requestRebind(); }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0L; } }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        CommonKeyValue shown = item;
        checkBox.setText(shown != null ? shown.getValue() : null);
        checkBox.setChecked(shown != null && shown.isSelected());
    }
}
