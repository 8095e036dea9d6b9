/*
 * Binds the voucher-detail screen and its included redeem-offer card to an UrbanPointViewModel.
 * Three LiveData values drive the title text, the amount field and the checkbox, while a formatted
 * terms string fills the subtitle after each full invalidation. Observer callbacks arrive in
 * onFieldChange and set dirty bits; setViewModel and invalidateAll add their own bits and request
 * a rebind. executeBindings snapshots and clears the bits, refreshes only the views whose masks
 * are dirty, then runs the card's bindings. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to the card as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class VoucherDetailBinding extends UrbanPointBinding2
     {

    public static final IncludedLayouts INCLUDES = new IncludedLayouts(14);
    /**
     * Holds slots 7 to 13; the constructor reads slots 0 to 5 as tagged views, and slot 6 is the
     * include.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    /**
     * Bits: 1 voucher, 2 value, 4 slot 2, 8 buttonEnabled, 32 view model, 64 full invalidation.
     * The -1 start is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // The included card sits inside slot 1, the ConstraintLayout, and takes slot 6, which the
        // constructor casts to VoucherCardBinding.
        INCLUDES.setIncludes(1, new String[]{"include_redeem_offer_card"}, new int[]{6}, new int[]{R.layout.include_redeem_offer_card});
        VIEW_INDEX_MAP.put(R.id.tv_heading, 7);
        VIEW_INDEX_MAP.put(R.id.img_up_logo, 8);
        VIEW_INDEX_MAP.put(R.id.empty_view_1, 9);
        VIEW_INDEX_MAP.put(R.id.tv_confirm_nearest_outlet_lbl, 10);
        VIEW_INDEX_MAP.put(R.id.til_select_outlet, 11);
        VIEW_INDEX_MAP.put(R.id.tv_details_exclusions, 12);
        VIEW_INDEX_MAP.put(R.id.btn_use_offer, 13);
    }

    public VoucherDetailBinding(View root) {
        // 14 slots, 0 to 13; INCLUDES makes mapBindings place the card's binding in slot 6.
        this(root, ViewDataBinding.mapBindings(root, 14, INCLUDES, VIEW_INDEX_MAP));
    }

    private VoucherDetailBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[13], (CheckBox) bindings[4], (VoucherCardBinding) bindings[6],
                (TextInputEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.checkBox.setTag(null);
        // Adopts the card as a contained binding only if slot 6 was filled.
        if (this.content != null) {
            setContainedBinding(content);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.amountInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no bits set, pending work in the included card still counts.
        return content.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits. 64 alone falls inside every mask in sqZsKVyrBb, and the
            // included card gets its own invalidateAll() as well.
            mDirtyFlags = 64L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // voucher, 1 value, 3 buttonEnabled. Slot 2 maps to bit 4, and only fieldId 0
                // marks any bit.
                return this.onChangeViewModelVoucher(fieldId);
            case 1:
                return this.onChangeViewModelValue(fieldId);
            case 2:
                return this.onChangeIncludedVoucher(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the card observe the same lifecycle owner as
        // this screen.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for ids 6 and 10 and false for any other id. A value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            GiftVouchers vouchers = (GiftVouchers) variable;
        } else if (10 == variableId) {
            setViewModel((UrbanPointViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(UrbanPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in the voucher, value and buttonEnabled masks but not in 0x40, so a new
            // view model refreshes the title, amount and checkbox but leaves the subtitle as it
            // is.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }

    /**
     * Bit 4 lies outside every mask in executeBindings, so the pass it leads to only reaches
     * executeBindingsOn(content).
     */
    public final boolean onChangeIncludedVoucher(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from onFieldChange slot 0; bit 1 appears in masks 0x6b and 0x61, which refresh the
     * title.
     */
    public final boolean onChangeViewModelVoucher(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from onFieldChange slot 1; bit 2 appears in masks 0x6b and 0x62, which refresh the
     * amount field.
     */
    public final boolean onChangeViewModelValue(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a change that arrives mid-pass sets a
            // bit for the next pass.
            mDirtyFlags = 0L;
        }
        UrbanPointViewModel viewModel = this.viewModel;
        String details = null;
        String valueText = null;
        boolean checked = false;

        // 0x6b is bits 1, 2, 8, 32 and 64: any of the three LiveData bits, a new view model, or a
        // full invalidation.
        if ((dirtyFlags & 0x6bL) != 0L) {

            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData voucherData = null;
                if (viewModel != null) {
                    // Any null link in the view model, LiveData, PurchasedVoucher and
                    // VoucherOfferDetail chain leaves details null, and that null is what setText
                    // receives.
                    voucherData = viewModel.getVoucher();
                }
                updateLiveDataRegistration(0, voucherData);
                PurchasedVoucher voucher = null;
                if (voucherData != null) {
                    voucher = (PurchasedVoucher) voucherData.getValue();
                }
                VoucherOfferDetail offerDetail = null;
                if (voucher != null) {
                    offerDetail = voucher.getVoucher();
                }
                if (offerDetail != null) {
                    details = offerDetail.getDetails();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData valueData = null;
                if (viewModel != null) {
                    valueData = viewModel.getValue();
                }
                updateLiveDataRegistration(1, valueData);
                CommonKeyValue value = null;
                if (valueData != null) {
                    value = (CommonKeyValue) valueData.getValue();
                }
                if (value != null) {
                    valueText = value.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData buttonEnabled = null;
                if (viewModel != null) {
                    buttonEnabled = viewModel.buttonEnabled;
                }
                updateLiveDataRegistration(3, buttonEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, which leaves the
                // box unchecked.
                checked = ViewDataBinding.safeUnbox(buttonEnabled != null ? (Boolean) buttonEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            CompoundButton checkBox = this.checkBox;
            if (checkBox.isChecked() != checked) {
                checkBox.setChecked(checked);
            }
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, valueText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, details);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only with bit 64, meaning after invalidateAll. The terms string is formatted
            // with the terms-and-conditions label as its argument and converted to HTML-spanned
            // text.
            TextViewBindingAdapter.setText(this.subtitleText, CommonUtils.toHtmlSpanned(String.format(this.subtitleText.getResources().getString(R.string.str_up_offer_terms),
                    this.subtitleText.getResources().getString(R.string.terms_amp_conditions))));
        }
        // Runs last, so the card's pending bindings are applied after this binding's views in the
        // same pass.
        executeBindingsOn(content);
    }
}
