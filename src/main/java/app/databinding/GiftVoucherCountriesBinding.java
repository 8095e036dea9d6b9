/*
 * Binds the gift-voucher country search: it shows the view model's otpMessage text in the query
 * field and follows that LiveData for changes. Three dirty bits drive executeBindings: 0x1 when
 * otpMessage changes, 0x2 when setViewModel runs and 0x4 on invalidateAll. Any of them rewrites
 * the query text, while only 0x4 installs the text watcher clickListener. setVariable routes id 10
 * to setViewModel, which schedules the rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler;

public final class GiftVoucherCountriesBinding extends GiftVoucherSearchBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only slots 2 and 3 have id entries; the constructor reads the root from slot 0 and the
        // query EditText from slot 1.
        viewIdToIndex.put(qa.ooredoo.omm.R.id.tv_select_country, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.rv_gift_vouchers_countries, 3);
    }

    /**
     * The -1 start is overwritten with 4 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public final PaymentActionHandler clickListener = new PaymentActionHandler(17, this);

    public GiftVoucherCountriesBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIdToIndex));
    }
    private GiftVoucherCountriesBinding(View root,  Object[] bindings) {
        super((Object) null, root, (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        final android.widget.EditText queryInput = (android.widget.EditText) bindings[1];
        final androidx.recyclerview.widget.RecyclerView rvGiftVouchersCountries = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        final android.widget.TextView tvSelectCountry = (android.widget.TextView) bindings[2];
        this.queryInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while binding runs
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOtpMessageStringLiveData = null;
        GiftVouchersViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData otpMessage = null;

        if((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.otpMessage
                    otpMessage = viewModel.getOtpMessage();
                }
                // Watches otpMessage in local slot 0, so a later value change comes back through
                // onFieldChange with fieldId 0 and sets bit 0x1. With no view model, a null
                // LiveData is passed here.
                updateLiveDataRegistration(0, otpMessage);

                if (otpMessage != null) {
                    // read the current value of viewModel.otpMessage
                    viewModelOtpMessageStringLiveData = (String) otpMessage.getValue();
                }
        }
        // The text stays null if the view model, its LiveData or the value is null. Example: after
        // setViewModel alone the flags are 0x2, so the text is refreshed but the watcher is not
        // added again.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.queryInput, viewModelOtpMessageStringLiveData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, clickListener);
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
                return onChangeViewModelOtpMessage((androidx.lifecycle.LiveData) object, bodyInt);
        }
        return false;
    }
    private boolean onChangeViewModelOtpMessage(androidx.lifecycle.LiveData otpMessage, int fieldId) {
        // Only a change id of 0 counts; returning true makes the base class schedule a rebind.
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
            if (10 == variableId) {
                setViewModel((GiftVouchersViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(GiftVouchersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);

        requestRebind();
    }

}
