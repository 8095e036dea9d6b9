/*
 * Binding for a transfer status screen: a status icon and texts, a details list, a transaction
 * card, and share and auto-pay buttons under one Group. It hands the eleven views it receives to
 * BaseTransferStatusBinding and binds no data itself. setVariable accepts a PaymentViewModel for
 * id 10 without keeping it, invalidateAll() marks pending work, and executeBindings() clears it,
 * so a rebind pass leaves every view unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.payments.PaymentViewModel;

public final class TransferStatusBinding4 extends BaseTransferStatusBinding {
    /**
     * Maps twenty-one layout view ids to the slot indexes 1 to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and the constructor does not call invalidateAll(), so nothing is pending until invalidateAll() sets
     * 2.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.groupSetAutoPayShare, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_status_description, 4);
        sViewsWithIds.put(R.id.lllay_status_card, 5);
        sViewsWithIds.put(R.id.cv_transfer_information, 6);
        sViewsWithIds.put(R.id.iv_ooredoo_money, 7);
        sViewsWithIds.put(R.id.tv_payment_type, 8);
        sViewsWithIds.put(R.id.tv_timestamp, 9);
        sViewsWithIds.put(R.id.tv_transfer_submit_status, 10);
        sViewsWithIds.put(R.id.transfer_status_divider_card_one, 11);
        sViewsWithIds.put(R.id.ll_list_holder, 12);
        sViewsWithIds.put(R.id.llay_share, 13);
        sViewsWithIds.put(R.id.iv_btn_share, 14);
        sViewsWithIds.put(R.id.tv_share, 15);
        sViewsWithIds.put(R.id.llay_set_auto_pay, 16);
        sViewsWithIds.put(R.id.iv_btn_set_auto_pay, 17);
        sViewsWithIds.put(R.id.tv_set_auto_pay, 18);
        sViewsWithIds.put(R.id.llay_share1, 19);
        sViewsWithIds.put(R.id.iv_btn_share1, 20);
        sViewsWithIds.put(R.id.tv_share1, 21);
    }

    public TransferStatusBinding4(Object bindingComponent, View root, Group groupSetAutoPayShare, ImageView statusIcon, RecyclerView paymentDetailsList, LinearLayout transactionStatusCard, LinearLayout shareButton, LinearLayout setAutoPayButton, TextView statusTitle, TextView statusDescription, TextView paymentTitle, TextView dateTime, TextView transactionNumber) {
        // The views come from the caller rather than being mapped from root here.
        super(bindingComponent, root, groupSetAutoPayShare, statusIcon, paymentDetailsList, transactionStatusCard, shareButton, setAutoPayButton, statusTitle, statusDescription, paymentTitle, dateTime, transactionNumber);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any earlier value is overwritten rather than combined.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        // No observable fields are registered, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (10 == variableId) {
            // The cast throws ClassCastException for a value of another type. The model is then
            // dropped, and any other id returns false.
            PaymentViewModel newValue = (PaymentViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; hasPendingBindings then reports false until the next
            // invalidateAll().
            dirtyFlags = 0;
        }
    }
}
