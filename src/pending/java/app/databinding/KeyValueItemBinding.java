/*
 * Binds a CommonKeyValue presenter to a row. executeBindings puts the presenter's value into the
 * title view and, on a full invalidation, attaches a debounced click listener to the root layout.
 * Clicks come back through onItemClick, which forwards the view and the presenter to the
 * presenter's own item-click listener. Dirty bit 1 marks a new presenter and bit 2 marks
 * invalidateAll; only bit 2 reattaches the listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener;

public final class KeyValueItemBinding extends SimpleTextBinding implements ItemClickCallback {

    public static final SparseIntArray viewIdMap;
    public final com.google.android.material.datepicker.ClickCallback clickCallback;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_item_icon,  2);
        viewIdMap = viewIds;
    }

    public KeyValueItemBinding(View root) {
        // Size 3: slot 0 is the root layout, slot 1 the title view and slot 2 the icon from
        // viewIdMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, viewIdMap));
    }

    private KeyValueItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read from these views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        dirtyFlags = -1L;
        setRootTag(root);
        // Assigned before invalidateAll(), so the first pass, which carries bit 2, attaches a non-null
        // callback.
        clickCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        long dirtyFlagsTmp;
        CommonKeyValue presenter;
        String value;
        synchronized (this) {
            dirtyFlagsTmp = dirtyFlags;
            dirtyFlags = 0L;
        }
        presenter = (CommonKeyValue) mPresenter;
        // The value is read only when bit 1 or 2 is set and a presenter exists; with bits set but
        // no presenter, the text is cleared to null.
        value = (3 & dirtyFlagsTmp) == 0 || presenter == null ? null : presenter.getValue();
        // Bit 2 comes only from invalidateAll, so setting a presenter alone never reattaches the
        // listener.
        if ((dirtyFlagsTmp & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(rootLayout, clickCallback);
        }
        if ((3 & dirtyFlagsTmp) != 0) {
            TextViewBindingAdapter.setText(titleView, value);
        }
    }

    /**
     * Assigns 2, dropping a pending bit 1; 2 lies within mask 3, so the text is still refreshed.
     */
    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Variable 6 is the presenter. Example: setVariable(6, p) leaves flags at 1, so the next pass
     * sets p's value as the text without touching the listener.
     */
    @Override public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            mPresenter = (CommonKeyValue) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }

    /**
     * The int argument is not used. Nothing happens when the presenter or its listener is null;
     * otherwise the listener gets the clicked view together with the presenter itself.
     */
    @Override public final void onItemClick(android.view.View callbackArg1, int callbackArg2) {
        final CommonKeyValue mPresenter = (CommonKeyValue) this.mPresenter;
        if (mPresenter != null) {
            final OnItemClickListener mListener = mPresenter.getOnListFlterItemClickListener();
            if (mListener != null) {
                mPresenter.getAdapterPosition();
                mListener.onItemClick(callbackArg1, mPresenter);
            }
        }
    }
}
