/*
 * Binding for a payment status layout whose views all go to the superclass; it binds no data of
 * its own. mDirtyFlags is its only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class PaymentStatusItemBinding extends ShahryBillStatusBinding {

    /**
     * Indices run from 1 to 13 for the thirteen listed ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_status_description, 3);
        sViewsWithIds.put(R.id.cv_card, 4);
        sViewsWithIds.put(R.id.tv_payment_type, 5);
        sViewsWithIds.put(R.id.tv_timestamp, 6);
        sViewsWithIds.put(R.id.tv_transfer_submit_status, 7);
        sViewsWithIds.put(R.id.payment_status_divider_card_one, 8);
        sViewsWithIds.put(R.id.ll_list_holder, 9);
        sViewsWithIds.put(R.id.cv_calendar, 10);
        sViewsWithIds.put(R.id.tv_auto_pay, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.cv_share, 13);
    }

    /**
     * Only invalidateAll() sets this, to 1. The bind pass clears it without updating any view.
     */
    public long mDirtyFlags;

    /**
     * Takes eleven views and passes them on in the same order, so any change here has to follow
     * the superclass constructor's order.
     */
    public PaymentStatusItemBinding(Object dataBindingComponent, final View root, final CardView autoPay,
                                    final CardView autoPayBg, final ImageView statusIV,
                                    final RecyclerView llListHolder, final TextView statusTV,
                                    final TextView tvStatusDescription, final TextView tvPaymentType,
                                    final TextView tvTimestamp, final TextView tvmakePaymentDialogBtn,
                                    final TextView tvCalendar, final TextView tvShare) {

        super(dataBindingComponent, root, autoPay, autoPayBg, statusIV, llListHolder, statusTV, tvStatusDescription,
                tvPaymentType, tvTimestamp, tvmakePaymentDialogBtn, tvCalendar, tvShare);
    }

    // Field change callback; this layout observes nothing
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // This class registers no observable, so it reports no change.
        return false;
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one used by invalidateAll and executeBindings, so the read sees
        // their latest write.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since only the zero test in hasPendingBindings reads it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Variable setter; this layout has no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so any variable set on this binding is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }
}
