/*
 * Shows or hides the recent-payments group depending on whether the presenter's recent-payments
 * response holds any transactions. The presenter's recentPayments yields a LiveData that
 * executeBindings registers as local field 0; each emission sets bit 0x1 through onFieldChange and
 * triggers a rebind that recounts the transaction list. Bit 0x2 marks a new presenter and 0x4 a
 * full invalidation, and all three lead to the same visibility update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentsResponse;
import qa.ooredoo.omm.data.model.responsemodel.RecentMerchant;
import qa.ooredoo.omm.ui.payments.PaymentsPresenter;

public final class RecentPaymentsBinding extends PaymentsBinding {
    /**
     * Lists ids of views that take part in no expression, each with its slot index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvPayments, 3);
        sViewsWithIds.put(R.id.tvRecentPaymentLbl, 4);
        sViewsWithIds.put(R.id.rvRecentOptions, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.rv_options, 7);
    }

    public RecentPaymentsBinding(Object bindingComponent, View root, Group recentGroup, RecyclerView recentOptionsList,
            RecyclerView optionsList) {
        // No invalidateAll here, so the flags stay 0 and no bind is pending until the presenter is
        // set or invalidateAll is called.
        super(bindingComponent, root, recentGroup, recentOptionsList, optionsList);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; 0x4 alone still passes the 0x7 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 10 carries the presenter; any other id is refused with false.
        if (10 == variableId) {
            setViewModel((PaymentsPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PaymentsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Only the recent-payments LiveData is registered, as local field 0.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData recentPayments = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Marks the LiveData change and reports true so a rebind is requested.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentsPresenter viewModel = this.viewModel;
        long bindFlags = dirtyFlags & 0x7L;
        // Zero is View.VISIBLE, kept when the list has items.
        int recentGroupVisibility = 0;

        if (bindFlags != 0L) {
            List<RecentMerchant> viewModelRecentPaymentsGetValueGetTxnsLst = null;
            androidx.lifecycle.LiveData viewModelRecentPayments;
            if (viewModel != null) {
                viewModelRecentPayments = (androidx.lifecycle.LiveData) viewModel.recentPayments.getValue();
            } else {
                viewModelRecentPayments = null;
            }
            // Registering again on each bind follows a replaced presenter; a null value drops the
            // old observation.
            updateLiveDataRegistration(0, viewModelRecentPayments);
            GetRecentPaymentsResponse viewModelRecentPaymentsGetValue;
            if (viewModelRecentPayments != null) {
                viewModelRecentPaymentsGetValue = (GetRecentPaymentsResponse) viewModelRecentPayments.getValue();
            } else {
                viewModelRecentPaymentsGetValue = null;
            }
            if (viewModelRecentPaymentsGetValue != null) {
                viewModelRecentPaymentsGetValueGetTxnsLst = viewModelRecentPaymentsGetValue.getTxnsLst();
            }
            // A null list counts as size 0: three transactions give 3 > 0 and the group stays
            // visible, while a null response or an empty list hides it.
            boolean hasRecentPayments = (viewModelRecentPaymentsGetValueGetTxnsLst != null
                    ? viewModelRecentPaymentsGetValueGetTxnsLst.size() : 0) > 0;
            if (bindFlags != 0L) {
                dirtyFlags |= hasRecentPayments ? 0x10L : 0x8L;
            }
            if (!hasRecentPayments) {
                recentGroupVisibility = View.GONE;
            }
        }
        // The same test as bindFlags, because the bits ORed in above lie outside 0x7.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.recentGroup.setVisibility(recentGroupVisibility);
        }
    }
}
