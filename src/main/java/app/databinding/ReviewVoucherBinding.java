/*
 * Binding for the voucher review screen. The constructor passes the submit button and six text
 * views (header, subheader, transaction details, total amount, the pay label and its currency) to
 * ReviewVoucherBindingBase. setVariable recognises one variable id, and invalidateAll sets 0x2 in
 * dirtyFlags under the lock and requests a rebind. executeBindings only clears the flags and
 * writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

public final class ReviewVoucherBinding extends ReviewVoucherBindingBase  {

    /**
     * Maps nineteen view ids one-to-one onto slots 1 to 19, covering the headers, dividers,
     * amount, fee and bracket views and the submit button. No id maps to slot 0, and the
     * constructor does not read this map.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tv_review_voucher_header, 1);
        idToIndex.put(R.id.tv_review_voucher_subheader, 2);
        idToIndex.put(R.id.divider_review_voucher, 3);
        idToIndex.put(R.id.iv_voucher_transaction_details, 4);
        idToIndex.put(R.id.tv_voucher_transaction_details, 5);
        idToIndex.put(R.id.tv_voucher_amount_edit, 6);
        idToIndex.put(R.id.divider_review_voucher_txn, 7);
        idToIndex.put(R.id.tv_you_will_pay_lbl, 8);
        idToIndex.put(R.id.tv_voucher_amount_total, 9);
        idToIndex.put(R.id.tv_amount_debited_currency, 10);
        idToIndex.put(R.id.tv_amount_bracket_start, 11);
        idToIndex.put(R.id.tv_voucher_amount, 12);
        idToIndex.put(R.id.tv_voucher_amount_currency_label, 13);
        idToIndex.put(R.id.tv_voucher_amount_plus, 14);
        idToIndex.put(R.id.tv_voucher_amount_fees, 15);
        idToIndex.put(R.id.tv_voucher_amount_currency_fees_label, 16);
        idToIndex.put(R.id.tv_voucher_amount_fees_label, 17);
        idToIndex.put(R.id.tv_amount_bracket_end, 18);
        idToIndex.put(R.id.btn_voucher_submit, 19);
    }

    public long dirtyFlags;

    public ReviewVoucherBinding(Object bindingComponent, View rootView, MaterialButton btnVoucherSubmit, TextView headerTextView, TextView subHeaderTextView, TextView transactionDetailTextView, TextView voucherAmountTotal, TextView youWillPayTextView, TextView youWillPayCurrencyTextView) {
        super(bindingComponent, rootView, btnVoucherSubmit, headerTextView, subHeaderTextView, transactionDetailTextView, voucherAmountTotal, youWillPayTextView, youWillPayCurrencyTextView);
    }

    @Override
    public boolean onFieldChange(Object observable, int index, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // A value for id 10 must be a VirtualCardViewModel or the cast throws
            // ClassCastException. A null value passes the cast.
            VirtualCardViewModel virtualCardViewModel = (VirtualCardViewModel) variable;
        }

        else {
            // Any other id is reported as not handled, so the caller gets false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The lock matches the one in invalidateAll, so a flag set concurrently is either
            // cleared here or left for the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a concurrent invalidateAll() is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
