/*
 * Binding for the amount-entry screen of a payment flow, with no bound expressions: it hands the
 * views it is given to EnterAmountBase and keeps only a dirty-flag word. invalidateAll sets bit
 * 0x1 and asks for a rebind. executeBindings then clears the word under the lock without touching
 * any view, and hasPendingBindings turns false again. No variable is ever stored, and setVariable
 * accepts every id, so whatever these views show must be written by code outside this class, since
 * no method here writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public final class EnterAmountBinding5 extends EnterAmountBase {

    /**
     * Maps the layout's 44 view ids to indexes 1 through 44 in order, from the payment-details
     * container to the submit progress view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_int_payment_details, 1);
        sViewsWithIds.put(R.id.cl_grp_invoke_stmt_inquiry, 2);
        sViewsWithIds.put(R.id.cl_grp_total_amount_pay, 3);
        sViewsWithIds.put(R.id.tv_payment_details_title, 4);
        sViewsWithIds.put(R.id.divider_title, 5);
        sViewsWithIds.put(R.id.tv_amount_field_lbl, 6);
        sViewsWithIds.put(R.id.til_enter_amount, 7);
        sViewsWithIds.put(R.id.et_enter_amount, 8);
        sViewsWithIds.put(R.id.iv_country_flag, 9);
        sViewsWithIds.put(R.id.tv_currency, 10);
        sViewsWithIds.put(R.id.tv_amount_error, 11);
        sViewsWithIds.put(R.id.enter_amount_divider_line, 12);
        sViewsWithIds.put(R.id.tv_min_lbl, 13);
        sViewsWithIds.put(R.id.tv_min_amount, 14);
        sViewsWithIds.put(R.id.tv_max_lbl, 15);
        sViewsWithIds.put(R.id.tv_max_amount, 16);
        sViewsWithIds.put(R.id.tv_total_amt_pay_lbl, 17);
        sViewsWithIds.put(R.id.et_total_amt_pay_value, 18);
        sViewsWithIds.put(R.id.tv_currency_destination, 19);
        sViewsWithIds.put(R.id.tv_pay_lbl, 20);
        sViewsWithIds.put(R.id.et_amount_qar, 21);
        sViewsWithIds.put(R.id.tv_currency_qar, 22);
        sViewsWithIds.put(R.id.tv_outstanding_bill_lbl, 23);
        sViewsWithIds.put(R.id.tv_outstanding_bill_amount, 24);
        sViewsWithIds.put(R.id.enter_outstanding_amount_divider_line, 25);
        sViewsWithIds.put(R.id.ll_limit_info, 26);
        sViewsWithIds.put(R.id.tr_excess_amount_allowed, 27);
        sViewsWithIds.put(R.id.tv_excess_amount_allowed, 28);
        sViewsWithIds.put(R.id.iv_excess_amount_allowed_tooltip, 29);
        sViewsWithIds.put(R.id.tr_partial_amount_allowed, 30);
        sViewsWithIds.put(R.id.tv_partial_amount_allowed, 31);
        sViewsWithIds.put(R.id.iv_partial_amount_allowed_tooltip, 32);
        sViewsWithIds.put(R.id.tr_excess_amount_not_allowed, 33);
        sViewsWithIds.put(R.id.tv_excess_amount_not_allowed, 34);
        sViewsWithIds.put(R.id.tr_partial_amount_not_allowed, 35);
        sViewsWithIds.put(R.id.tv_partial_amount_not_allowed, 36);
        sViewsWithIds.put(R.id.enter_view_statement_divider_line, 37);
        sViewsWithIds.put(R.id.tv_view_statement_details, 38);
        sViewsWithIds.put(R.id.img_btn_cash, 39);
        sViewsWithIds.put(R.id.ll_current_balance, 40);
        sViewsWithIds.put(R.id.tv_current_balance_label, 41);
        sViewsWithIds.put(R.id.tv_current_balance, 42);
        sViewsWithIds.put(R.id.btn_submit, 43);
        sViewsWithIds.put(R.id.btn_progress, 44);
    }

    public EnterAmountBinding5(Object bindingComponent, View root, ImageButton btnCash, Group clGrpInvokeStmtInquiry, Group clGrpTotalAmountPay, View dividerLineAmount, EnterAmountEditText etEnterAmount, EnterAmountEditText etTotalAmtPayValue, EnterAmountEditText etAmountQar, FlagImageView ivCountryFlag, ImageView ivExcessAmountAllowedTooltip, ImageView ivPartialAmountAllowedTooltip, LinearLayout llLimitInfo, TableRow trExcessAmountAllowed, TableRow trPartialAmountAllowed, TableRow trExcessAmountNotAllowed, TableRow trPartialAmountNotAllowed, TextView tvAmount, TextView tvAmountFieldLbl, TextView tvCurrency, TextView tvOutstandingAmount, TextView tvOutstandingAmountLbl, TextView tvViewStatementDetails, TextView tvAmountError, TextView tvMinLbl, TextView tvMinAmount, TextView tvMaxLbl, TextView tvMaxAmount) {
        // Every view is passed through unchanged and in the same order; unlike the bindings built
        // from a root view, this constructor neither clears view tags nor requests a rebind.
        super(bindingComponent, root, btnCash, clGrpInvokeStmtInquiry, clGrpTotalAmountPay, dividerLineAmount, etEnterAmount, etTotalAmtPayValue, etAmountQar, ivCountryFlag, ivExcessAmountAllowedTooltip, ivPartialAmountAllowedTooltip, llLimitInfo, trExcessAmountAllowed, trPartialAmountAllowed, trExcessAmountNotAllowed, trPartialAmountNotAllowed, tvAmount, tvAmountFieldLbl, tvCurrency, tvOutstandingAmount, tvOutstandingAmountLbl, tvViewStatementDetails, tvAmountError, tvMinLbl, tvMinAmount, tvMaxLbl, tvMaxAmount);
    }
    @Override
    public void executeBindings() {
        // Taking the lock keeps this clear from racing with invalidateAll on another thread; with
        // no expressions there is nothing to read before clearing.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough, because 0x1 is the only flag this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        // No observable fields are registered, so no data change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true even for ids this layout does not declare, and the passed value is not
            // kept.
            return variableSet;
    }

    /**
     * Starts at 0, so YnVtEBmwdf reports nothing pending until invalidateAll() has run.
     */
    public long mDirtyFlags;
}
