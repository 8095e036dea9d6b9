/*
 * Binds a voucher redemption confirmation layout to an UrbanPointViewModel. It shows the purchased
 * voucher's offer name, the redeem response's confirmation number and a key value string in three
 * text views, and routes clicks on the close image and the done view to the view model. Setting
 * the view model, or a change in any of its three LiveData sources, sets bits in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose bits are set. onFieldChange routes LiveData notifications by the
 * slot index under which executeBindings registered each source, and onItemClick routes clicks by
 * each ClickCallback's source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import app.util.CommonUtils;

/**
 * The view fields and mViewModel used below are inherited from UrbanPointBinding rather than
 * declared here.
 */
public final class RedeemVoucherConfirmationBinding extends UrbanPointBinding
        implements ItemClickCallback
{
    // Views without bound values, mapped to their index in the bindings array.
    public static final SparseIntArray idIndexMap;

    static
    {
        idIndexMap = new SparseIntArray();
        // Indices 6 to 9 follow the six bound views at 0 to 5 in the ten-slot array that the
        // constructor builds.
        idIndexMap.put(R.id.tv_heading, 6);
        idIndexMap.put(R.id.img_up_logo, 7);
        idIndexMap.put(R.id.empty_view_1, 8);
        idIndexMap.put(R.id.tv_confirmation_number_lbl, 9);
    }

    /**
     * Installed on tvDone and reports source id 2 to onItemClick.
     */
    public final ClickCallback confirmClickListener;
    /**
     * Installed on imgClose and reports source id 1 to onItemClick.
     */
    public final ClickCallback offerClickListener;
    // Dirty bits: 0x1 voucher, 0x2 redeem response, 0x4 key value, 0x10 view model, 0x20 everything.
    public long dirtyFlags;

    public RedeemVoucherConfirmationBinding(final View root)
    {
        // mapBindings fills a ten-slot array with the root at index 0, the bound views at 1 to 5
        // and the idIndexMap views at 6 to 9.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, null, idIndexMap));
    }

    private RedeemVoucherConfirmationBinding(
            final View root, final Object[] bindings)
    {
        // The superclass receives the image at index 4 and the text views at 3, 2, 1 and 5 in that
        // order, so the layout's slot order must not change.
        super(null, root, (ImageView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
        // The -1 is replaced by invalidateAll at the end of the constructor, which leaves only the
        // 0x20 bit set for the first pass.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.imgClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvConfirmationNumber.setTag(null);
        this.tvOfferName.setTag(null);
        this.tvKeyValue.setTag(null);
        this.tvDone.setTag(null);
        this.setRootTag(root);
        // The second argument is the source id that onItemClick switches on.
        this.offerClickListener = new ClickCallback(this, 1, 1);
        this.confirmClickListener = new ClickCallback(this, 2, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final View v, final int sourceId)
    {
        // Ids 1 and 2 both end in onCloseClick, and any other id does nothing. Each branch skips
        // the call while no view model is set.
        if (sourceId != 1)
        {
            if (sourceId == 2)
            {
                final UrbanPointViewModel viewModel = this.mViewModel;
                if (viewModel != null)
                {
                    viewModel.onCloseClick();
                }
            }
        }
        else
        {
            final UrbanPointViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null)
            {
                viewModel2.onCloseClick();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit, including the local-only bits above 0x20, counts as pending.
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs. 0x20 is included in the 0x31, 0x32 and 0x34 masks, so it
            // refreshes every view and also reinstalls the click listeners.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int localFieldId, final int fieldId)
    {
        // The cases match the slot indices passed to updateLiveDataRegistration: 0 voucher, 1
        // redeem response, 2 key value.
        switch (localFieldId)
        {
            case 1:
            {
                final androidx.lifecycle.LiveData responseData = (androidx.lifecycle.LiveData) o;
                return this.onChangeResponseObservable(fieldId);
            }
            case 2:
            {
                final androidx.lifecycle.LiveData keyValueData = (androidx.lifecycle.LiveData) o;
                // Only fieldId 0 marks the key value dirty. Any other id falls through and reports
                // no change.
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 0:
            {
                final androidx.lifecycle.LiveData voucherData = (androidx.lifecycle.LiveData) o;
                return this.onChangeVoucherObservable(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o)
    {
        switch (variableId)
        {
            // Unknown ids return false so the caller can tell the variable was not taken.
            default:
            {
                return false;
            }
            // Id 6 is cast and acknowledged with true, but nothing is stored and no dirty bit is
            // set. A value of another type throws ClassCastException.
            case 6:
            {
                final GiftVouchers mVoucher = (GiftVouchers) o;
                return true;
            }
            case 10:
            {
                this.setViewModel((UrbanPointViewModel) o);
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(final UrbanPointViewModel mViewModel)
    {
        // The field is stored before the bit is set, so the rebind reads the new view model.
        this.mViewModel = mViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x10L;
        }
        // Id 10 is the same variable id that setVariable routes here.
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    public final boolean onChangeVoucherObservable(final int fieldId)
    {
        // A fieldId other than 0 is ignored, as in the other LiveData handlers.
        if (fieldId != 0)
        {
            return false;
        }
        synchronized (this)
        {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UrbanPointViewModel mViewModel = this.mViewModel;
        boolean notEmpty2 = false;
        String offerName;
        boolean notEmpty;
        String value;
        String confimationNumber;
        // 0x37 covers the voucher, response, key value, view model and everything bits. For
        // example, when only setViewModel ran, the flags are 0x10, which passes this test and each
        // of the 0x31, 0x32 and 0x34 tests, so all three sources are reread.
        if ((0x37L & dirtyFlags) != 0x0L)
        {
            // The voucher needs rereading when its own LiveData changed, the view model was
            // replaced, or everything was invalidated.
            final long voucherDirty = 0x31L & dirtyFlags;
            if (voucherDirty != 0x0L)
            {
                androidx.lifecycle.LiveData voucherData = null;
                if (mViewModel != null)
                {
                    voucherData = mViewModel.getPurchasedVoucher();
                }
                // Registers an observer on the current LiveData at slot 0 so that later value
                // changes reach onFieldChange with localFieldId 0. A null view model passes null
                // here.
                this.updateLiveDataRegistration(0, voucherData);
                PurchasedVoucher purchasedVoucher = null;
                if (voucherData != null)
                {
                    purchasedVoucher = (PurchasedVoucher) voucherData.getValue();
                }
                VoucherOfferDetail voucher = null;
                if (purchasedVoucher != null)
                {
                    voucher = purchasedVoucher.getVoucher();
                }
                offerName = null;
                if (voucher != null)
                {
                    offerName = voucher.getOfferName();
                }
                // A null voucher at any step leaves offerName null, which is then treated as
                // empty.
                notEmpty = CommonUtils.isNotEmpty(offerName);
                if (voucherDirty != 0x0L)
                {
                    if (notEmpty)
                    {
                        dirtyFlags |= 512L;
                    }
                    else
                    {
                        dirtyFlags |= 256L;
                    }
                }
            }
            else
            {
                notEmpty = false;
                offerName = null;
            }
            // For example, when the response LiveData emits, the flags are 0x2. Only this 0x32
            // block and the confirmation text run, and the offer name and key value views keep
            // their text.
            final long responseDirty = dirtyFlags & 0x32L;
            if (responseDirty != 0x0L)
            {
                androidx.lifecycle.LiveData responseData = null;
                if (mViewModel != null)
                {
                    responseData = (androidx.lifecycle.LiveData) mViewModel.getRedeemOfferResponse();
                }
                this.updateLiveDataRegistration(1, responseData);
                UpVoucherRedeemOfferResponse upVoucherRedeemOfferResponse = null;
                if (responseData != null)
                {
                    upVoucherRedeemOfferResponse = (UpVoucherRedeemOfferResponse) responseData.getValue();
                }
                confimationNumber = null;
                if (upVoucherRedeemOfferResponse != null)
                {
                    confimationNumber = upVoucherRedeemOfferResponse.getConfimationNumber();
                }
                notEmpty2 = CommonUtils.isNotEmpty(confimationNumber);
                if (responseDirty != 0x0L)
                {
                    if (notEmpty2)
                    {
                        dirtyFlags |= 128L;
                    }
                    else
                    {
                        dirtyFlags |= 64L;
                    }
                }
            }
            else
            {
                notEmpty2 = false;
                confimationNumber = null;
            }
            // The key value is passed to the view as read, with no empty check, so a null value
            // goes straight to setText.
            if ((dirtyFlags & 0x34L) != 0x0L)
            {
                androidx.lifecycle.LiveData keyValueData = null;
                if (mViewModel != null)
                {
                    keyValueData = mViewModel.getKeyValue();
                }
                this.updateLiveDataRegistration(2, keyValueData);
                CommonKeyValue commonKeyValue = null;
                if (keyValueData != null)
                {
                    commonKeyValue = (CommonKeyValue) keyValueData.getValue();
                }
                value = null;
                if (commonKeyValue != null)
                {
                    value = commonKeyValue.getValue();
                }
            }
            else
            {
                value = null;
            }
        }
        else
        {
            notEmpty = false;
            value = null;
            confimationNumber = null;
            offerName = null;
        }
        // Recomputed outside the block because the earlier local value exists only inside it.
        final long responseDirty = 0x32L & dirtyFlags;
        if (responseDirty != 0x0L)
        {
            if (!notEmpty2)
            {
                // An empty or missing confirmation number is shown as an empty string rather than
                // null.
                confimationNumber = "";
            }
        }
        else
        {
            // When the response is not dirty, this value is unused because the confirmation view
            // is not touched.
            confimationNumber = null;
        }
        final long voucherDirty = dirtyFlags & 0x31L;
        String offerNameText = null;
        if (voucherDirty != 0x0L)
        {
            if (notEmpty)
            {
                offerNameText = offerName;
            }
            else
            {
                // An offer name that CommonUtils.isNotEmpty rejects is shown as an empty string.
                offerNameText = "";
            }
        }
        // Click listeners are installed only on a full invalidation, which the constructor
        // guarantees on the first pass.
        if ((0x20L & dirtyFlags) != 0x0L)
        {
            UiBindingHelper.setDebouncedClickListener(this.imgClose, this.offerClickListener);
            UiBindingHelper.setDebouncedClickListener(this.tvDone, this.confirmClickListener);
        }
        // Each view is written only when its own mask matched, so unrelated LiveData changes do
        // not reset its text.
        if (responseDirty != 0x0L)
        {
            TextViewBindingAdapter.setText(this.tvConfirmationNumber, confimationNumber);
        }
        if (voucherDirty != 0x0L)
        {
            TextViewBindingAdapter.setText(this.tvOfferName, offerNameText);
        }
        if ((dirtyFlags & 0x34L) != 0x0L)
        {
            TextViewBindingAdapter.setText(this.tvKeyValue, value);
        }
    }

    /**
     * Called from onFieldChange for slot 1. It marks the confirmation number dirty only for
     * fieldId 0.
     */
    public final boolean onChangeResponseObservable(final int fieldId)
    {
        if (fieldId != 0)
        {
            return false;
        }
        synchronized (this)
        {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }
}
