/*
 * Binds one row of a list, showing two strings of a TransferMethodWalletParentName item in two
 * text views. Setting the item marks bit 0x1 and invalidateAll bit 0x2. executeBindings copies the
 * two fields into the views whenever either bit is set and does nothing else, as the row has no
 * click handling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName;

public final class InternationalTransferItemBinding extends SendMoneyBinding {
    /**
     * The bottom divider is the only id-only view, at slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }

    public InternationalTransferItemBinding(View root) {
        // mapBindings fills 4 slots: 0 the root layout, 1 and 2 the text views, and 3 the divider.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private InternationalTransferItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        // divider view that only has an id; its type is still checked
        View divider = (View) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Queues the first bind so the texts are set even before an item arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 6 carries the item; other ids return false.
        if (6 == variableId) {
            this.item = (TransferMethodWalletParentName) variable;
            synchronized (this) {
                // ORed so an earlier full-invalidation bit is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a change that lands mid-bind queues another pass.
            mDirtyFlags = 0L;
        }
        TransferMethodWalletParentName m = this.item;
        long itemFlags = dirtyFlags & 0x3L;
        String m_exchangeHousesCountMsg;
        String m_receiveAgentAbbr;

        // Fields are read directly rather than through getters; a null item blanks both views.
        if (itemFlags != 0L && m != null) {
            m_exchangeHousesCountMsg = m.exchangeHousesCountMsg;
            m_receiveAgentAbbr = m.receiveAgentAbbr;
        } else {
            m_exchangeHousesCountMsg = null;
            m_receiveAgentAbbr = null;
        }
        if (itemFlags != 0L) {
            // exchangeHousesCountMsg goes to titleText and receiveAgentAbbr to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, m_exchangeHousesCountMsg);
            TextViewBindingAdapter.setText(this.subtitleText, m_receiveAgentAbbr);
        }
    }
}
