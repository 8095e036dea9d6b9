/*
 * Fills a currency exchange card from one TransferMethodCommonData item. setVariable stores the
 * item under id 6 and sets dirty bit 1, invalidateAll sets bit 2, and both request a rebind. When
 * bit 1 or 2 is set, executeBindings takes and clears the flags under the instance lock. It then
 * copies the item's fields onto the flag image, the description text and the exchange view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public final class CurrencyExchangeBinding4 extends CurrencyExchangeBinding3 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.divider_bottom, 4);
    }

    public CurrencyExchangeBinding4(Object component, View view, ImageView flagView, ConstraintLayout cardContainer, TextView titleView, CurrencyExchangeView exchangeView) {
        super(component, view, flagView, cardContainer, titleView, exchangeView);
    }

    @Override
    public final void executeBindings() {
        String deliveryOption = null;
        String exchangeHouseInfo = null;
        boolean isInfoEmpty;
        int textVisibility;
        long j;
        String exchangeHouse;
        String receivingAgent;
        String currencyCode;
        String fxRate;
        String amount;
        // Reading and zeroing the flags in one locked step matters: a setVariable that runs during
        // this rebind leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransferMethodCommonData item = this.exchangeViewModel;
        // Mask 3 is bit 1 (new item) or bit 2 (full invalidate), and either one refreshes every
        // view.
        if ((j & 3) != 0) {
            if (item != null) {
                currencyCode = item.currencyCode;
                deliveryOption = item.deliveryOption;
                receivingAgent = item.receiveAgentAbbr;
                fxRate = item.fxRate;
                exchangeHouse = item.exchangeHouse;
                amount = item.enteredAmount;
                exchangeHouseInfo = item.exchangeHouseInfo;
            } else {
                exchangeHouse = null;
                currencyCode = null;
                fxRate = null;
                amount = null;
                receivingAgent = null;
            }
            // Only an exactly empty info string hides the description. "" gives GONE, while null
            // gives false and so VISIBLE.
            isInfoEmpty = exchangeHouseInfo != null ? exchangeHouseInfo.equals("") : false;
            if ((j & 3) != 0) {
                if (isInfoEmpty) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            textVisibility = isInfoEmpty ? View.GONE : View.VISIBLE;
        } else {
            exchangeHouse = null;
            currencyCode = null;
            fxRate = null;
            amount = null;
            receivingAgent = null;
            // Zero equals View.VISIBLE, but the apply block below is skipped on this path because
            // no bit in mask 3 is set.
            textVisibility = 0;
        }
        if ((j & 3) != 0) {
            UiBindingHelper.setPaymentLogo(this.imageFlag, deliveryOption, exchangeHouse, receivingAgent, false);
            TextViewBindingAdapter.setText(this.tvDescription, exchangeHouseInfo);
            this.tvDescription.setVisibility(textVisibility);
            CurrencyExchangeView.bindExchangeDetails(this.currencyExchangeView, amount, fxRate, currencyCode);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. The next rebind still
            // covers it, because mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the item and the flags unchanged.
        if (6 != variableId) {
            variableSet = false;
        } else {
            this.exchangeViewModel = (TransferMethodCommonData) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return variableSet;
    }
}
