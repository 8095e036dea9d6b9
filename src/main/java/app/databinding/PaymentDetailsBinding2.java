/*
 * Holds the payment-details card whose views the caller passes in, and keeps only a dirty flag:
 * invalidateAll() sets 0x1 and schedules a pass, and executeBindings() clears it without writing
 * to any view. hasPendingBindings() is therefore true only between an invalidateAll() and the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

/**
 * Views: cl_int_payment_details, tv_payment_details_title ... btn_submit, btn_progress
 */
public final class PaymentDetailsBinding2 extends ImageButtonCardBinding {

    /**
     * Gives each view id of the card a slot from 1 to 10; the constructor here takes its views as
     * arguments and does not read this map.
     */
    public static final SparseIntArray paymentIndexMap = new SparseIntArray();
    static {
        paymentIndexMap.put(R.id.cl_int_payment_details, 1);
        paymentIndexMap.put(R.id.tv_payment_details_title, 2);
        paymentIndexMap.put(R.id.divider_title, 3);
        paymentIndexMap.put(R.id.account_details_header, 4);
        paymentIndexMap.put(R.id.tvSchedulePay, 5);
        paymentIndexMap.put(R.id.divider_account_details_header, 6);
        paymentIndexMap.put(R.id.ll_payment_details, 7);
        paymentIndexMap.put(R.id.cl_btn_next, 8);
        paymentIndexMap.put(R.id.btn_submit, 9);
        paymentIndexMap.put(R.id.btn_progress, 10);
    }

    public long              _dirtyFlags;

    /**
     * Does not call invalidateAll(), so _dirtyFlags stays 0 and hasPendingBindings() reports nothing pending until invalidateAll()
     * runs.
     */
    public PaymentDetailsBinding2(Object bindingComponent, View root, ImageButton button,
            ConstraintLayout clBtnNext, LinearLayout llPaymentDetails, TextView accountDetailsHeader,
            TextView titleText, TextView tvSchedulePay) {
        super(bindingComponent, root, button, clBtnNext, llPaymentDetails, accountDetailsHeader, titleText);
        // tvSchedulePay is stored after the superclass call, which receives every other view.
        this.tvSchedulePay = tvSchedulePay;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags = 0x1; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) { return false; }

    @Override
    public final void executeBindings() {
        synchronized (this) { _dirtyFlags = 0; }
    }
}
