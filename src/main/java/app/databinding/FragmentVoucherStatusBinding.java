/*
 * Binds the voucher-status screen's views to a CashOutViewModel. Setting the view model, or a
 * change in its voucher LiveData, sets a dirty bit and asks for a rebind. executeBindings then
 * reads the current voucher and fills the code and amount texts. Setters and the binding pass
 * share the dirty flags, so each read and write of them happens under the object's lock. Each pass
 * registers the view model's current voucher LiveData again, so replacing the view model moves the
 * observation to the new model's voucher.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.CashOutVoucherData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

/**
 * The binding of the cash-out voucher screen (fragment_voucher_status), written from the screen that
 * binds it (VoucherStatusFragment): the share and download actions, resend and cancel, the kiosk and
 * secondary buttons (VoucherStatusClickListener), and the view model it is handed; it shows the
 * voucher the screen holds in the view model's voucherAuthLiveData: its code (serial number) and amount.
 */
public class FragmentVoucherStatusBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView shareButton;
    public final ImageView downloadButton;
    public final TextView tvResendVoucher;
    public final TextView tvCancelVoucher;
    public final Button btnVisitKiosk;
    public final Button btnSecondary;
    public final TextView tvVoucherCode;
    public final TextView tvVoucherAmount;

    /** 0x1: the voucher changed; 0x2: a new view model; 0x4: a full rebind. */
    private long mDirtyFlags = 0x4L;

    public FragmentVoucherStatusBinding(Object _bindingComponent, View _root,
            ImageView shareButton,
            ImageView downloadButton,
            TextView tvResendVoucher,
            TextView tvCancelVoucher,
            Button btnVisitKiosk,
            Button btnSecondary,
            TextView tvVoucherCode,
            TextView tvVoucherAmount) {
        // One observable slot (local id 0) is reserved for the voucher LiveData, which
        // executeBindings registers.
        super(_root, 1, _bindingComponent);
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.tvResendVoucher = tvResendVoucher;
        this.tvCancelVoucher = tvCancelVoucher;
        this.btnVisitKiosk = btnVisitKiosk;
        this.btnSecondary = btnSecondary;
        this.tvVoucherCode = tvVoucherCode;
        this.tvVoucherAmount = tvVoucherAmount;
        setRootTag(_root);
        invalidateAll();
    }

    public CashOutViewModel mViewModel;

    public void setViewModel(CashOutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the same variable id that setVariable routes here, so observers of that property
        // hear of the new view model.
        notifyPropertyChanged(10);
        requestRebind();
    }

    public CashOutViewModel getViewModel() { return mViewModel; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidation or change until executeBindings takes the flags and
            // resets them to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller that this layout does not use that
        // variable.
        if (variableId == 10) {
            setViewModel((CashOutViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Only a change in slot 0 with field id 0, the voucher LiveData's value, marks the voucher
        // bit; returning true makes the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped to 0 under the lock, so a change arriving during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so with none set there is nothing to update.
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        androidx.lifecycle.LiveData voucherLiveData = mViewModel != null ? mViewModel.getVoucherAuthLiveData() : null;
        // With no view model this registers null, which drops any earlier observation.
        updateLiveDataRegistration(0, voucherLiveData);
        CashOutVoucherData voucher = voucherLiveData != null ? (CashOutVoucherData) voucherLiveData.getValue() : null;
        // With no view model or no voucher yet, both texts are set to null and blank. Otherwise
        // the amount is formatted through txt_qar with the voucher's amount as its argument.
        TextViewBindingAdapter.setText(tvVoucherCode, voucher != null ? voucher.getSerialNumber() : null);
        TextViewBindingAdapter.setText(tvVoucherAmount, voucher != null
                ? tvVoucherAmount.getResources().getString(R.string.txt_qar, voucher.getAmount()) : null);
    }
}
