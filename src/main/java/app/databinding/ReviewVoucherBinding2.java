/*
 * Binds the voucher review screen to a CashInViewModel and writes the transaction's amount, payer
 * fee and total into three text views. Setting the view model marks bit 0x2, invalidateAll marks
 * 0x4, and a change in the observed transaction LiveData marks 0x1 through onFieldChange. Any of
 * these bits triggers a full re-read of the transaction in executeBindings. The amount and the
 * total are formatted only when they pass the emptiness check, while the fee is shown exactly as
 * received.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.util.CommonUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.Transaction;
import qa.ooredoo.omm.ui.cashin.CashInViewModel;

public final class ReviewVoucherBinding2 extends CashInBinding {

    /**
     * Maps view ids to slot indexes 4 to 19. Slots 0 to 3 hold the root and the three bound text
     * views.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Bits: 0x1 means the transaction LiveData changed, 0x2 means the view model was set and 0x4
     * means a full invalidate. executeBindings adds 0x8/0x10 and 0x20/0x40 to its local copy to
     * record whether the total and the amount are present.
     */
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_review_voucher_header, 4);
        sViewIds.put(R.id.tv_review_voucher_subheader, 5);
        sViewIds.put(R.id.divider_review_voucher, 6);
        sViewIds.put(R.id.iv_voucher_transaction_details, 7);
        sViewIds.put(R.id.tv_voucher_transaction_details, 8);
        sViewIds.put(R.id.tv_voucher_amount_edit, 9);
        sViewIds.put(R.id.divider_review_voucher_txn, 10);
        sViewIds.put(R.id.tv_you_will_pay_lbl, 11);
        sViewIds.put(R.id.tv_amount_debited_currency, 12);
        sViewIds.put(R.id.tv_amount_bracket_start, 13);
        sViewIds.put(R.id.tv_voucher_amount_currency_label, 14);
        sViewIds.put(R.id.tv_voucher_amount_plus, 15);
        sViewIds.put(R.id.tv_voucher_amount_currency_fees_label, 16);
        sViewIds.put(R.id.tv_voucher_amount_fees_label, 17);
        sViewIds.put(R.id.tv_amount_bracket_end, 18);
        sViewIds.put(R.id.btn_voucher_submit, 19);
    }

    public ReviewVoucherBinding2(View view) {
        // mapBindings returns 20 slots, one for each index from 0 to 19.
        this(view, ViewDataBinding.mapBindings(view, 20, null, sViewIds));
    }

    private ReviewVoucherBinding2(View view , Object[] views) {
        // Slot 19 is the submit button. Slots 2, 9, 3 and 1 follow it as the superclass's text
        // views, and the null is the component.
        super(null , view , (MaterialButton) views[19], (TextView) views[2], (TextView) views[9], (TextView) views[3]
                , (TextView) views[1]);
        mDirtyFlags = -0x1;
        final View view1 = (View) views[6];
        final View view2 = (View) views[10];
        final ImageView imageView = (ImageView) views[7];
        final TextView textView = (TextView) views[18];
        final TextView textView1 = (TextView) views[13];
        final TextView textView2 = (TextView) views[12];
        final TextView textView3 = (TextView) views[4];
        final TextView textView4 = (TextView) views[5];
        final TextView textView5 = (TextView) views[2];
        final TextView textView6 = (TextView) views[16];
        final TextView textView7 = (TextView) views[14];
        final TextView textView8 = (TextView) views[9];
        final TextView textView9 = (TextView) views[11];
        final TextView textView10 = (TextView) views[17];
        final TextView textView11 = (TextView) views[15];
        final TextView textView12 = (TextView) views[8];
        ((ConstraintLayout) views[0]).setTag(null);
        titleView.setTag(null);
        feeView.setTag(null);
        noteView.setTag(null);
        // invalidateAll() then replaces the all-ones flags with 0x4. That value is still inside the 0x7 mask,
        // so the first sqZsKVyrBb sets all three text views.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is taken, as the view model. Other ids return false.
        if (10 == variableId) {
            setViewModel((CashInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CashInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
    	long mDirtyFlags = 0;
    	String payerFee = null;
        String amount = null;
        String totalTxnAmnt = null;
        boolean amountNotEmpty = false;
        boolean totalAmountNotEmpty = false;
        String formattedTotalAmount = null;
        String formattedAmount = null;
        String amountText = null;
        String totalAmountText = null;
    	CashInViewModel viewModel = this.viewModel;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if((mDirtyFlags & 0x7) != 0) {
            LiveData limitsLiveData = null;
            if(viewModel != null) {
                // The view model's limitsLiveData holds another LiveData as its value. That inner
                // LiveData, whose value is the Transaction, is the one observed.
                limitsLiveData = (LiveData) viewModel.limitsLiveData.getValue();
            }

            // Registering at local field 0 routes its changes to onFieldChange. A null view model
            // registers null.
            updateLiveDataRegistration(0x0, limitsLiveData);
            Transaction transaction = null;
            if(limitsLiveData != null) {
                transaction = (Transaction) limitsLiveData.getValue();
            }

            // A null transaction leaves all three values null.
            if(transaction != null) {
                payerFee = transaction.getPayerFee();
                amount = transaction.getAmount();
                totalTxnAmnt = transaction.getTotalTxnAmnt();
            }
            amountNotEmpty = CommonUtils.isNotEmpty(amount);
            totalAmountNotEmpty = CommonUtils.isNotEmpty(totalTxnAmnt);
            // Example: if the amount passes isNotEmpty and the total does not, bits 0x40 and 0x8
            // are set. Only formatAmount(amount) then runs below, and the total text becomes an
            // empty string.
            if ((mDirtyFlags & 0x7L) != 0L) {
            	mDirtyFlags |= (amountNotEmpty ? 0x40L : 0x20L);
            }
            if ((mDirtyFlags & 0x7L) != 0L) {
            	mDirtyFlags |= (totalAmountNotEmpty ? 0x10L : 0x8L);
            }
        }
        if ((mDirtyFlags & 0x10L) != 0L) {
            formattedTotalAmount = CommonUtils.formatAmount(totalTxnAmnt);
        }
        if ((mDirtyFlags & 0x40L) != 0L) {
            formattedAmount = CommonUtils.formatAmount(amount);
        }

        // A value that failed the check is shown as an empty string instead of being formatted.
        if((mDirtyFlags & 0x7) != 0) {
            if(amountNotEmpty) {
                amountText = formattedAmount;
            } else {
            	amountText = "";
            }
            if(totalAmountNotEmpty) {
                totalAmountText = formattedTotalAmount;
            } else{
            	totalAmountText = "";
            }
        }
        if ((mDirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, amountText);
            // The fee is written unformatted, including null when there is no transaction.
            TextViewBindingAdapter.setText(feeView, payerFee);
            TextViewBindingAdapter.setText(noteView, totalAmountText);
        }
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
        synchronized(this) {
            // Assigned, not ORed, so pending 0x1 and 0x2 bits are replaced by 0x4. That bit still
            // lies in the 0x7 mask, so all three views are rebound.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is the observed transaction LiveData
        switch (localFieldId)
        {
            case 0 :
            {
                boolean variableSet = false;
                LiveData liveData = (LiveData) object;
                // Only field id 0 marks bit 0x1 and returns true. Other ids leave the flags as
                // they are.
                if (fieldId == 0)
                {
                    synchronized(this)
                    {
                        this.mDirtyFlags |= 0x1L;
                    }
                    variableSet = true;
                }
                return variableSet;
            }
        }
        return false;
    }
}
