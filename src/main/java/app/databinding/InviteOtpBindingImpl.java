/*
 * Binds a code-entry layout: codeText shows a message formatted with the view model's mobile
 * number, and two buttons get click callbacks that route back into onItemClick. The constructor
 * finds the views with mapBindings, creates both callbacks and calls invalidateAll, so the first
 * executeBindings both attaches the listeners and fills the message. After that, setViewModel and
 * changes to the mobile-number LiveData each set their own dirty bit and request a rebind.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class InviteOtpBindingImpl extends InviteFriendsOtpBinding implements ItemClickCallback {

    /**
     * Indexes 4 to 8 sit above slot 0, the root, and slots 1 to 3, which the constructor also
     * reads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.til_enter_otp, 4);
        VIEW_IDS.put(R.id.et_invitefriend_otp, 5);
        VIEW_IDS.put(R.id.tv_resend_timer, 6);
        VIEW_IDS.put(R.id.btn_next, 7);
        VIEW_IDS.put(R.id.btn_progress, 8);
    }

    public final com.google.android.material.datepicker.ClickCallback closeClickListener;
    public final com.google.android.material.datepicker.ClickCallback nextClickListener;

        public InviteOtpBindingImpl(View rootView) {
        // mapBindings fills a nine-slot array, indexes 0 to 8, which the private constructor
        // unpacks by position.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 9, null, VIEW_IDS));
    }
    private InviteOtpBindingImpl(View rootView, Object[] v0) {
        // Each cast follows VIEW_IDS; for example, R.id.et_invitefriend_otp is at 5, so v0[5]
        // becomes the OtpEditText.
        super(null, rootView, (FloatingActionButton) v0[7]
            , (FloatingActionButton) v0[2]
            , (OtpEditText) v0[5]
            , (TextInputLayout) v0[4]
            , (TextView) v0[1]
            , (TextView) v0[3]
            , (TextView) v0[6]
            );
        // Clears the tags on the bound views and the root before setRootTag attaches this binding
        // to the root.
        this.copyButton.setTag(null);
        ((ConstraintLayout) v0[0]).setTag(null);
        this.codeText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll() so both fields are set before the full-rebind bit 0x4 is raised. The
        // second arguments, 2 and 1, match the ids that onItemClick switches on.
        closeClickListener = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        nextClickListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    /**
     * -1L stands only until the constructor's invalidateAll replaces it with 0x4. Bits: 0x1 mobile
     * number changed, 0x2 new model, 0x4 full rebind; 0x8 and 0x10 are added only to
     * executeBindings' local copy.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that installs the click listeners, so invalidateAll re-attaches
            // them as well as refreshing the message.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(InviteFriendsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        switch (fieldId) {
            case 0 :
                return onFieldChanged((androidx.lifecycle.LiveData) object, state);
        }
        return false;
    }
    /**
     * Field 0 is the mobile-number LiveData registered in executeBindings; state 0 marks 0x1.
     */
    private boolean onFieldChanged(androidx.lifecycle.LiveData viewModelMobileNumber, int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelMobileNumber = null;
        java.lang.String viewModelMobileNumberGetValue = null;
        java.lang.String codeTextAndroidStringCodeSentToMsgDescViewModelMobileNumberGetValue = null;
        boolean viewModelMobileNumberGetValueNotEmpty = false;
        InviteFriendsViewModel viewModel = this.viewModel;
        java.lang.String androidHtmlFormatBidiGetInstanceUnicodeWrapCodeTextResourcesGetStringCountryCodeCountryCode = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getMobileNumber()
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
            // Registering it as field 0 ties later value changes to onFieldChange; a null source
            // drops the earlier observer.
            updateLiveDataRegistration(0, viewModelMobileNumber);


                if (viewModelMobileNumber != null) {
                    // read viewModel.getMobileNumber().getValue()
                    viewModelMobileNumberGetValue = (java.lang.String) viewModelMobileNumber.getValue();
                }


                // read CommonUtils.isNotEmpty(viewModel.getMobileNumber().getValue())
                viewModelMobileNumberGetValueNotEmpty = CommonUtils.isNotEmpty(viewModelMobileNumberGetValue);
            // 0x10 is set for a non-empty number and 0x8 otherwise; only 0x10 pays for the
            // formatting below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMobileNumberGetValueNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Groups the digits, prefixes the country_code string and a space, then wraps the
            // whole in bidi marks so it keeps left-to-right order inside right-to-left text.
            java.lang.String formattedNumber = CommonUtils.formatDigitsGroup(viewModelMobileNumberGetValue);
            java.lang.String numberWithCountryCode = this.codeText.getResources().getString(R.string.country_code) + " " + formattedNumber;
            androidHtmlFormatBidiGetInstanceUnicodeWrapCodeTextResourcesGetStringCountryCodeCountryCode = BidiFormatter.getInstance().unicodeWrap(numberWithCountryCode);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When isNotEmpty returned false, the message is formatted with an empty string
            // instead of the number.
            java.lang.String shownNumber = !viewModelMobileNumberGetValueNotEmpty ? "" : androidHtmlFormatBidiGetInstanceUnicodeWrapCodeTextResourcesGetStringCountryCodeCountryCode;
            codeTextAndroidStringCodeSentToMsgDescViewModelMobileNumberGetValue = String.format(this.codeText.getResources().getString(R.string.code_sent_to_msg_desc), shownNumber);
        }
        // Listeners are set only on a full rebind: copyButton gets the id-1 callback and hintText
        // gets the id-2 callback.
        if ((dirtyFlags & 0x4L) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.copyButton, this.nextClickListener);
            UiBindingHelper.setDebouncedClickListener(this.hintText, this.closeClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, codeTextAndroidStringCodeSentToMsgDescViewModelMobileNumberGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(View view, int selectedTabIndex) {
        boolean viewModelJavaLangObjectNull = false;
        InviteFriendsViewModel viewModel = this.viewModel;



        // Both ids run the same steps: flag loading, show the progress bar and call requestOtp.
        switch(selectedTabIndex) {
            case 1: {
                // A click before any model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Inside, loadingLiveData.getValue() must already hold a MutableLiveData, or the
                // cast or the setValue call throws; setValue also requires the main thread.
                if (viewModelJavaLangObjectNull) {


                    ((androidx.lifecycle.MutableLiveData) viewModel.loadingLiveData.getValue()).setValue(Boolean.TRUE);
                    viewModel.showProgressBar(true, false);
                    viewModel.requestOtp();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((androidx.lifecycle.MutableLiveData) viewModel.loadingLiveData.getValue()).setValue(Boolean.TRUE);
                    viewModel.showProgressBar(true, false);
                    viewModel.requestOtp();
                }
                break;
            }
        }
    }

}
