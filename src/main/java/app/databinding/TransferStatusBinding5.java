/*
 * Binds a card data object's denomination and airtime fields to five text views and hides the
 * header when the destination amount is empty. setVariable with id 6 stores the data, sets bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock, reads the fields from cardData once, and writes all six views if either
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model3.CommonConfirmationListData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class TransferStatusBinding5 extends CountryCardBinding {

    /**
     * Only one id is listed, at index 7; the views used below come from the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transfer_status_divider_card_two, 7);
    }

    /**
     * Bit 1 is new card data from l(6) and bit 2 the full rebind from invalidateAll(). The mask 3 covers both.
     */
    public long mDirtyFlags;

    /**
     * The header must be an ImageView at runtime, because executeBindings casts it to one before
     * setting its visibility.
     */
    public TransferStatusBinding5(Object dataBindingComponent, final View root, final View cardLayoutHeader,
                                  final TextView cardName, final TextView cardNumber, final TextView kd,
                                  final TextView labelCardType, final TextView labelCardValid) {

        super(dataBindingComponent, root, cardLayoutHeader, cardName, cardNumber, kd, labelCardType, labelCardValid);
    }

    // Field change callback; this layout observes nothing
    @Override
    public boolean onFieldChange(Object object, int index, int fieldId) {
        // Card data is a plain object set through setVariable rather than an observable, so there
        // is no field change to handle.
        return false;
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the bindings and clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside one lock means a setVariable call during the pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass comes from the same object even if
        // setVariable runs meanwhile.
        CommonConfirmationListData cardData = (CommonConfirmationListData) this.cardData;
        long changedFlags = dirtyFlags & 3L;

        int androidViewTypeAttrView = 0;
        String airtimeDestAmount = null;
        String denominationValue = null;
        String denominationDescription = null;
        String denominationAmount = null;
        String airtimeDestCurrency = null;

        if (changedFlags != 0L) {
            // With null data all five strings stay null, so the text views are cleared and the
            // header stays visible.
            if (cardData != null) {
                airtimeDestAmount = cardData.getAirtimeDestAmount();
                denominationValue = cardData.getDenominationValue();
                denominationDescription = cardData.getDenominationDescription();
                airtimeDestCurrency = cardData.getAirtimeDestCurrency();
                denominationAmount = cardData.getDenominationAmount();
            }

            boolean isAmountEmpty;
            // Null counts as not empty, so only the exact empty string hides the header: "" gives
            // GONE, while null or "10" gives VISIBLE.
            if (airtimeDestAmount != null) {
                isAmountEmpty = airtimeDestAmount.equals("");
            } else {
                isAmountEmpty = false;
            }

            if (changedFlags != 0L) {
                if (isAmountEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Header is hidden when there is no destination amount
            if (isAmountEmpty) {
                // 8 is View.GONE; otherwise the value stays 0, which is View.VISIBLE.
                androidViewTypeAttrView = 8;
            }
        }
        // Visibility is written on every pass, so a header hidden earlier shows again once an
        // amount returns.
        if ((dirtyFlags & 3L) != 0) {
            // Update view values
            ((ImageView) cardLayoutHeader).setVisibility(androidViewTypeAttrView);
            // Mapping is by position: denominationValue goes to cardName, the description to
            // cardNumber, the amount to kd, and the airtime amount and currency to the two label
            // views.
            TextViewBindingAdapter.setText(cardName, denominationValue);
            TextViewBindingAdapter.setText(cardNumber, denominationDescription);
            TextViewBindingAdapter.setText((TextView) kd, denominationAmount);
            TextViewBindingAdapter.setText((TextView) labelCardType, airtimeDestAmount);
            TextViewBindingAdapter.setText((TextView) labelCardValid, airtimeDestCurrency);
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters here; bit 2 alone passes the mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Variable setter; id 6 is the card data
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The data is stored before bit 1 is set, so the requested pass reads the new value, and
        // notifyPropertyChanged(6) lets listeners on property 6 react too.
        if (6 == variableId) {
            cardData = (CommonConfirmationListData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            // Any other id reports false so the caller knows this layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }
}
