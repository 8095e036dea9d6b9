/*
 * Binds a one-time-code layout to a PaySalaryViewModel. The title shows a code-sent message built
 * from the login number in the model's loading LiveData, and two views forward clicks to the
 * model. Setting the view model, a change in that LiveData, or invalidateAll each set one dirty
 * bit and request a rebind. executeBindings then reads the LiveData, registers it for observation,
 * formats the message and sets it. Click listeners are installed only on a full invalidation, and
 * onItemClick sends both callback ids to onNextClicked.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import app.binding.contract.ItemClickCallback;

public final class OtpBinding extends OtpVerificationBinding implements ItemClickCallback {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();

    static {
        // Ids map to slots 4 to 10 of the view array; slots 0 to 3 are the root and the three
        // views whose tags the constructor clears.
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_enter_otp_title, 4);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.til_enter_otp, 5);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.et_pay_salary_otp, 6);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_document_id_error, 7);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_resend_timer, 8);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.btn_next, 9);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.btn_progress, 10);
        
    }


    public OtpBinding(android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, null, viewIndexes));
    }

    // Receives the views already mapped from the layout root
    private OtpBinding(android.view.View root, Object[] bindings) {
        super(null, root, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (qa.ooredoo.omm.ui.util.OtpEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.cancelButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Both listeners exist before invalidateAll is called, so the first pass, which installs
        // them, finds them assigned.
        firstListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        secondListener = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit raised while this pass runs
        // stays pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel = this.viewModel;
        java.lang.String otpVerificationLoginMsisdn = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOtpVerificationLoginMsisdn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCommonUtilsIsNotEmptyOtpVerificationLoginMsisdn = false;
        androidx.lifecycle.LiveData viewModelLoadingLiveData = null;
        app.model2.PaySalaryData otpVerification = null;
        java.lang.String jabberwockyStringsOtpVerification = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOtpVerificationAnyEmpty0x8L0x10LOtpVerification = null;

        // Mask 0x7 covers the three causes: 0x1 the LiveData changed, 0x2 a view model was set,
        // 0x4 a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
        // Registers the LiveData at local slot 0, so its changes return through onFieldChange with
        // id 0; with a null model, null is registered and nothing stays observed in that slot.
        updateLiveDataRegistration(0, viewModelLoadingLiveData);


                // The cast needs the LiveData to hold a PaySalaryData or null; any other type
                // throws ClassCastException.
                if (viewModelLoadingLiveData != null) {
                    // read the current value of viewModel.loadingLiveData
                    otpVerification = (app.model2.PaySalaryData) viewModelLoadingLiveData.getValue();
                }


                if (otpVerification != null) {
                    // read loginMsisdn of the current value
                    otpVerificationLoginMsisdn = otpVerification.getLoginMsisdn();
                }


                // The number stays null when the model, the LiveData or its value is missing, and
                // that null is what isNotEmpty receives.
                androidxDatabindingViewDataBindingSafeUnboxCommonUtilsIsNotEmptyOtpVerificationLoginMsisdn = app.util.CommonUtils.isNotEmpty(otpVerificationLoginMsisdn);
            // bit 0x10 marks a present number, bit 0x8 a missing one
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCommonUtilsIsNotEmptyOtpVerificationLoginMsisdn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only a non-empty number is formatted: its digits are grouped, the country_code string
        // and a space go in front, and BidiFormatter wraps the result so it keeps its direction
        // inside text of the opposite direction.
        if ((dirtyFlags & 0x10L) != 0) {

            jabberwockyStringsOtpVerification = app.util.CommonUtils.formatDigitsGroup(otpVerificationLoginMsisdn);
            jabberwockyStringsOtpVerification = titleView.getResources().getString(qa.ooredoo.omm.R.string.country_code) + " " + jabberwockyStringsOtpVerification;
            jabberwockyStringsOtpVerification = android.text.BidiFormatter.getInstance().unicodeWrap(jabberwockyStringsOtpVerification);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: on the first pass the flags are 0x4. A present number turns them into 0x14,
            // and the formatted number fills the code_sent_to_msg_desc placeholder. An empty or
            // missing number turns them into 0x0C, and an empty string is inserted instead.
            androidxDatabindingViewDataBindingSafeUnboxOtpVerificationAnyEmpty0x8L0x10LOtpVerification = androidxDatabindingViewDataBindingSafeUnboxCommonUtilsIsNotEmptyOtpVerificationLoginMsisdn ? jabberwockyStringsOtpVerification : "";
            androidxDatabindingViewDataBindingSafeUnboxOtpVerificationLoginMsisdn = java.lang.String.format(titleView.getResources().getString(qa.ooredoo.omm.R.string.code_sent_to_msg_desc), androidxDatabindingViewDataBindingSafeUnboxOtpVerificationAnyEmpty0x8L0x10LOtpVerification);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on full passes, not on every
        // model or LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {

            UiBindingHelper.setDebouncedClickListener(this.cancelButton, this.firstListener);
            UiBindingHelper.setDebouncedClickListener(this.subtitleView, this.secondListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxOtpVerificationLoginMsisdn);
        }
    }

    /**
     * Ids 1 and 2 both call onNextClicked; a null view model turns the click into a no-op, and any
     * other id is ignored.
     */
    @Override
    public final void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel = this.viewModel;

        switch(callbackArg_1) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onNextClicked();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts all-ones from its initialiser, then the constructor's invalidateAll replaces it with
     * 0x4, so the first pass runs as a full invalidation.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 or 0x2 is dropped; 0x4 alone
                // already makes every step run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.LiveData ViewModelLoadingLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the view model; the cast throws if another type is passed, and any other id
        // reports false.
        if (10 == variableId) {
            setViewModel((qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending; the next pass reads the LiveData from the new model
            // and moves the observation to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    public final com.google.android.material.datepicker.ClickCallback firstListener;
    public final com.google.android.material.datepicker.ClickCallback secondListener;
}
