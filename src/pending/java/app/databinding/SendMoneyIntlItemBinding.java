/*
 * Fills an international money transfer row from a TransferMethodWalletParent. Its delivery
 * option, exchange house and receive agent abbreviation go to UiBindingHelper to set the logo
 * image, and its exchange houses count message goes to the text view. setVariable with id 6 stores
 * the item and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings updates both views
 * when either bit is set.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent;

public final class SendMoneyIntlItemBinding extends ViewModelTextBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 2 before
     * the binding is returned.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_bottom, 3);
    }

    public SendMoneyIntlItemBinding(View root) {
        // Four slots are mapped: the table puts the bottom divider at index 3, and the constructor
        // reads the root layout, logo and count message from indices 0 to 2.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private SendMoneyIntlItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tags on the three bound views once they have been mapped.
        this.logoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countMsgView.setTag(null);
        setRootTag(root);
        // Invalidating at the end makes the first pass run even before any item is set, with all
        // values null.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.mViewModel = (TransferMethodWalletParent) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferMethodWalletParent viewModel = mViewModel;
        String viewModelExchangeHousesCountMsg = null;
        String viewModelExchangeHouse = null;
        String viewModelDeliveryOption = null;
        String viewModelReceiveAgentAbbr = null;

       if ((dirtyFlags & 3) != 0) {
            // A null item leaves all four values null, so the logo helper receives nulls and the
            // count text is set to null.
            if (viewModel != null) {
                // read viewModel.exchangeHousesCountMsg
                viewModelExchangeHousesCountMsg = viewModel.exchangeHousesCountMsg;
                // read viewModel.exchangeHouse
                viewModelExchangeHouse = viewModel.exchangeHouse;
                // read viewModel.deliveryOption
                viewModelDeliveryOption = viewModel.deliveryOption;
                // read viewModel.receiveAgentAbbr
                viewModelReceiveAgentAbbr = viewModel.receiveAgentAbbr;
            }
          }
        if ((dirtyFlags & 3) != 0) {
            UiBindingHelper.setPaymentLogo(this.logoView, viewModelDeliveryOption, viewModelExchangeHouse, viewModelReceiveAgentAbbr, true);
            TextViewBindingAdapter.setText(this.countMsgView, viewModelExchangeHousesCountMsg);
        }
    }
}
