/*
 * Binds the title of the OTP entry screen. It reads the number from the cash-out view model,
 * observes it on slot 0, and formats code_sent_to_msg_desc with the country code and grouped
 * digits, or with an empty string when there is no number. Bit 0x1 comes from the observed value,
 * 0x2 from setViewModel and 0x4 from invalidateAll. executeBindings takes and clears these bits,
 * derives 0x10 (number present) or 0x8 (absent), and rewrites titleText whenever any of the low
 * bits was set.
 */
package app.databinding;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class OtpVerificationBinding2 extends OtpEntryBinding {
    /**
     * All bits start set, so YnVtEBmwdf reports pending work until invalidateAll() at the end of the
     * constructor replaces them with 0x4.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps ids to slots 2 to 10; slot 1, titleText, is found by its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_enter_otp_title, 2);
        sViewsWithIds.put(R.id.til_enter_otp, 3);
        sViewsWithIds.put(R.id.et_cashout_otp, 4);
        sViewsWithIds.put(R.id.tv_document_id_error, 5);
        sViewsWithIds.put(R.id.btn_resend, 6);
        sViewsWithIds.put(R.id.tv_resend, 7);
        sViewsWithIds.put(R.id.tv_resend_timer, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public OtpVerificationBinding2(final View root) {
        // The 11 slots hold the root at 0, titleText at 1 and the id-mapped views at 2 to 10.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
    }

    private OtpVerificationBinding2(final Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[9]
            , (FloatingActionButton) bindings[6]
            , (OtpEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds titleText assigned and its tag cleared.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because every branch in executeBindings tests 0x7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Slot 0 is the cashOutSendOtp value registered by updateLiveDataRegistration(0, ...) in the pass; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCashOutSendOtp((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCashOutSendOtp(androidx.lifecycle.LiveData ViewModelCashOutSendOtp, int fieldId) {
        // Field id 0 is a whole-value change; only then is 0x1 set and true returned, so the base
        // class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; a value that is not a CashOutViewModel throws
        // ClassCastException.
        if (10 == variableId) {
            setViewModel((CashOutViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(CashOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the number again and move the slot 0 observer to
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change during the pass triggers
            // a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringBBindOtpCodeSentToMsgDescFormatBBindOtpCommonUtilsI = null;
        java.lang.String androidStringBBindOtpBIDIFormatProviderInstanceUni = null;
        boolean ifAndroidStringBBindOtpCommonUtilsIsNotEmptyViewModelCash = false;
        java.lang.String viewModelCashOutSendOtpValue = null;
        CashOutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelCashOutSendOtp = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.cashOutSendOtp
                viewModelCashOutSendOtp = (androidx.lifecycle.LiveData) viewModel.cashOutSendOtp.getValue();
            }
            // A null argument unregisters slot 0, so with no view model the title no longer
            // follows updates.
            updateLiveDataRegistration(0, viewModelCashOutSendOtp);


            if (viewModelCashOutSendOtp != null) {
                viewModelCashOutSendOtpValue = (java.lang.String) viewModelCashOutSendOtp.getValue();
            }
            // The emptiness result picks both the derived bit and which argument goes into the
            // format string.
            ifAndroidStringBBindOtpCommonUtilsIsNotEmptyViewModelCash = CommonUtils.isNotEmpty(viewModelCashOutSendOtpValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(ifAndroidStringBBindOtpCommonUtilsIsNotEmptyViewModelCash) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The wrapped number is built only when isNotEmpty accepted the value, so
        // formatDigitsGroup is called only on such values here.
        if ((dirtyFlags & 0x10L) != 0) {
            // country code followed by the grouped number, wrapped for bidirectional text
            androidStringBBindOtpBIDIFormatProviderInstanceUni = BidiFormatter.getInstance().unicodeWrap(titleText.getResources().getString(R.string.country_code) + " " + CommonUtils.formatDigitsGroup(viewModelCashOutSendOtpValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // String.format fills the message's placeholder; with no number, for example when the
            // view model is null, the placeholder gets "".
            androidStringBBindOtpCodeSentToMsgDescFormatBBindOtpCommonUtilsI = String.format(titleText.getResources().getString(R.string.code_sent_to_msg_desc), ((ifAndroidStringBBindOtpCommonUtilsIsNotEmptyViewModelCash) ? (androidStringBBindOtpBIDIFormatProviderInstanceUni) : ("")));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidStringBBindOtpCodeSentToMsgDescFormatBBindOtpCommonUtilsI);
        }
    }
}
