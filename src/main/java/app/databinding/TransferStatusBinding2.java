/*
 * Binds a heading/sub-heading card value to a transfer status row: a label, sender value and
 * currency, receiver value and currency, and an icon. setVariable stores the card data with dirty
 * bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings clears the flags
 * and copies the five getters into the text views. The icon is removed from layout when the
 * receiver value is an empty string. Nothing is observed, so later changes inside the card data
 * need a new setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.giftvoucher.GiftVoucherHeadingSubHeading;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class TransferStatusBinding2 extends CountryCardBinding {

    /**
     * Maps the second card divider's id to binding index 7.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.transfer_status_divider_card_two, 7);
    }

    /**
     * Bit 0x1 means new card data, 0x2 a full invalidation; read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public TransferStatusBinding2(Object _bindingComponent, View root, View icon, TextView name, TextView code,
            TextView card, TextView flag, TextView skeleton) {
        super(_bindingComponent, root, icon, name, code, card, flag, skeleton);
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the card data variable
        if (6 == variableId) {
            this.cardData = (GiftVoucherHeadingSubHeading) variable;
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
        // The stored field is cast back to the card type; a null field leaves all five texts null.
        GiftVoucherHeadingSubHeading cardDataValue = (GiftVoucherHeadingSubHeading) this.cardData;
        long bindingFlags = dirtyFlags & 0x3L;
        int receiverValueVisibility = 0;
        String cardDataLabel;
        String cardDataSenderValue;
        String cardDataSenderCurrency;
        String cardDataReceiverValue;
        String cardDataReceiverCurrency;

        if (bindingFlags != 0L) {
            if (cardDataValue != null) {
                cardDataSenderCurrency = cardDataValue.getSenderCurrency();
                cardDataLabel = cardDataValue.getLabel();
                cardDataReceiverCurrency = cardDataValue.getReceiverCurrency();
                cardDataReceiverValue = cardDataValue.getReceiverValue();
                cardDataSenderValue = cardDataValue.getSenderValue();
            } else {
                cardDataSenderCurrency = null;
                cardDataLabel = null;
                cardDataReceiverCurrency = null;
                cardDataReceiverValue = null;
                cardDataSenderValue = null;
            }
            // Only "" counts as empty: a null receiver value leaves the icon visible, while ""
            // sets it to GONE so it also takes no space.
            boolean receiverValueEmpty = (cardDataReceiverValue != null) ? cardDataReceiverValue.equals("") : false;
            if (bindingFlags != 0L) {
                dirtyFlags |= receiverValueEmpty ? 0x8L : 0x4L;
            }
            // the icon is hidden when there is no receiver value
            if (receiverValueEmpty) {
                receiverValueVisibility = View.GONE;
            }
        } else {
            cardDataSenderCurrency = null;
            cardDataLabel = null;
            cardDataReceiverCurrency = null;
            cardDataReceiverValue = null;
            cardDataSenderValue = null;
        }
        // Three base-class views are cast to TextView at each write, so the layout has to supply
        // text views there. Label goes to name, sender value to code, sender currency to card,
        // receiver value to flag and receiver currency to skeleton.
        if ((dirtyFlags & 0x3L) != 0L) {
            ((ImageView) this.iconView).setVisibility(receiverValueVisibility);
            TextViewBindingAdapter.setText(this.nameText, cardDataLabel);
            TextViewBindingAdapter.setText(this.codeText, cardDataSenderValue);
            TextViewBindingAdapter.setText((TextView) this.cardView, cardDataSenderCurrency);
            TextViewBindingAdapter.setText((TextView) this.flagView, cardDataReceiverValue);
            TextViewBindingAdapter.setText((TextView) this.skeletonView, cardDataReceiverCurrency);
        }
    }
}
