/*
 * Binds the voucher PIN screen to UrbanPointViewModel, showing the purchased voucher's offer name,
 * its formatted expiry and the text of a key-value entry. Bits 1 and 2 mark changes of the
 * purchased-voucher and key-value LiveData at registration indexes 0 and 1, bit 4 a replaced view
 * model and bit 8 a full rebind. Callbacks only set bits and request a rebind. executeBindings
 * clears the bits under the lock, rebuilds the offer and expiry views together from the voucher,
 * and updates the key-value view on its own.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import app.util.DateFormatType;

public final class VoucherPinBinding extends OtpVerificationBinding3 {

    /**
     * Layout ids for slots 4 to 12, used when views are located by id.
     */
    public static final SparseIntArray pinIdMap = new SparseIntArray();
    /**
     * Starts at zero; bits come only from invalidateAll, setViewModel and the change callbacks.
     */
    public long mDirtyFlags;

    static {
        pinIdMap.put(R.id.tv_heading, 4);
        pinIdMap.put(R.id.img_up_logo, 5);
        pinIdMap.put(R.id.empty_view_1, 6);
        pinIdMap.put(R.id.tv_instruction_outlet_pin, 7);
        pinIdMap.put(R.id.tv_instruction_outlet_pin_desc, 8);
        pinIdMap.put(R.id.til_outlet_pin, 9);
        pinIdMap.put(R.id.edt_pin, 10);
        pinIdMap.put(R.id.tv_error_redeem_pin, 11);
        pinIdMap.put(R.id.btn_voucher_submit, 12);
    }

    public VoucherPinBinding(Object bindingComponent, View root, MaterialButton btnVoucherSubmit, OtpEditText edtPin, NestedScrollView root1, TextView tvInstructionOutletPin, TextView tvInstructionOutletPinDesc, TextView tvOfferName, TextView tvVoucherOfferExpiry) {
        // The views are supplied ready-made and passed straight to the base class; this
        // constructor sets no flags and requests no rebind.
        super(bindingComponent, root, btnVoucherSubmit, edtPin, root1, tvInstructionOutletPin, tvInstructionOutletPinDesc, tvOfferName, tvVoucherOfferExpiry);
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Index 0 is the purchased voucher and index 1 the key-value LiveData; only fieldId 0
        // counts as a change.
        switch (localFieldId) {
            case 0:
                return onChangeVoucherObservable(fieldId);
            case 1:
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (10 == variableId) {
            setViewModel((UrbanPointViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so one full rebind fills all three text views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public final boolean onChangeVoucherObservable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(UrbanPointViewModel urbanPointViewModel) {
        this.mViewModel = urbanPointViewModel;
        synchronized (this) {
            // Bit 4 is also in both masks, so the new view model's LiveData are read and
            // registered in place of the old ones.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean hasOfferName = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UrbanPointViewModel urbanPointViewModel = this.mViewModel;
        String offerName;
        String keyValue;
        Spanned htmlSpanned;
        // 15 joins all four bits; with none set, nothing is read and nothing is written.
        if ((15 & dirtyFlags) != 0) {
            // 13 is 8, 4 and 1, so the offer name and expiry are rebuilt on a full rebind, a new
            // view model or a voucher change.
            if ((dirtyFlags & 13) != 0) {
                LiveData voucherData = urbanPointViewModel != null ? urbanPointViewModel.getPurchasedVoucher() : null;
                updateLiveDataRegistration(0, voucherData);
                PurchasedVoucher value = voucherData != null ? (PurchasedVoucher) voucherData.getValue() : null;
                long expiredAt;
                VoucherOfferDetail voucherOfferDetail;
                if (value != null) {
                    expiredAt = value.getExpiredAt();
                    voucherOfferDetail = value.getVoucher();
                } else {
                    // Without a voucher the expiry falls back to 0, which is still formatted and
                    // shown, and the offer name is null.
                    expiredAt = 0L;
                    voucherOfferDetail = null;
                }
                // formatMillis takes the milliseconds as a string, so the long is first turned
                // into its decimal text.
                String expiredAtMillis = String.valueOf(expiredAt);
                offerName = voucherOfferDetail != null ? voucherOfferDetail.getOfferName() : null;
                String formatMillis = CommonUtils.formatMillis(expiredAtMillis, DateFormatType.LANG_DATE_SHORT_YEAR_TIME);
                hasOfferName = CommonUtils.isNotEmpty(offerName);
                // Bits above the observable flags record which branch of the conditional was taken
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = hasOfferName ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                // The formatted date fills the expires-on template, and the result is parsed as
                // HTML, so markup in that string resource is rendered.
                htmlSpanned = CommonUtils.toHtmlSpanned(String.format(this.expiryText.getResources().getString(R.string.txt_expires_on), formatMillis));
            } else {
                hasOfferName = false;
                htmlSpanned = null;
                offerName = null;
            }
            // 14 is 8, 4 and 2, so the key-value text is refreshed independently of the voucher.
            if ((dirtyFlags & 14) != 0) {
                LiveData keyValueData = urbanPointViewModel != null ? urbanPointViewModel.getKeyValue() : null;
                updateLiveDataRegistration(1, keyValueData);
                CommonKeyValue value2 = keyValueData != null ? (CommonKeyValue) keyValueData.getValue() : null;
                keyValue = value2 != null ? value2.getValue() : null;
            } else {
                keyValue = null;
            }
        } else {
            keyValue = null;
            htmlSpanned = null;
            offerName = null;
        }
        long offerFlags = 13 & dirtyFlags;
        // When the name fails isNotEmpty, the view is cleared to an empty string rather than left
        // unchanged. The null branch is never written, because the set below uses the same mask.
        String displayedOfferName = offerFlags != 0 ? hasOfferName ? offerName : "" : null;
        if (offerFlags != 0) {
            TextViewBindingAdapter.setText(this.offerNameText, displayedOfferName);
            TextViewBindingAdapter.setText(this.expiryText, htmlSpanned);
        }
        if ((dirtyFlags & 14) != 0) {
            // Shows only the value part of the CommonKeyValue; it is null when there is no view
            // model or no entry.
            TextViewBindingAdapter.setText(this.keyValueText, keyValue);
        }
    }
}
