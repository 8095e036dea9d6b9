/*
 * Binds the voucher subscription status screen to VoucherSubscriptionViewModel, observing four
 * LiveData: a status, whether the status layout is visible, a message and a voucher code. Bits 1,
 * 2, 4 and 8 mark changes of those at registration indexes 0 to 3, bit 16 a replaced view model
 * and bit 32 a full rebind; each value's mask is its own bit plus 16 and 32. Callbacks only set
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, re-reads
 * and re-registers each affected value, and updates the matching views, including two visibility
 * decisions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionViewModel;

public final class VoucherSubscriptionBinding extends StarzPlayVoucherStatusBinding {

    /**
     * Layout ids for slots 9 to 18, located by mapBindings.
     */
    public static final SparseIntArray voucherIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * A constraint group whose visibility applies to all the views it references; those views are
     * hidden together when the voucher code is empty.
     */
    public final Group transferStatusGroup;

    static {
        voucherIdMap.put(R.id.ll_voucher_subscription, 9);
        voucherIdMap.put(R.id.cv_transfer_information, 10);
        voucherIdMap.put(R.id.iv_ooredoo_money, 11);
        voucherIdMap.put(R.id.tv_beneficiary_name, 12);
        voucherIdMap.put(R.id.transfer_status_divider_card_one, 13);
        voucherIdMap.put(R.id.rv_voucher_subscription_status, 14);
        voucherIdMap.put(R.id.divider_voucher_code, 15);
        voucherIdMap.put(R.id.tv_voucher_code_lbl, 16);
        voucherIdMap.put(R.id.iv_btn_share, 17);
        voucherIdMap.put(R.id.tv_share_lbl, 18);
    }

    public VoucherSubscriptionBinding(View view) {
        // 19 slots: 0 to 8 are tagged views and 9 to 18 come from the id map.
        this(view, ViewDataBinding.mapBindings(view, 19, null, voucherIdMap));
    }

    private VoucherSubscriptionBinding(View view, Object[] bindings) {
        // Slot 14, found by id, is the list passed to the base class, and the last argument is
        // null.
        super(view, (ImageView) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[14], null);
        this.statusIcon.setTag(null);
        this.statusLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // The group is kept here because the base class constructor is not given it.
        this.transferStatusGroup = (Group) bindings[4];
        this.transferStatusGroup.setTag(null);
        this.statusTitle.setTag(null);
        this.statusDescription.setTag(null);
        this.voucherCodeText.setTag(null);
        this.messageText.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // localFieldId is the registration index used in executeBindings, mapping 0 to 3 onto bits
        // 1, 2, 4 and 8; only fieldId 0 marks the binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeObservableField0(fieldId);
            case 1:
                return onChangeObservableField1(fieldId);
            case 2:
                return onChangeObservableField2(fieldId);
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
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
            setViewModel((VoucherSubscriptionViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so a full rebind refreshes all four values.
            this.mDirtyFlags = 32L;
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

    public final boolean onChangeObservableField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(VoucherSubscriptionViewModel voucherSubscriptionViewModel) {
        this.viewModel = voucherSubscriptionViewModel;
        synchronized (this) {
            // Bit 16 is in every mask, so all four LiveData are read again and registered against
            // the new view model.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int layoutVisibility;
        int groupVisibility;
        String status;
        String message;
        String voucherCode;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear happen under one lock, so changes that arrive during this pass set
            // bits for the next one.
            this.mDirtyFlags = 0L;
        }
        VoucherSubscriptionViewModel voucherSubscriptionViewModel = this.viewModel;
        // 63 joins the six bits; when none is set, every value keeps its default and no view is
        // written.
        if ((63 & dirtyFlags) != 0) {
            // 49 is 32, 16 and 1, so the status is re-read on its own change, a new view model or
            // a full rebind.
            if ((dirtyFlags & 49) != 0) {
                androidx.lifecycle.LiveData statusData = voucherSubscriptionViewModel != null ? voucherSubscriptionViewModel.status : null;
                updateLiveDataRegistration(0, statusData);
                status = statusData != null ? (String) statusData.getValue() : null;
            } else {
                status = null;
            }
            if ((50 & dirtyFlags) != 0) {
                androidx.lifecycle.LiveData visibleData = voucherSubscriptionViewModel != null ? voucherSubscriptionViewModel.statusLayoutVisible : null;
                updateLiveDataRegistration(1, visibleData);
                // safeUnbox turns a missing view model, value or Boolean into false. So true gives
                // VISIBLE, and false or null gives GONE.
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
                // Bits above the observable flags record which branch of the conditional was taken
                if ((50 & dirtyFlags) != 0) {
                    dirtyFlags = visible ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                layoutVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // The 0 default equals View.VISIBLE but is never applied, because statusLayout is
                // set only under the same mask.
                layoutVisibility = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                androidx.lifecycle.LiveData messageData = voucherSubscriptionViewModel != null ? voucherSubscriptionViewModel.message : null;
                updateLiveDataRegistration(2, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
            } else {
                message = null;
            }
            if ((dirtyFlags & 56) != 0) {
                androidx.lifecycle.LiveData voucherCodeData = voucherSubscriptionViewModel != null ? voucherSubscriptionViewModel.voucherCode : null;
                updateLiveDataRegistration(3, voucherCodeData);
                voucherCode = voucherCodeData != null ? (String) voucherCodeData.getValue() : null;
                // Only an empty string counts as empty; a null code gives false, so the group
                // stays visible with empty text.
                boolean equals = voucherCode != null ? voucherCode.equals("") : false;
                if ((56 & dirtyFlags) != 0) {
                    dirtyFlags = equals ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                // An empty code hides the group; null or any non-empty code shows it.
                groupVisibility = equals ? View.GONE : View.VISIBLE;
            } else {
                voucherCode = null;
                groupVisibility = 0;
            }
        } else {
            voucherCode = null;
            status = null;
            message = null;
            groupVisibility = 0;
            layoutVisibility = 0;
        }
        // The status string drives the icon, title, description and badge together, and the three
        // text helpers get the same key.
        if ((dirtyFlags & 49) != 0) {
            UiBindingHelper.setStatusIcon(this.statusIcon, status);
            UiBindingHelper.setTransactionStatusText(this.statusTitle, status, "starzplay", null);
            UiBindingHelper.setStatusDescription(this.statusDescription, status, "starzplay", null);
            UiBindingHelper.setStatusBadge(this.statusLabel, status);
        }
        if ((50 & dirtyFlags) != 0) {
            this.statusLayout.setVisibility(layoutVisibility);
        }
        // Group visibility and the code text share mask 56, so they always change in the same
        // pass.
        if ((56 & dirtyFlags) != 0) {
            this.transferStatusGroup.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.voucherCodeText, voucherCode);
        }
        // 52 covers bit 4, the message, together with the view-model and full-rebind bits.
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
