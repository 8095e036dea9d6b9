/*
 * Binds the OTP entry screen's description text to the virtual-card view model. Setting the view
 * model, a change in the observed LiveData, or invalidateAll each sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, reads a
 * String from the LiveData held in cardActivationData, formats it with the country code and fills
 * the description from a string resource. Registering that LiveData at local field 0 is what
 * routes its later changes back through onFieldChange.
 */
package app.databinding;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

public final class EnterOtpBinding2 extends OtpBinding4 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is a LiveData change, 0x2 a new view model and 0x4 invalidateAll; executeBindings
     * adds 0x8 or 0x10 to its local copy only.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_enter_otp_title, 2);
        sViewsWithIds.put(R.id.til_enter_otp, 3);
        sViewsWithIds.put(R.id.et_vc_otp, 4);
        sViewsWithIds.put(R.id.tv_document_id_error, 5);
        sViewsWithIds.put(R.id.btn_resend, 6);
        sViewsWithIds.put(R.id.tv_resend, 7);
        sViewsWithIds.put(R.id.tv_resend_timer, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public EnterOtpBinding2(Object object, View view, com.google.android.material.floatingactionbutton.FloatingActionButton btnNext, com.google.android.material.floatingactionbutton.FloatingActionButton btnResend, qa.ooredoo.omm.ui.util.OtpEditText editText, com.google.android.material.textfield.TextInputLayout textInputLayout, android.widget.TextView tvDescription, android.widget.TextView tvResend, android.widget.TextView tvResendTimer) {

        super(object, view, btnNext, btnResend, editText, textInputLayout, tvDescription, tvResend, tvResendTimer);
          }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending 0x1 or 0x2, which loses nothing
            // because executeBindings treats all three bits alike through the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Only the LiveData registered at local field 0 is watched, and only fieldId 0 marks it
        // dirty.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Variable id 10 is the only one accepted; any other id is left alone and returns false.
        if (10 == variableId) {
            setViewModel((VirtualCardViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VirtualCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VirtualCardViewModel viewModel = mViewModel;
        long viewModelFlags = dirtyFlags & 0x7L;
        java.lang.String descriptionText = null;
        java.lang.String viewModelCodeSentTo;
        boolean hasCodeSentTo;

        if (viewModelFlags != 0) {
            androidx.lifecycle.LiveData viewModelCardActivationData;
            if (viewModel != null) {
                // read viewModel.cardActivationData
                viewModelCardActivationData = (androidx.lifecycle.LiveData) viewModel.cardActivationData.getValue();
            }
            else {
                viewModelCardActivationData = null;
            }
            // Called even with null, replacing whatever was registered at slot 0.
            updateLiveDataRegistration(0, viewModelCardActivationData);

            if (viewModelCardActivationData != null) {
                viewModelCodeSentTo = (String) viewModelCardActivationData.getValue();
            }
            else {
                viewModelCodeSentTo = null;
            }
            // Bit 0x10 selects the formatted number below and 0x8 the empty case; for example,
            // when isNotNullOrEmpty accepts the value, 0x10 is set and the text gets the country
            // code, a space and the grouped digits.
            hasCodeSentTo = CommonUtils.isNotNullOrEmpty(viewModelCodeSentTo);
            if (viewModelFlags != 0) {
                if (hasCodeSentTo) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            hasCodeSentTo = false;
            viewModelCodeSentTo = null;
        }

        java.lang.String androidxTextBidiFormatterUnicodeWrapViewModelCodeSentJavaLangStringString;
        if ((dirtyFlags & 0x10L) != 0) {
            java.lang.String stringUtilFormatDigitsGroupViewModelCodeSentTo = CommonUtils.formatDigitsGroup(viewModelCodeSentTo);
            // country code, a space and the grouped number, wrapped for right-to-left layouts
            java.lang.String phoneNumber = descriptionView.getResources().getString(R.string.country_code) + " " + stringUtilFormatDigitsGroupViewModelCodeSentTo;
            androidxTextBidiFormatterUnicodeWrapViewModelCodeSentJavaLangStringString = BidiFormatter.getInstance().unicodeWrap(phoneNumber);
        }
        else {
            androidxTextBidiFormatterUnicodeWrapViewModelCodeSentJavaLangStringString = null;
        }

        long bindFlags = dirtyFlags & 0x7L;
        if (bindFlags != 0) {
            // Without a number the format argument is an empty string, so the message still
            // renders with nothing in its placeholder rather than the text null.
            java.lang.String shownNumber = !hasCodeSentTo ? "" : androidxTextBidiFormatterUnicodeWrapViewModelCodeSentJavaLangStringString;
            descriptionText = String.format(descriptionView.getResources().getString(R.string.code_sent_to_msg_desc), shownNumber);
        }
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(descriptionView, descriptionText);
        }
    }
}
