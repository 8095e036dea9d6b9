package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;

/**
 * A row of the shared bottom-sheet lists (item_option, item_option_bottomsheet, item_list and its
 * with-flag and without-radio forms, as BindingListAdapter binds them): the item (variable 6) shows
 * its value, and a tap on the row goes to the item's click listener with the row's position.
 */
public final class OptionItemBinding extends ViewDataBinding implements View.OnClickListener {

    public final TextView titleView;

    /**
     * The key-value rows' second text (item_option_bottomsheet, the statement details sheet): the
     * item's value1, hidden when empty, as the first commit's key-value row (GenericItemBinding,
     * layout type 0) shows it. Null in the other rows.
     */
    public final TextView valueView;

    public BaseAdapterItem item;

    // bit 1: item changed, bit 2: full rebind requested
    public long mDirtyFlags;

    public OptionItemBinding(Object bindingComponent, View root, TextView titleView) {
        this(bindingComponent, root, titleView, null);
    }

    public OptionItemBinding(Object bindingComponent, View root, TextView titleView, TextView valueView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.valueView = valueView;
        root.setOnClickListener(this);
        invalidateAll();
    }

    @Override
    public void onClick(View view) {
        BaseAdapterItem current = item;
        if (current != null && current.getOnListItemViewClickListener() != null) {
            current.getOnListItemViewClickListener().onPositionClick(view, current.getAdapterPosition());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            item = (BaseAdapterItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0 && item instanceof CommonKeyValue) {
            titleView.setText(((CommonKeyValue) item).getValue());
            if (valueView != null) {
                String value1 = ((CommonKeyValue) item).getValue1();
                valueView.setText(value1);
                valueView.setVisibility("".equals(value1) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
