/*
 * Binds the other-merchants review screen, where two LiveData values from the view model fill the
 * subtitle and footer texts. Any change sets bits in dirtyFlags and requestRebind schedules a
 * pass. executeBindings takes and clears the bits under the lock, then reads and re-registers only
 * the LiveData whose bits are set. The LiveData observers report back through onFieldChange, which
 * sets the matching bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;

public final class OtherMerchantsReviewBinding extends OtherMerchantsBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 is the title LiveData, 2 the currency LiveData, 4 a new view model and 8 a full
     * invalidate.
     */
    public long dirtyFlags;

    static {
        // Maps each view id to its slot, 3 to 9, in the mapped views array.
        viewIds.put(R.id.ll_other_merchants_review_header, 0x3);
        viewIds.put(R.id.cl_other_merchants_review, 0x4);
        viewIds.put(R.id.iv_other_merchants_card, 0x5);
        viewIds.put(R.id.tv_other_merchants_edit, 0x6);
        viewIds.put(R.id.view, 0x7);
        viewIds.put(R.id.other_merchants_review_recyclerView, 0x8);
        viewIds.put(R.id.btn_other_merchants_make_transfer, 0x9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass.
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitle = null;
        String footer = null;
        OtherMerchantsViewModel vm = viewModel;

        if ((flags & 0xFL) != 0L) {
            // 0xD is bits 1, 4 and 8. The title is re-read on its own change, on a new view model
            // or on a full invalidate, but not on a currency change.
            if ((flags & 0xDL) != 0L) {
                androidx.lifecycle.LiveData otpState = null;
                if (vm != null) {
                    otpState = vm.getReviewTitleLiveData();
                }
                // Registering at slot 0 moves the observer to the current LiveData. With no view
                // model, the null drops the earlier registration and the subtitle becomes null.
                updateLiveDataRegistration(0x0, otpState);

                if (otpState != null) {
                    subtitle = (String) otpState.getValue();
                }
            }

            // 0xE is bits 2, 4 and 8, so a title-only change (bit 1) skips the currency read and
            // leaves the footer as it is.
            if ((flags & 0xEL) != 0L) {
                androidx.lifecycle.LiveData liveDataVal = null;
                if (vm != null) {
                    liveDataVal = vm.getSelectedCurrencyLiveData();
                }
                updateLiveDataRegistration(0x1, liveDataVal);

                if (liveDataVal != null) {
                    footer = (String) liveDataVal.getValue();
                }
            }
        }

        if ((flags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }

        if ((flags & 0xEL) != 0) {
            TextViewBindingAdapter.setText(footerText, footer);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title, 1 for the
        // currency. A true return lets the framework schedule a rebind.
        switch (localFieldId) {
            case 0x0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                return onLiveDataChange(fieldId);
            }
            case 0x1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(OtherMerchantsViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0xa);
        requestRebind();
    }

    /**
     * Example: the title LiveData emits, this sets bit 1, and in the next pass 1 & 0xD is nonzero
     * while 1 & 0xE is zero, so only the subtitle is rewritten.
     */
    public final boolean onLiveDataChange(int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0x0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (10 == variableId) {
            setViewModel((OtherMerchantsViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public OtherMerchantsReviewBinding(Object component, View root, AppCompatButton button,
                                       RecyclerView rv, TextView tv, TextView tv2, TextView tv3) {
        super(component, root, button, rv, tv, tv2, tv3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }
}
