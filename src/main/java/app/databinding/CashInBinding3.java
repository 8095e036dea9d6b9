/*
 * Binds the cash-in amount screen to a CashInViewModel. Three LiveData values from the view model
 * are observed through local field slots 0 to 2: an error number, a deposit limit and a UI-state
 * string. setViewModel, onFieldChange and invalidateAll each set bits in the shared mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and recomputes only the views whose
 * inputs changed. The UI state ("CashInDebit" or "CashInQnb") picks which controls show and which
 * subtitle textFour gets, while the error and limit values fill two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.cashin.CashInViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public final class CashInBinding3 extends CashInBinding2 {

    /**
     * Maps the layout's id-only views to slots 9 to 19 of the array that mapBindings fills; the
     * constructor reads slots 9, 13, 16, 17 and 18 from it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_tooltip, 9);
        sViewsWithIds.put(R.id.tvEnterAmount, 10);
        sViewsWithIds.put(R.id.tv_hint, 11);
        sViewsWithIds.put(R.id.til_enter_amount, 12);
        sViewsWithIds.put(R.id.et_send_amount, 13);
        sViewsWithIds.put(R.id.tv_country, 14);
        sViewsWithIds.put(R.id.iv_country_flag, 15);
        sViewsWithIds.put(R.id.tv_cashin_amount_error, 16);
        sViewsWithIds.put(R.id.tv_upgrade_full_wallet, 17);
        sViewsWithIds.put(R.id.iv_limit_tooltip, 18);
        sViewsWithIds.put(R.id.cashin_amount_divider_line, 19);
    }

    public CashInBinding3(@NonNull View root) {
        // The id table writes up to slot 19, so the array needs 20 entries: tagged views in slots
        // 0 to 8, id-mapped views in 9 to 19.
        this(root, ViewDataBinding.mapBindings(root, 20, null, sViewsWithIds));
    }

    /**
     * Each cast picks a view by slot, so the order of the arguments must match the superclass
     * constructor's parameter order exactly.
     */
    private CashInBinding3(View root, Object[] bindings) {
        super(null, root
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (qa.ooredoo.omm.ui.util.EnterAmountEditText) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                );
        // Each bound view's tag is cleared once the view has been found, and setRootTag then
        // stores this binding on the root view.
        this.buttonNext.setTag(null);
        this.buttonAction.setTag(null);
        this.progressBar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        // Runs the first bind even before a view model is set, so every view gets its null-state
        // value (for example both buttons hidden).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so
                // plain assignment is enough here: this bit alone recomputes all three view
                // groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The lock pairs with the one in
        // executeBindings that reads and clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, as the view model. Other ids return false so the caller
        // knows this layout has no such variable, and a value of another type fails in the cast.
        if (10 == variableId) {
            setViewModel((qa.ooredoo.omm.ui.cashin.CashInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable qa.ooredoo.omm.ui.cashin.CashInViewModel ViewModel) {
        // Bit 0x8 is in all three masks, because each LiveData is fetched from the view model
        // afresh and must be reregistered when the view model changes. notifyPropertyChanged(10)
        // tells this binding's own observers that the variable changed.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the error, 1 the deposit limit, 2 the UI state. A LiveData change arrives with fieldId
        // 0, and only then is a bit set and true returned, which lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorLiveData3(fieldId);
            case 1 :
                return onChangeViewModelDepositLimitLiveData(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1, so the next pass recomputes only the error text (mask 0x19).
     */
    public boolean onChangeViewModelErrorLiveData3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so the next pass recomputes only the deposit-limit text (mask 0x1a).
     */
    public boolean onChangeViewModelDepositLimitLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being set lands in mDirtyFlags again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Long> viewModelErrorLiveData3 = null;
        java.lang.Long viewModelErrorLiveData3GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepositLimitLiveData = null;
        java.lang.String viewModelDepositLimitLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUiStateLiveData = null;
        boolean viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebit = false;
        qa.ooredoo.omm.ui.cashin.CashInViewModel viewModel = mViewModel;
        int viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnbViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringViewModelErrorLiveData3GetValue = null;
        int progressBarVisibility = 0;
        java.lang.String stringFormatTextFiveAndroidStringTxtDepositLimitViewModelDepositLimitLiveDataGetValue = null;
        java.lang.String viewModelUiStateLiveDataGetValueUiState = null;
        java.lang.String javaLangStringTextFourAndroidStringEnterDebitcardSubtitleTextFourAndroidStringCashinQnbSubtitle = null;
        boolean viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnb = false;
        int viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE = 0;

        // Each block below runs when its own LiveData bit is set, or the view-model bit 0x8, or
        // the full bit 0x10. The masks are 0x19 for the error, 0x1a for the limit and 0x1c for the
        // UI state.
        if ((dirtyFlags & 0x1fL) != 0) {


            if((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorLiveData3
                        viewModelErrorLiveData3 = (LiveData<Long>) viewModel.errorLiveData3Delegate.getValue();
                    }
                    // Registers slot 0 on the current LiveData, or drops the old observer when it
                    // is null, so later changes come back through onFieldChange. LiveData is
                    // observed only once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelErrorLiveData3);


                    if (viewModelErrorLiveData3 != null) {
                        // read viewModel.errorLiveData3.getValue()
                        viewModelErrorLiveData3GetValue = viewModelErrorLiveData3.getValue();
                    }


                    // A null value leaves the string null, which clears textTwo. Otherwise a Long
                    // such as 42 is shown as "42".
                    if (viewModelErrorLiveData3GetValue != null) {
                        // read viewModel.errorLiveData3.getValue().toString()
                        javaLangStringViewModelErrorLiveData3GetValue = viewModelErrorLiveData3GetValue.toString();
                    }
            }
            // The limit is inserted into the txt_deposit_limit resource with String.format. This
            // runs even when the view model or the value is null, in which case null is passed as
            // the format argument.
            if((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.depositLimitLiveData
                        viewModelDepositLimitLiveData = viewModel.depositLimitLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelDepositLimitLiveData);


                    if (viewModelDepositLimitLiveData != null) {
                        // read viewModel.depositLimitLiveData.getValue()
                        viewModelDepositLimitLiveDataGetValue = viewModelDepositLimitLiveData.getValue();
                    }


                    // read String.format(textFive.getResources().getString(R.string.txt_deposit_limit), viewModel.depositLimitLiveData.getValue())
                    stringFormatTextFiveAndroidStringTxtDepositLimitViewModelDepositLimitLiveDataGetValue = String.format(textFive.getResources().getString(R.string.txt_deposit_limit), viewModelDepositLimitLiveDataGetValue);
            }

            // The UI-state string is read once and compared with both state names. All
            // visibilities and the textFour subtitle below come from those two comparisons.
            if((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiStateLiveData
                        viewModelUiStateLiveData = (LiveData<String>) viewModel.uiStateLiveDataDelegate.getValue();
                    }
                    updateLiveDataRegistration(2, viewModelUiStateLiveData);


                    // A null LiveData or a null value counts as neither state, because both equals
                    // checks fall back to false.
                    if (viewModelUiStateLiveData != null) {
                        // read viewModel.uiStateLiveData.getValue()
                        viewModelUiStateLiveDataGetValueUiState = viewModelUiStateLiveData.getValue();
                    }


                    // read viewModel.uiStateLiveData.getValue().equals("CashInDebit")
                    viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebit = ((viewModelUiStateLiveDataGetValueUiState) != null) ? (viewModelUiStateLiveDataGetValueUiState.equals("CashInDebit")) : false;
                    // read viewModel.uiStateLiveData.getValue().equals("CashInQnb")
                    viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnb = ((viewModelUiStateLiveDataGetValueUiState) != null) ? (viewModelUiStateLiveDataGetValueUiState.equals("CashInQnb")) : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebit) {
                            dirtyFlags |= 0x1140L;
                    }
                    else {
                            dirtyFlags |= 0x8a0L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnb) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // the progress bar stays hidden in every state
                    progressBarVisibility = android.view.View.GONE;
                    // read viewModel.uiStateLiveData.getValue().equals("CashInDebit") ? View.VISIBLE : View.GONE
                    viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE = ((viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.uiStateLiveData.getValue().equals("CashInDebit") ? R.string.enter_debitcard_subtitle : R.string.cashin_qnb_subtitle
                    javaLangStringTextFourAndroidStringEnterDebitcardSubtitleTextFourAndroidStringCashinQnbSubtitle = ((viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebit) ? (textFour.getResources().getString(R.string.enter_debitcard_subtitle)) : (textFour.getResources().getString(R.string.cashin_qnb_subtitle)));
                    // read viewModel.uiStateLiveData.getValue().equals("CashInQnb") ? View.VISIBLE : View.GONE
                    viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnbViewVISIBLEViewGONE = ((viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnb) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For "CashInDebit", buttonAction, textTwo, textThree and textSix show, buttonNext hides,
        // and textFour gets enter_debitcard_subtitle. For "CashInQnb", buttonNext shows, the debit
        // views hide, and textFour gets cashin_qnb_subtitle. For null or any other string, both
        // buttons and the debit views hide, and textFour still gets cashin_qnb_subtitle.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.buttonNext.setVisibility(viewModelUiStateLiveDataGetValueUiStateEqualsCashInQnbViewVISIBLEViewGONE);
            this.buttonAction.setVisibility(viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE);
            this.progressBar.setVisibility(progressBarVisibility);
            this.textTwo.setVisibility(viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE);
            this.textThree.setVisibility(viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textFour, javaLangStringTextFourAndroidStringEnterDebitcardSubtitleTextFourAndroidStringCashinQnbSubtitle);
            this.textSix.setVisibility(viewModelUiStateLiveDataGetValueUiStateEqualsCashInDebitViewVISIBLEViewGONE);
        }
        // textTwo's text follows the error value even while the UI state keeps it hidden.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, javaLangStringViewModelErrorLiveData3GetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            UiBindingHelper.setSafeText(this.textFive, stringFormatTextFiveAndroidStringTxtDepositLimitViewModelDepositLimitLiveDataGetValue);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, and
     * executeBindings resets it to 0 after each pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
