/*
 * Shows the view model's amountText LiveData in titleText. setViewModel and LiveData changes each
 * OR a bit into dirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears the bits in one locked step, registers the observer on whatever amountText the current
 * model returns, and writes its String value, or null, to the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

/**
 * Bits are 0x1 for amountText changed, 0x2 for a new viewModel and 0x4 for a full rebind from invalidateAll().
 * The 0x7 mask covers all three, so any of them rebinds the title.
 */
public final class GiftVoucherReviewBindingImpl extends GiftVouchersBinding5 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ll_gift_voucher_review_header, 2);
        VIEW_IDS.put(R.id.tv_gift_voucher_review_heading, 3);
        VIEW_IDS.put(R.id.cl_gift_voucher_review, 4);
        VIEW_IDS.put(R.id.iv_gift_voucher_card, 5);
        VIEW_IDS.put(R.id.tv_gift_voucher_edit, 6);
        VIEW_IDS.put(R.id.view, 7);
        VIEW_IDS.put(R.id.gift_voucher_review_recyclerView, 8);
        VIEW_IDS.put(R.id.btn_gift_voucher_make_transfer, 9);
    }


    /**
     * Hands the button, the list and the two text views unchanged, and in this order, to
     * GiftVouchersBinding5.
     */
    public GiftVoucherReviewBindingImpl(Object source, View rootView, AppCompatButton v0, RecyclerView v1, TextView v2, TextView v3) {
        super(source,rootView,v0,v1,v2,v3);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are superseded; nothing is lost,
            // because 0x4 alone passes the 0x7 test in executeBindings.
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
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        switch (fieldId) {
            // Field id 0 is the slot that amountText is registered under in executeBindings.
            case 0 :
                return onChangeViewModelAmountText((androidx.lifecycle.LiveData) object, state);
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.lifecycle.LiveData viewModelAmountText, int state) {
        // Only state 0 marks the title dirty; any other state returns false and leaves the flags
        // alone.
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is taken. A value that is not a GiftVouchersViewModel throws
        // ClassCastException, while null is accepted and clears the model.
        if (10 == variableId) {
            setViewModel((GiftVouchersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(GiftVouchersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftVouchersViewModel viewModel = this.viewModel;
        java.lang.String viewModelAmountTextGetValue = null;
        androidx.lifecycle.LiveData viewModelAmountText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, amountText stays null, the registration below drops any earlier
                // observer, and the title is set to null.
                if (viewModel != null) {
                    // read viewModel.amountText
                    viewModelAmountText = viewModel.getAmountText();
                }
            updateLiveDataRegistration(0, viewModelAmountText);


            if (viewModelAmountText != null) {
                // read viewModel.amountText.getValue()
                viewModelAmountTextGetValue = (java.lang.String) viewModelAmountText.getValue();
            }
        }
        // This uses the same 0x7 mask as the read, so the title is written exactly when the value
        // was read; after an amountText change dirtyFlags is 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAmountTextGetValue);
        }
    }

    /*
     * Dirty flags:
     * flag 0 (0x1L): viewModel.amountText
     * flag 1 (0x2L): viewModel
     * flag 2 (0x4L): null
     */
}
