/*
 * Binding for the payment amount-entry layout: the amount field, country flag and name, send limit
 * with its tooltip, cash button and current balance. All views are handed to the base class and
 * nothing is bound by expression, so the overridden methods only keep one pending-rebind flag.
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public final class EnterAmountBindingImpl extends FragmentPaymentEnterAmountBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEnterAmount, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.edt_send_amount_layout, 3);
        sViewsWithIds.put(R.id.edt_bill_amount, 4);
        sViewsWithIds.put(R.id.send_country_flag, 5);
        sViewsWithIds.put(R.id.tv_send_country, 6);
        sViewsWithIds.put(R.id.ll_send_limit, 7);
        sViewsWithIds.put(R.id.tv_send_limit, 8);
        sViewsWithIds.put(R.id.iv_limit_tooltip, 9);
        sViewsWithIds.put(R.id.divder_view, 10);
        sViewsWithIds.put(R.id.img_btn_cash, 11);
        sViewsWithIds.put(R.id.llay_current_balance, 12);
        sViewsWithIds.put(R.id.txt_current_balance, 13);
        sViewsWithIds.put(R.id.btn_submit_amount, 14);
        // Fifteen ids map to slots 1 to 15, one slot per id.
        sViewsWithIds.put(R.id.btn_progress, 15);
    }

    /**
     * Only forwards the views and never calls invalidateAll(), so mDirtyFlags starts at 0 and YnVtEBmwdf
     * reports nothing pending.
     */
    public EnterAmountBindingImpl(Object bindingComponent, View root, ImageButton imgBtnCash, View divderView,
            EnterAmountEditText edtBillAmount, TextInputLayout edtSendAmountLayout, ImageView sendCountryFlag,
            LinearLayout llayCurrentBalance, ImageView ivLimitTooltip, TextView tvEnterAmount, TextView tvHint,
            TextView tvSendCountry, TextView tvSendLimit, TextView txtCurrentBalance) {
        super(bindingComponent, root, imgBtnCash, divderView, edtBillAmount, edtSendAmountLayout, sendCountryFlag,
                llayCurrentBalance, ivLimitTooltip, tvEnterAmount, tvHint, tvSendCountry, tvSendLimit,
                txtCurrentBalance);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so assigning it also drops anything set
                // before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and keeps none of them, since the layout declares nothing to
        // bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observed fields exist, so returning false means field changes never ask for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting under the same lock that hasPendingBindings reads under makes the cleared
        // value visible to it on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public long mDirtyFlags;
}
