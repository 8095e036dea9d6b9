/*
 * Binding for a card-balance layout that has no expressions: its views are all id-only,
 * setVariable and onFieldChange keep nothing, and executeBindings only clears the dirty flag. It
 * still follows the usual flag cycle, so hasPendingBindings answers consistently with
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import qa.ooredoo.omm.R;

public final class CardBalanceBinding extends ViewBindingHolder {
    /**
     * Lists seven id-only views with slot indexes 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the item bindings that start at -1; invalidateAll() sets 0x1 so YnVtEBmwdf reports
     * pending work until sqZsKVyrBb clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_card_bal_lbl, 1);
        sViewsWithIds.put(R.id.btn_balance_show_hide, 2);
        sViewsWithIds.put(R.id.tv_qar_lbl, 3);
        sViewsWithIds.put(R.id.tv_wallet_balance, 4);
        sViewsWithIds.put(R.id.tv_wallet_balance_decimal, 5);
        sViewsWithIds.put(R.id.iv_provider_logo, 6);
        sViewsWithIds.put(R.id.tv_card_number, 7);
    }

    public CardBalanceBinding(Object bindingComponent, View root, ImageView imageView, TextView textView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView, CardView cardView) {
        super(bindingComponent, root, imageView, textView, secondTextView, thirdTextView, fourthTextView, cardView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id without keeping the value; no view reads a variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the whole bind, which makes hasPendingBindings
        // return false again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
