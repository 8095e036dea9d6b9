/*
 * Binds a payment-method row to a TransferMethodWalletParent. setVariable stores the model under
 * id 6 and marks bit 0x1, invalidateAll marks 0x2, and executeBindings reads four plain fields
 * from the model to choose the logo and the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.UiBindingHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent;

public final class SendMoneyInfoBinding extends ImageTextBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so nothing is pending until
     * a variable is set or the binding is invalidated.
     */
    public long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider_bottom, 3);
    }

    public SendMoneyInfoBinding(final Object o, final View view, final ImageView imageView, final TextView textView) {
        super(o, view, imageView, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        // No LiveData or observable field is registered, so no change notification can require a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = false;
        boolean b2 = false;
        if (6 != n) {
            b2 = b;
        }
        else {
            // The cast throws ClassCastException if id 6 is given another type; the stored model
            // is read on the next pass.
            super.mViewModel = (TransferMethodWalletParent)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            super.notifyPropertyChanged(6);
            super.requestRebind();
            b2 = true;
        }
        return b2;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TransferMethodWalletParent viewModel = super.mViewModel;
        final long n = mDirtyFlags & 0x3L;
        String exchangeHousesCountMsg = null;
        String exchangeHouseDesc = null;
        String deliveryOption = null;
        String receiveAgentAbbr = null;
        // The fields are read once per pass, so later changes to them show only after setVariable
        // or invalidateAll. With no model, all four stay null and the logo helper and the title
        // receive null.
        if (n != 0L && viewModel != null) {
            exchangeHousesCountMsg = viewModel.exchangeHousesCountMsg;
            exchangeHouseDesc = viewModel.exchangeHouseDesc;
            deliveryOption = viewModel.deliveryOption;
            receiveAgentAbbr = viewModel.receiveAgentAbbr;
        }
        if (n != 0L) {
            UiBindingHelper.setPaymentLogo(super.icon, deliveryOption, exchangeHouseDesc, receiveAgentAbbr, true);
            TextViewBindingAdapter.setText(super.title, exchangeHousesCountMsg);
        }
    }
}
