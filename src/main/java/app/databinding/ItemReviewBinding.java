/*
 * Binds an offer review item whose only data-driven value is the brand name of the buy-offer model
 * held statically in TransactionHolder, written into the subtitle text. setViewModel stores the
 * view model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags and, when either bit is set, reads the static offer only if a
 * view model is bound. With no view model the subtitle is therefore cleared to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.buyoffer.TransactionHolder;
import app.buyoffer.UpBuyOfferModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class ItemReviewBinding extends UrbanPointBinding5 {

    /**
     * Maps the layout's heading, card, image, edit, divider, list and button ids to binding
     * indices 2 to 8.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_item_review_heading, 2);
        sViewIds.put(R.id.cl_item_review, 3);
        sViewIds.put(R.id.iv_item_card, 4);
        sViewIds.put(R.id.tv_item_edit, 5);
        sViewIds.put(R.id.view, 6);
        sViewIds.put(R.id.item_review_recyclerView, 7);
        sViewIds.put(R.id.btn_item_make_transfer, 8);
    }

    /**
     * Bit 0x1 means a view model was set, 0x2 a full invalidation; read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public ItemReviewBinding(Object _bindingComponent, View root, AppCompatButton btnItemMakeTransfer,
            RecyclerView itemReviewRecyclerView, TextView tvItemEdit, TextView tvItemReviewHeading) {
        super(_bindingComponent, root, btnItemMakeTransfer, itemReviewRecyclerView, tvItemEdit, tvItemReviewHeading);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // The static offer is not observed, so a new brand name reaches the view only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the view model variable
        if (10 == variableId) {
            // Routes through setViewModel so the dirty flag, notification and rebind steps are
            // shared with direct callers.
            setViewModel((UrbanPointViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(UrbanPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 10 changed before the rebind is requested.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UrbanPointViewModel viewModelValue = this.viewModel;
        // Either bit leads to the same single text write; e.g. flags 0x1 give 0x1 & 0x3 = 0x1.
        long bindingFlags = dirtyFlags & 0x3L;
        String viewModelBuyOfferDetailBrandName = null;

        if (bindingFlags != 0L) {
            // the offer detail is held statically while a view model is bound
            UpBuyOfferModel viewModelBuyOfferDetail = (viewModelValue != null) ? TransactionHolder.upBuyOfferModel : null;
            // A bound view model with no offer stored also yields a null brand name.
            if (viewModelBuyOfferDetail != null) {
                viewModelBuyOfferDetailBrandName = viewModelBuyOfferDetail.getBrandName();
            }
        }
        if (bindingFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBuyOfferDetailBrandName);
        }
    }
}
