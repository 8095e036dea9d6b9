/*
 * Binds two text views to a TransferMethodWalletParentName: its exchangeHousesCountMsg goes to
 * firstText and its receiveAgentAbbr goes to secondText. setVariable stores the model under id 6
 * and sets bit 1, invalidateAll sets bit 2, and executeBindings writes both texts when either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName;

public final class SendMoneyDetailBinding extends TextPairBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }

    public long mDirtyFlags;

    public SendMoneyDetailBinding(Object bindingComponent, View root, TextView textView, TextView textView2) {
        super(bindingComponent, root, textView, textView2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own still matches mask 0x3, so a full rebind rewrites both texts even
            // if no model was ever set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any id other than 6 returns false, and the value is ignored.
        if (6 == variableId) {
            this.viewModel = (TransferMethodWalletParentName) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return variableSet;
        }

        variableSet = false;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TransferMethodWalletParentName viewModel = this.viewModel;
        String firstText = null;
        String secondText = null;

        // With a null model both strings stay null, so the views are cleared instead of keeping
        // old text.
        if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
            firstText = viewModel.exchangeHousesCountMsg;
            secondText = viewModel.receiveAgentAbbr;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // this.firstText is the view inherited from the superclass and firstText is the local
            // string, and only the qualifier tells them apart.
            TextViewBindingAdapter.setText(this.firstText, firstText);
            TextViewBindingAdapter.setText(this.secondText, secondText);
        }
    }
}
