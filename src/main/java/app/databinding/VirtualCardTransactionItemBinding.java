/*
 * Binds one transaction row to a VirtualCardTransactionDetail, set as variable 6. executeBindings
 * fills an icon, an amount title with its colour, a date text and a description text, and the
 * icon, prefix and colour depend on whether the detail's dc value equals "D". The row reads plain
 * getters and registers no LiveData, so it rebinds only when setVariable or invalidateAll sets a
 * bit. The root layout gets mCallback1, built with this binding as its ItemClickCallback, and
 * onItemClick forwards the clicked view and the row's adapter position to the listener held by the
 * detail.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.contract.ItemClickCallback;
import app.dispatch.CameraFragmentUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.VirtualCardTransactionDetail;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class VirtualCardTransactionItemBinding extends BaseItemBinding implements ItemClickCallback {

    /**
     * Maps tv_txn_amount_currency to slot 5, which is why the constructor asks mapBindings for 6
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_txn_amount_currency, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created in the constructor with this binding as its callback, and attached to the root
     * layout only on a full refresh.
     */
    @Nullable
    public final ClickCallback mCallback1;
    /**
     * The row's views under their generated names (the base's slots: the dc icon, then the texts in
     * the generator's name order) and the row's transaction, set as variable 6.
     */
    public final View mboundView1;
    public final TextView tvTxnTitle;
    public final TextView tvTxnTypeDate;
    public final TextView tvVirtualCardStatus;
    /**
     * Typed Object, but it only ever holds a VirtualCardTransactionDetail or null, since
     * setVariable casts before storing and both readers cast back.
     */
    public Object mViewModel;

    public VirtualCardTransactionItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    /**
     * The base class receives the icon from slot 1 and the texts from slots 4, 3 and 2. The fields
     * below are then read back from the base, which types two of them more loosely; that is why
     * they are cast to TextView.
     */
    private VirtualCardTransactionItemBinding(View root, Object[] bindings) {
        super(null, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView1 = imageView;
        this.tvTxnTitle = titleView;
        this.tvTxnTypeDate = (TextView) subtitleView;
        this.tvVirtualCardStatus = (TextView) extraView;
        this.mboundView1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTxnTitle.setTag(null);
        this.tvTxnTypeDate.setTag(null);
        this.tvVirtualCardStatus.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a callback to attach.
        mCallback1 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit: it recomputes the row and also reattaches the click
                // listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted. The value is cast to VirtualCardTransactionDetail, so another
        // type throws ClassCastException, while null clears the row.
        if (6 == variableId) {
            this.mViewModel = (qa.ooredoo.omm.data.model.responsemodel.VirtualCardTransactionDetail) variable;
            synchronized(this) {
                // 0x1 recomputes the texts, icon and colour but not the click listener. The
                // listener does not need redoing because onItemClick reads mViewModel at click
                // time.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        // No observables are registered, so changes made inside the detail after binding show only
        // once setVariable is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during the pass
        // requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUseCaseDesc = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelTxnDateDomesticTransfer = null;
        boolean viewModelDcEquals = false;
        qa.ooredoo.omm.data.model.responsemodel.VirtualCardTransactionDetail viewModel = (VirtualCardTransactionDetail) mViewModel;
        java.lang.String viewModelDc = null;
        java.lang.String concatStringsViewModelAmountViewModelDcEqualsDAmountWithGrouping = null;
        Drawable viewModelDcEqualsDMboundView1IcTransferDarkMboundView1IcCashInBlack = null;
        int viewModelDcEqualsDTvTxnTitleAndroidColorDarkTvTxnTitleAndroidColorFernGreen = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail leaves all four strings null, and its dc counts as not "D".
                if (viewModel != null) {
                    // read viewModel.useCaseDesc
                    viewModelUseCaseDesc = viewModel.getUseCaseDesc();
                    // read viewModel.txnDate
                    viewModelTxnDateDomesticTransfer = viewModel.getTxnDate();
                    // read viewModel.dc
                    viewModelDc = viewModel.getDc();
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }


                // read ((viewModel.dc) == ("D"))
                viewModelDcEquals = ((viewModelDc) != null) ? (viewModelDc.equals("D")) : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDcEquals) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read CommonUtils.formatAmountWithGrouping(String.valueOf(viewModel.amount))
                concatStringsViewModelAmountViewModelDcEqualsDAmountWithGrouping = CameraFragmentUtilsKt.concatStrings(((viewModelDcEquals) ? "- " : ""), CommonUtils.formatAmountWithGrouping(String.valueOf(viewModelAmount)));
                // For dc "D", the title is "- " followed by the grouped amount, coloured dark,
                // with ic_transfer_dark. Any other dc, null included, gives no prefix, fern_green
                // and ic_cash_in_black.
                viewModelDcEqualsDMboundView1IcTransferDarkMboundView1IcCashInBlack = UiBindingHelper.getDrawableCompat(mboundView1.getContext(), (viewModelDcEquals) ? R.drawable.ic_transfer_dark : R.drawable.ic_cash_in_black);
                viewModelDcEqualsDTvTxnTitleAndroidColorDarkTvTxnTitleAndroidColorFernGreen = ViewDataBinding.getColorFromResource(tvTxnTitle, (viewModelDcEquals) ? R.color.dark : R.color.fern_green);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ((ImageView) this.mboundView1).setImageDrawable(viewModelDcEqualsDMboundView1IcTransferDarkMboundView1IcCashInBlack);
            TextViewBindingAdapter.setText(this.tvTxnTitle, concatStringsViewModelAmountViewModelDcEqualsDAmountWithGrouping);
            this.tvTxnTitle.setTextColor(viewModelDcEqualsDTvTxnTitleAndroidColorDarkTvTxnTitleAndroidColorFernGreen);
            TextViewBindingAdapter.setText(this.tvTxnTypeDate, viewModelTxnDateDomesticTransfer);
            TextViewBindingAdapter.setText(this.tvVirtualCardStatus, viewModelUseCaseDesc);
        }
        // Only a full refresh attaches the debounced click listener, so it is set after
        // construction and again only on invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.mboundView0, this.mCallback1);
        }
    }

    /**
     * Reads the row's current detail and its listener at click time, and ignores the click if
     * either is null. sourceId is not checked, so every source reaches the same listener.
     */
    @Override
    public final void onItemClick(android.view.View callbackArg_0, int sourceId) {
        qa.ooredoo.omm.data.model.responsemodel.VirtualCardTransactionDetail viewModel = (VirtualCardTransactionDetail) mViewModel;
        if (viewModel != null) {
            qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener viewModelOnListItemViewClickListener = viewModel.getOnListItemViewClickListener();
            if (viewModelOnListItemViewClickListener != null) {
                viewModelOnListItemViewClickListener.onPositionClick(callbackArg_0, viewModel.getAdapterPosition());
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
