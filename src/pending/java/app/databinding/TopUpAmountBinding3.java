/*
 * Binds a gift-voucher heading item to the top-up amount views: sender value and currency,
 * receiver value and currency, amount, fee and label. Setting the item with id 6 ORs in 0x1 and
 * invalidateAll() sets 0x2. When either bit is set, executeBindings() takes and clears the flags,
 * then writes all seven texts and two visibilities from the item. An empty amount hides the amount
 * group and an empty sender value hides the sender icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.giftvoucher.GiftVoucherHeadingSubHeading;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

/**
 * Views: tv_amount_bracket_start, tv_top_up_amount_currency, tv_top_up_amount_plus ... tv_top_up_fees_label, tv_amount_bracket_end
 */
public final class TopUpAmountBinding3 extends TopUpAmountBindingBase {

    /**
     * Slots 10 to 15 for the label and bracket views; the constructor takes its views as arguments
     * and does not read this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_amount_bracket_start, 10);
        viewIdMap.put(R.id.tv_top_up_amount_currency, 11);
        viewIdMap.put(R.id.tv_top_up_amount_plus, 12);
        viewIdMap.put(R.id.tv_top_up_fee_currency, 13);
        viewIdMap.put(R.id.tv_top_up_fees_label, 14);
        viewIdMap.put(R.id.tv_amount_bracket_end, 15);
    }

    /**
     * Starts at 0 and the constructor does not call invalidateAll(), so nothing is pending until invalidateAll() or an
     * item is set. Bits: 0x1 item set, 0x2 from invalidateAll().
     */
    public long                  _dirtyFlags;

    public TopUpAmountBinding3(Object bindingComponent, View root, Group amountGroup, ImageView senderIcon,
            TextView senderValueView, TextView senderCurrencyView, TextView receiverValueView,
            TextView receiverCurrencyView, TextView amountView, TextView feeView, TextView labelView) {
        // Every view goes to the base class, which holds the fields executeBindings() writes.
        super(bindingComponent, root, amountGroup, senderIcon, senderValueView, senderCurrencyView,
              receiverValueView, receiverCurrencyView, amountView, feeView, labelView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags = 0x2; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean ok = true;
        // Only id 6 is accepted; other ids return false without touching item or flags.
        if (6 == variableId) {
            this.item = (GiftVoucherHeadingSubHeading) variable;
            synchronized (this) { _dirtyFlags |= 0x1; }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            ok = false;
        }
        return ok;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) { return false; }

    @Override
    public final void executeBindings() {
        long   syncFlags       = 0;
        String senderCurrency  = null;
        String label           = null;
        String receiverValue   = null;
        String fee             = null;
        String amount          = null;
        String receiverCurrency = null;
        String senderValue     = null;
        boolean flag8          = false;
        boolean flag           = false;
        int visibility         = 0;
        int senderVisibility   = 0;

        synchronized (this) {
            syncFlags      = _dirtyFlags;
            _dirtyFlags    = 0;
        }
        GiftVoucherHeadingSubHeading item = this.item;

        if ((syncFlags & 0x3L) != 0) {
            if (item != null) {
                senderCurrency  = item.senderCurrency;
                label           = item.label;
                receiverValue   = item.receiverValue;
                fee             = item.fee;
                amount          = item.amount;
                receiverCurrency = item.receiverCurrency;
                senderValue     = item.senderValue;
                // Only an empty string hides the group: a null amount or a null item leaves flag8
                // false, so the group stays visible with no amount text.
                if (amount != null) {
                    flag8 = amount.equals("");
                }
            }
            if ((syncFlags & 0x3L) != 0) {
                if (flag8) {
                    // Bits 0x4 to 0x20 go into the local copy only; the write step below tests
                    // just 0x3.
                    syncFlags |= 0x8L;
                } else {
                    syncFlags |= 0x4L;
                }
            }
            // senderValue is null when item is null, so flag stays false and the icon stays
            // visible.
            if (senderValue != null) {
                flag = senderValue.equals("");
            }
            if ((syncFlags & 0x3L) != 0) {
                if (flag) {
                    syncFlags |= 32L;
                } else {
                    syncFlags |= 16L;
                }
            }
            // 8 is View.GONE: for amount "" visibility becomes 8, for "50" it stays 0
            // (View.VISIBLE).
            if (flag8) {
                visibility = 8;
            }
            if (flag) {
                senderVisibility = 8;
            }
        }

        if ((syncFlags & 0x3L) != 0) {
            // Visibilities are set on every dirty pass, so a later non-empty amount shows the
            // group again.
            amountGroup.setVisibility(visibility);
            senderIcon.setVisibility(senderVisibility);
            // Null fields clear their views instead of leaving earlier text.
            TextViewBindingAdapter.setText(senderValueView, senderValue);
            TextViewBindingAdapter.setText(senderCurrencyView, senderCurrency);
            TextViewBindingAdapter.setText(receiverValueView, receiverValue);
            TextViewBindingAdapter.setText(receiverCurrencyView, receiverCurrency);
            TextViewBindingAdapter.setText(amountView, amount);
            TextViewBindingAdapter.setText(feeView, fee);
            TextViewBindingAdapter.setText(labelView, label);
        }
    }
}
