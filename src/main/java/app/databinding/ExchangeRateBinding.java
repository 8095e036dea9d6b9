/*
 * Binds a transfer-method view model to an exchange-rate block: a title line naming the exchange
 * house, and a CurrencyExchangeView showing amount, rate and currency. setVariable stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both schedule a rebind.
 * executeBindings then takes and clears the flags under the lock. If either bit was set, it reads
 * four model fields and pushes them to the two views. No observable fields are tracked, so changes
 * inside the model show only after setVariable or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

/**
 * Exchange-rate information block rendered inside the transfer sheet body.
 */
public final class ExchangeRateBinding extends CurrencyExchangeBinding5 {

    /**
     * Maps the bottom divider's view id to binding index 3 for view lookup.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.divider_bottom, 3);
    }

    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 means a new view
     * model was set, 0x2 means a full invalidation.
     */
    public long mDirtyFlags;

    public ExchangeRateBinding(Object _bindingComponent, View root, ConstraintLayout constraintLayout,
            TextView tvSenderCountry, CurrencyExchangeView viewExchangeRate) {
        super(_bindingComponent, root, constraintLayout, tvSenderCountry, viewExchangeRate);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the view model variable
        if (6 == variableId) {
            this.viewModel = (TransferMethodWalletChild) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransferMethodWalletChild viewModelValue = this.viewModel;
        // Either bit triggers the same full pass; e.g. after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 0x2, so both views are written even when no model is set.
        long bindingFlags = dirtyFlags & 0x3L;
        String exchangeHouseText = null;
        String viewModelCurrencyCode;
        String viewModelFxRate;
        String viewModelEnteredAmount;

        if (bindingFlags != 0L) {
            String viewModelExchangeHouseDesc = null;
            // With a null model every value is null, including the exchange-house description
            // passed as the format argument below.
            if (viewModelValue != null) {
                viewModelCurrencyCode = viewModelValue.currencyCode;
                viewModelFxRate = viewModelValue.fxRate;
                viewModelEnteredAmount = viewModelValue.enteredAmount;
                viewModelExchangeHouseDesc = viewModelValue.exchangeHouseDesc;
            } else {
                viewModelCurrencyCode = null;
                viewModelFxRate = null;
                viewModelEnteredAmount = null;
            }
            // The title is formatted from a string resource loaded through the title view's
            // resources, with the exchange-house description as the argument.
            exchangeHouseText = String.format(
                    this.titleText.getResources().getString(R.string.txt_via_exchange_house),
                    viewModelExchangeHouseDesc);
        } else {
            viewModelCurrencyCode = null;
            viewModelFxRate = null;
            viewModelEnteredAmount = null;
        }
        if (bindingFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, exchangeHouseText);
            CurrencyExchangeView.setExchangeRate(this.exchangeView, viewModelEnteredAmount, viewModelFxRate,
                    viewModelCurrencyCode);
        }
    }
}
