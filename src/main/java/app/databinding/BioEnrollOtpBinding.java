/*
 * Binds an EnrollBiometricViewModel to a layout of nine views: the constructor maps the views,
 * creates two click callbacks and requests a full rebind. A click on either the resend button or
 * the resend text reaches onItemClick, which calls the view model's requestEnrollOtp. Setting the
 * view model, or a change in the observed LiveData that carries the number, sets a dirty bit and
 * requests a rebind. executeBindings then rebuilds the title's code-sent message from that number.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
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
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class BioEnrollOtpBinding extends EnrollBiometricBinding implements ItemClickCallback {

    /**
     * Id-mapped slots 4 to 8; the root sits in slot 0 and the views the expressions write to sit
     * in slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 1: quaternary state changed, bit 2: view model changed, bit 4: full rebind requested
    public long mDirtyFlags = -1L;

    // listeners
    public final com.google.android.material.datepicker.ClickCallback mCallback1;
    public final com.google.android.material.datepicker.ClickCallback mCallback2;

    static {
        sViewsWithIds.put(R.id.til_enter_otp, 4);
        sViewsWithIds.put(R.id.et_bioenroll_otp, 5);
        sViewsWithIds.put(R.id.tv_resend_timer, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.btn_progress, 8);
    }

    public BioEnrollOtpBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private BioEnrollOtpBinding(View root, Object[] bindings) {
        super(null, root
                , (FloatingActionButton) bindings[7]
                , (FloatingActionButton) bindings[2]
                , (OtpEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.btnResend.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 match the sourceId cases in onItemClick. mCallback2 goes on btnResend
        // and mCallback1 on tvResend, and both cases make the same request.
        this.mCallback1 = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        this.mCallback2 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        // Bit 4 from invalidateAll makes the first bind a full pass, and only a full pass attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // A null view model turns either click into a no-op; any other sourceId is ignored.
        switch (sourceId) {
            case 2: {
                EnrollBiometricViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestEnrollOtp();
                }
                break;
            }
            case 1: {
                EnrollBiometricViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestEnrollOtp();
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the inner LiveData registered in executeBindings; returning
                // true tells the base class that a rebind is needed.
                return onChangeViewModelQuaternaryState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuaternaryState(androidx.lifecycle.LiveData quaternaryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 10 is handled; any other id returns false.
        if (10 == variableId) {
            setViewModel((EnrollBiometricViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(EnrollBiometricViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a bit set while the rest of the
            // bind runs stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EnrollBiometricViewModel viewModel = this.viewModel;
        String codeSentMessage = null;
        String mobileNumber;
        boolean hasMobileNumber;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData quaternaryState;
            if (viewModel != null) {
                // The state's current value is itself a LiveData; that inner one supplies the
                // number and is the one observed.
                quaternaryState = (androidx.lifecycle.LiveData) viewModel.getQuaternaryState().getValue();
            } else {
                quaternaryState = null;
            }
            // Registering again on each pass moves the observation to the current inner LiveData,
            // or drops it when that is null.
            updateLiveDataRegistration(0, quaternaryState);
            if (quaternaryState != null) {
                mobileNumber = (String) quaternaryState.getValue();
            } else {
                mobileNumber = null;
            }
            hasMobileNumber = CommonUtils.isNotEmpty(mobileNumber);
            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 is set only for a non-empty number, and it is what lets the formatted
                // number below be built; 0x8 marks the empty case.
                if (hasMobileNumber) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            hasMobileNumber = false;
            mobileNumber = null;
        }

        // country code and grouped number, wrapped for bidirectional text
        String wrappedNumber;
        if ((dirtyFlags & 0x10L) != 0) {
            // The grouped digits get the country-code string and a space in front, then a bidi
            // wrap so the number keeps its direction inside right-to-left text.
            String formattedNumber = CommonUtils.formatDigitsGroup(mobileNumber);
            String numberWithCode = titleText.getResources().getString(R.string.country_code) + " " + formattedNumber;
            wrappedNumber = BidiFormatter.getInstance().unicodeWrap(numberWithCode);
        } else {
            wrappedNumber = null;
        }

        long messageDirty = dirtyFlags & 0x7L;
        if (messageDirty != 0) {
            // Example: with a null or empty number, wrappedNumber stays null and the message gets
            // "" in its place, so the title never shows the word null.
            String shownNumber = !hasMobileNumber ? "" : wrappedNumber;
            codeSentMessage = String.format(titleText.getResources().getString(R.string.code_sent_to_msg_desc), shownNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full rebind, since the callbacks read the view
            // model at click time rather than at bind time.
            UiBindingHelper.setDebouncedClickListener(this.btnResend, mCallback2);
            UiBindingHelper.setDebouncedClickListener(this.tvResend, mCallback1);
        }
        if (messageDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, codeSentMessage);
        }
    }
}
