/*
 * Shows the OTP message on the other-merchants screen with the phone number the code was sent to,
 * and refreshes it when the view model's msisdn LiveData changes. The constructor maps eleven
 * slots, passes seven views to OtpMerchantBinding and calls invalidateAll. Three flags drive
 * executeBindings: 0x1 from a LiveData change through onFieldChange, 0x2 from setViewModel and 0x4
 * from invalidateAll. Any of them re-registers the LiveData as local field 0 and rebuilds the
 * message. Bits 0x8 and 0x10 are set only inside executeBindings, to choose between an empty
 * number and a formatted one.
 */
package app.databinding;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;
import app.util.CommonUtils;

public final class OtpEntryBinding2 extends OtpMerchantBinding {

    /**
     * The constructor reads slot 0 as the root layout and slots 1, 3, 4 and 6 to 9 as views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_enter_otp_title, 2);
        sViewsWithIds.put(R.id.til_enter_otp, 3);
        sViewsWithIds.put(R.id.et_othermerchant_otp, 4);
        sViewsWithIds.put(R.id.tv_document_id_error, 5);
        sViewsWithIds.put(R.id.btn_resend, 6);
        sViewsWithIds.put(R.id.tv_resend, 7);
        sViewsWithIds.put(R.id.tv_resend_timer, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public OtpEntryBinding2(View root) {
        this(null, root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
    }
    private OtpEntryBinding2(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[9]
            , (FloatingActionButton) bindings[6]
            , (OtpEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelMsisdnLiveData = null;
        java.lang.String msisdnLiveDataGetValue = null;
        boolean commonUtilsIsNotEmptyViewModelMsisdnLiveDataGetValue = false;
        OtherMerchantsViewModel viewModel = this.viewModel;
        java.lang.String androidStringCodeSentToMsgDescMsisdnLiveDataGetValueEmptyToString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.msisdnLiveData
                viewModelMsisdnLiveData = viewModel.getMsisdnLiveData();
            }
            // Called even with a null LiveData, so a previous view model's LiveData stops being
            // observed; the new one, if any, is watched as local field 0.
            updateLiveDataRegistration(0, viewModelMsisdnLiveData);


            if (viewModelMsisdnLiveData != null) {
                // read viewModel.msisdnLiveData.getValue()
                msisdnLiveDataGetValue = (java.lang.String) viewModelMsisdnLiveData.getValue();
            }

            // The result picks bit 0x10 (number present) or 0x8 (number absent) for the steps
            // below.
            commonUtilsIsNotEmptyViewModelMsisdnLiveDataGetValue = CommonUtils.INSTANCE.isNotEmpty(msisdnLiveDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(commonUtilsIsNotEmptyViewModelMsisdnLiveDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        java.lang.String bindingUtilCountryCodeMsisdnLiveDataGetValue = null;

        // Only a non-empty number is grouped and prefixed: the country-code string, a space, then
        // the digits as formatDigitsGroup returns them.
        if ((dirtyFlags & 0x10L) != 0) {


                java.lang.String commonUtilsFormatDigitsGro = CommonUtils.INSTANCE.formatDigitsGroup(msisdnLiveDataGetValue);


                // country code followed by the grouped number digits
                java.lang.String messageTextStringCountryCode = messageText.getResources().getString(R.string.country_code) + " " + commonUtilsFormatDigitsGro;
            // unicodeWrap keeps the number in left-to-right order when the surrounding message is
            // in a right-to-left language.
            bindingUtilCountryCodeMsisdnLiveDataGetValue = BidiFormatter.getInstance().unicodeWrap(messageTextStringCountryCode);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // An empty number still produces the message, with "" in place of the number.
                java.lang.String bindingUtil = (!commonUtilsIsNotEmptyViewModelMsisdnLiveDataGetValue) ? ("") : (bindingUtilCountryCodeMsisdnLiveDataGetValue);


                androidStringCodeSentToMsgDescMsisdnLiveDataGetValueEmptyToString = String.format(messageText.getResources().getString(R.string.code_sent_to_msg_desc), bindingUtil);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on every dirty pass, including when the view model is null.
            TextViewBindingAdapter.setText(this.messageText, androidStringCodeSentToMsgDescMsisdnLiveDataGetValueEmptyToString);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        boolean changed = false;
        // local field 0 is the msisdn live data
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelMsisdnLiveData = (LiveData) localFieldObject;
        // A LiveData change arrives with fieldId 0; returning true makes the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((OtherMerchantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OtherMerchantsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a pending LiveData change (0x1) or invalidateAll (0x4) set until the
            // bind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Every bit is set at first, so a bind is pending before the constructor's invalidateAll
     * narrows the word to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
