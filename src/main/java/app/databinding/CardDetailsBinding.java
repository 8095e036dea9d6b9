/*
 * Binding for a card details layout that updates no views. The card data variable is accepted and
 * then dropped, and a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ekyc.model.BalanceCardData;
import qa.ooredoo.omm.R;

public final class CardDetailsBinding extends BaseBinding {

    /**
     * Slots 1 to 6 hold the card number, label, name, CVV, expiry and cross views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_card_number, 1);
        sViewsWithIds.put(R.id.llay_label, 2);
        sViewsWithIds.put(R.id.txt_name_vc, 3);
        sViewsWithIds.put(R.id.txt_cvv_vc, 4);
        sViewsWithIds.put(R.id.txt_exp_vc, 5);
        sViewsWithIds.put(R.id.cv_cross, 6);
    }
    /**
     * A nonzero value means a rebind is pending; invalidateAll stores 2 and executeBindings resets
     * it to 0.
     */
    public long mDirtyFlags;

    public CardDetailsBinding(View _root, int localFieldCount, Object _bindingComponent) {
        super(_root, localFieldCount, _bindingComponent);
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
        boolean variableSet;
        // Only id 6 is claimed, and any other id returns false. The cast throws ClassCastException
        // if the value is not a BalanceCardData, while null passes it.
        if (6 == variableId) {
            // the card data is accepted but not bound to any view
            BalanceCardData balanceCardData = (BalanceCardData) variable;
            variableSet = true;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
