/*
 * Binds the voucher amount screen, a CashOutBinding: the constructor maps 22 views, hands seven of
 * them to the parent and schedules a first bind. The only bound value is the limit line
 * tvLimitInfo, which shows the view model's withdrawLimit LiveData through the txt_withdraw_limit
 * string. Bits 0x1 (withdrawLimit changed), 0x2 (view model set) and 0x4 (invalidateAll) each make
 * executeBindings read, observe, format and set that text again. setVariable with id 10 goes
 * through setViewModel, which marks bit 0x2 and requests the rebind.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.base.BaseViewModel;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

public final class VoucherAmountBinding extends CashOutBinding  {

    /**
     * Holds 20 ids at slots 2 to 21. Slot 0 is the root ConstraintLayout and slot 1 the limit
     * text, which the constructor reads without id entries.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.group_tooltip, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tvEnterAmount, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_hint, 4);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.til_enter_amount, 5);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.et_voucher_amount, 6);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_country, 7);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.iv_country_flag, 8);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.iv_limit_tooltip, 9);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.view, 10);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_fees_label, 11);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_fees, 12);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_fees_currency, 13);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.cv_balance_card, 14);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.ll_current_balance, 15);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_current_balance_label, 16);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.ll_balance, 17);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_current_balance, 18);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_current_balance_currency, 19);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.btn_next, 20);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.btn_progress, 21);
    }

    /**
     * The -1 start is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public VoucherAmountBinding(View root) {
        // 22 slots: the root, the limit text and the 20 ids of viewIdToIndex.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 22, null, viewIdToIndex));
    }
    private VoucherAmountBinding(View root,  Object[] bindings) {
        // The parent arguments in order are the next button (20), the amount field (6), the
        // tooltip group (2), the limit tooltip icon (9), the amount input layout (5), the current
        // balance text (18) and the limit text (1). A slot that holds a different view type fails
        // its cast.
        super((Object) null, root, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        final com.google.android.material.floatingactionbutton.FloatingActionButton btnNext = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20];
        final android.widget.ProgressBar btnProgress = (android.widget.ProgressBar) bindings[21];
        final androidx.cardview.widget.CardView cvBalanceCard = (androidx.cardview.widget.CardView) bindings[14];
        final qa.ooredoo.omm.ui.util.EnterAmountEditText enterAmount = (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[6];
        final androidx.constraintlayout.widget.Group groupTooltip = (androidx.constraintlayout.widget.Group) bindings[2];
        final android.widget.ImageView ivCountryFlag = (android.widget.ImageView) bindings[8];
        final android.widget.ImageView ivLimitToolTip = (android.widget.ImageView) bindings[9];
        final android.widget.LinearLayout llBalance = (android.widget.LinearLayout) bindings[17];
        final android.widget.LinearLayout llCurrentBalance = (android.widget.LinearLayout) bindings[15];
        final com.google.android.material.textfield.TextInputLayout tilEnterAmount = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        final android.widget.TextView tvCountry = (android.widget.TextView) bindings[7];
        final android.widget.TextView tvCurrentBalance = (android.widget.TextView) bindings[18];
        final android.widget.TextView tvCurrentBalanceCurrency = (android.widget.TextView) bindings[19];
        final android.widget.TextView tvCurrentBalanceLabel = (android.widget.TextView) bindings[16];
        final android.widget.TextView tvEnterAmount = (android.widget.TextView) bindings[3];
        final android.widget.TextView tvFees = (android.widget.TextView) bindings[12];
        final android.widget.TextView tvFeesCurrency = (android.widget.TextView) bindings[13];
        final android.widget.TextView tvFeesLabel = (android.widget.TextView) bindings[11];
        final android.widget.TextView tvHint = (android.widget.TextView) bindings[4];
        final android.widget.TextView tvLimitInfo = (android.widget.TextView) bindings[1];
        final android.view.View view = (android.view.View) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvLimitInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change during this pass sets new
        // bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tvLimitInfoAndroidStringTxtWithdrawLimitStringLiveData = null;
        // Reads the model once into a local, so the whole pass uses the same object even if
        // setViewModel runs meanwhile.
        BaseViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData stringLiveData = null;

        if((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    stringLiveData = viewModel.withdrawLimit;
                }
                // Observes withdrawLimit in local slot 0, so its changes return through
                // onFieldChange with fieldId 0. With no view model, null is passed here.
                updateLiveDataRegistration(0, stringLiveData);

                if (stringLiveData != null) {
                    tvLimitInfoAndroidStringTxtWithdrawLimitStringLiveData = (String) stringLiveData.getValue();
                }
                // The format runs on every pass, even when the limit is null, so the text always
                // comes from txt_withdraw_limit; the resources are taken from tvLimitInfo.
                // Example: setViewModel gives flags 0x2, so the pass reads withdrawLimit's value,
                // formats it and sets it. A later value change on withdrawLimit sets 0x1 and
                // repeats the same steps.
                tvLimitInfoAndroidStringTxtWithdrawLimitStringLiveData = String.format(this.tvLimitInfo.getResources().getString(R.string.txt_withdraw_limit), tvLimitInfoAndroidStringTxtWithdrawLimitStringLiveData);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            UiBindingHelper.setSafeText(this.tvLimitInfo, tvLimitInfoAndroidStringTxtWithdrawLimitStringLiveData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        switch (fieldId) {
            case 0 :
                return onChangeViewModelStringLiveData((androidx.lifecycle.LiveData) object, bodyInt);
        }
        return false;
    }
    private boolean onChangeViewModelStringLiveData(androidx.lifecycle.LiveData stringLiveData, int fieldId) {
        // Only change id 0 marks the text dirty; returning true asks the base class for a rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The cast to CashOutViewModel throws ClassCastException for another type, while null
            // passes and clears the model. Other ids return false.
            if (10 == variableId) {
                setViewModel((CashOutViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(CashOutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(10) tells property callbacks on this binding that the view model
        // changed; the rebind that follows runs the pass with bit 0x2.
        notifyPropertyChanged(10);

        requestRebind();
    }

}
