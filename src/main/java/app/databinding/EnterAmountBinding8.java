/*
 * Binding for a virtual-card amount-entry layout whose views are all passed to the superclass; it
 * binds no values of its own. Its only state is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching a view.
 * The view model variable is recognised by id but has no effect on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

public final class EnterAmountBinding8 extends EnterAmountBindingBase {

    /**
     * Ids are listed with indices 1 to 20; index 0 is not among them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.group_current_balance, 1);
        sViewsWithIds.put(R.id.group_tooltip, 2);
        sViewsWithIds.put(R.id.tvEnterAmount, 3);
        sViewsWithIds.put(R.id.tv_descrip, 4);
        sViewsWithIds.put(R.id.til_vc_enter_amount, 5);
        sViewsWithIds.put(R.id.et_vc_enter_amount, 6);
        sViewsWithIds.put(R.id.tv_send_country, 7);
        sViewsWithIds.put(R.id.send_country_flag, 8);
        sViewsWithIds.put(R.id.tv_send_limit, 9);
        sViewsWithIds.put(R.id.iv_limit_tooltip, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
        sViewsWithIds.put(R.id.tv_vc_minimum_lbl, 12);
        sViewsWithIds.put(R.id.tv_vc_min_amount, 13);
        sViewsWithIds.put(R.id.tv_vc_min_currency, 14);
        sViewsWithIds.put(R.id.img_btn_cash, 15);
        sViewsWithIds.put(R.id.ll_current_balance, 16);
        sViewsWithIds.put(R.id.tv_current_balance_label, 17);
        sViewsWithIds.put(R.id.txt_current_balance, 18);
        sViewsWithIds.put(R.id.btn_submit_amount, 19);
        sViewsWithIds.put(R.id.btn_progress, 20);
    }

    /**
     * Only invalidateAll() sets this, to 2. Nothing else marks it dirty.
     */
    public long mDirtyFlags;

    /**
     * Takes eleven views and hands them on in the same order, so that order has to match the
     * superclass constructor.
     */
    public EnterAmountBinding8(Object dataBindingComponent, final View root, final ImageButton imgBtnCash,
                               final EnterAmountEditText editTextEnterAmount, final Group groupCurrentBalance,
                               final Group groupTooltip, final ImageView icSendCountryFlag,
                               final TextInputLayout tilAmount, final TextView tvAmountDescription,
                               final TextView tvSendLimit, final TextView tvVcMinimumLbl,
                               final TextView tvVcMinAmount, final TextView tvVcMinCurrency) {

        super(dataBindingComponent, root, imgBtnCash, editTextEnterAmount, groupCurrentBalance, groupTooltip,
                icSendCountryFlag, tilAmount, tvAmountDescription, tvSendLimit, tvVcMinimumLbl, tvVcMinAmount,
                tvVcMinCurrency);
    }

    // Field change callback; this layout observes nothing
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Returning false means no rebind is requested, which fits because this class registers no
        // observable.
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
        // Clearing the flag turns hasPendingBindings false; since no view changes, a pass leaves
        // the screen as the superclass or callers set it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since the only reader of the flag is the zero test in
            // hasPendingBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Variable setter; id 10 (the view model) is accepted but not stored
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {

            // The cast still runs, so passing an object that is not a VirtualCardViewModel under
            // id 10 throws ClassCastException, while null passes and is accepted.
            VirtualCardViewModel viewModel = (VirtualCardViewModel) variable;
        } else {
            // Any other id reports false so the caller knows this layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

}
