/*
 * Binds the top-up review screen to TopUpRevampViewModel, observing three LiveData values and
 * pushing them into the title, payment detail and status views. Field-change callbacks,
 * setViewModel and invalidateAll only set dirty bits and request a rebind. executeBindings takes
 * and clears the bits under the lock. It re-reads and re-registers each LiveData whose own bit,
 * the view-model bit or the full-rebind bit is set, then writes only those views. The status
 * string feeds four views at once through UiBindingHelper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

/**
 * Binds the top-up review screen to TopUpRevampViewModel. The dirty bits are 1 for title, 2 for
 * paymentDetail and 4 for status, which are registration indexes 0 to 2. Bit 8 means the view
 * model was replaced and bit 16 means a full rebind.
 */
public final class TopUpBinding3 extends TopUpReviewBinding {
    /**
     * Layout ids for slots 7 to 20, located by id; the constructor keeps only some of these slots.
     */
    public static final SparseIntArray topUpIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        topUpIdMap.put(R.id.ll_top_up_card, 7);
        topUpIdMap.put(R.id.cv_transfer_information, 8);
        topUpIdMap.put(R.id.iv_ooredoo_money, 9);
        topUpIdMap.put(R.id.transfer_status_divider_card_one, 10);
        topUpIdMap.put(R.id.top_up_card_recyclerView, 11);
        topUpIdMap.put(R.id.ll_top_up_share, 12);
        topUpIdMap.put(R.id.iv_btn_share, 13);
        topUpIdMap.put(R.id.tv_share_lbl, 14);
        topUpIdMap.put(R.id.ll_top_up_set_pay, 15);
        topUpIdMap.put(R.id.iv_btn_auto_pay_top_up, 16);
        topUpIdMap.put(R.id.tv_auto_pay_top_up_lbl, 17);
        topUpIdMap.put(R.id.ll_top_up_set_pay_share, 18);
        topUpIdMap.put(R.id.iv_btn_share_end, 19);
        topUpIdMap.put(R.id.tv_share_lbl_end, 20);
    }

    public TopUpBinding3(View view) {
        // 21 slots: 0 to 6 are tagged views and 7 to 20 come from the id map.
        this(view, ViewDataBinding.mapBindings(view, 21, null, topUpIdMap));
    }

    private TopUpBinding3(View view, Object[] bindings) {
        // Slots 1 to 6 hold the status icon and the text views; 11, 12, 15 and 18 are the list and
        // action layouts found by id.
        super(null, view, (ImageView) bindings[1], (LinearLayout) bindings[15], (LinearLayout) bindings[18], (LinearLayout) bindings[12], (RecyclerView) bindings[11], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.statusIcon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.paymentDetailText.setTag(null);
        this.titleText.setTag(null);
        this.statusLabel.setTag(null);
        this.statusTitle.setTag(null);
        this.statusDescription.setTag(null);
        setRootTag(view);
        // Sets bit 16, so the first pass binds all three values.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // localFieldId is the registration index given to updateLiveDataRegistration, so 0, 1 and
        // 2 map to bits 1, 2 and 4. Only fieldId 0, a whole-value change, marks the binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeObservableField0(fieldId);
            case 1:
                return onChangeObservableField1(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (10 == variableId) {
            setViewModel((TopUpRevampViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean onChangeObservableField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeObservableField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TopUpRevampViewModel topUpViewModel) {
        this.mViewModel = topUpViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model makes all three values be read
            // again and registered against it.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        String paymentDetail;
        String status;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing together means changes posted during this pass set bits for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        TopUpRevampViewModel topUpViewModel = this.mViewModel;
        // 31 is the union of all five bits; when none is set, every value stays null and no view
        // is touched.
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16, 8 and 1, so the title is rebuilt on a full rebind, a new view model or a
            // title change. For example, flags of 2 skip this block and leave titleText as it is.
            if ((dirtyFlags & 25) != 0) {
                // The observed LiveData is the value currently held by title, not title itself;
                // with no view model, null is registered and the old observer is removed.
                androidx.lifecycle.LiveData titleData = topUpViewModel != null ? (androidx.lifecycle.LiveData) topUpViewModel.title.getValue() : null;
                updateLiveDataRegistration(0, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 26) != 0) {
                // Unlike title, paymentDetail is itself the observed LiveData.
                androidx.lifecycle.LiveData paymentDetailData = topUpViewModel != null ? topUpViewModel.paymentDetail : null;
                updateLiveDataRegistration(1, paymentDetailData);
                paymentDetail = paymentDetailData != null ? (String) paymentDetailData.getValue() : null;
            } else {
                paymentDetail = null;
            }
            if ((dirtyFlags & 28) != 0) {
                androidx.lifecycle.LiveData statusData = topUpViewModel != null ? topUpViewModel.status : null;
                updateLiveDataRegistration(2, statusData);
                status = statusData != null ? (String) statusData.getValue() : null;
            } else {
                status = null;
            }
        } else {
            status = null;
            title = null;
            paymentDetail = null;
        }
        // 28 adds bit 4; the status drives the icon, badge, title and description together, so all
        // four change in the same pass.
        if ((28 & dirtyFlags) != 0) {
            UiBindingHelper.setStatusIcon(this.statusIcon, status);
            UiBindingHelper.setStatusBadge(this.statusLabel, status);
            UiBindingHelper.setTransactionStatusText(this.statusTitle, status, "topup", null);
            UiBindingHelper.setStatusDescription(this.statusDescription, status, "topup", null);
        }
        if ((26 & dirtyFlags) != 0) {
            // 26 adds bit 2; the payment detail text is set through UiBindingHelper rather than as
            // plain text.
            UiBindingHelper.setServiceTypeText(this.paymentDetailText, paymentDetail);
        }
        // The three write blocks use separate masks and do not depend on each other's results.
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
