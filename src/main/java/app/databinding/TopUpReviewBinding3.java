package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup2.SchedulePayData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;

public final class TopUpReviewBinding3 extends ScheduleListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_top_up_review_header, 3);
        sViewsWithIds.put(R.id.cl_top_up_review, 4);
        sViewsWithIds.put(R.id.iv_top_up_card, 5);
        sViewsWithIds.put(R.id.tv_top_up_edit, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.top_up_review_recyclerView, 8);
        sViewsWithIds.put(R.id.btn_top_up_make_transfer, 9);
    }

    /**
     * Bit 1 is a change in the observed status data, bit 2 a new view model, and bit 4 the full
     * rebind from invalidateAll(). The mask 7 covers all three.
     */
    public long mDirtyFlags;

    public TopUpReviewBinding3(Object dataBindingComponent, final View root, final AppCompatButton btnTopUpMakeTransfer,
                               final RecyclerView inputView, final TextView supportEnquiry,
                               final TextView tvSupport, final TextView tvTopUpSubtitle, final TextView tvTopUpEdit) {

        super(dataBindingComponent, root, btnTopUpMakeTransfer, inputView, supportEnquiry, tvSupport, tvTopUpSubtitle, tvTopUpEdit);
    }

    // Field change callback for the observed status data
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is the status data passed to updateLiveDataRegistration(0, ...) in the bind pass. Only fieldId 0
        // marks it dirty; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0: {
                LiveData mStatusData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SchedulePayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 10 is the same id that l() accepts for the view model.
        notifyPropertyChanged(10);
        requestRebind();
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the bindings and clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a flag set concurrently lands either in this
        // pass or in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchedulePayViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 7L;
        String subtitle = null;
        String footer;

        if (changedFlags != 0L) {
            LiveData statusData = null;
            if (viewModel != null) {
                // read viewModel.statusData
                statusData = viewModel.getStatusData();
            }
            boolean isHalaTopUp = false;
            updateLiveDataRegistration(0, statusData);

            SchedulePayData schedulePayData = null;
            String valueBillerId = null;

            if (statusData != null) {
                // read viewModel.statusData.getValue()
                schedulePayData = (SchedulePayData) statusData.getValue();
            }
            if (schedulePayData != null) {
                // read viewModel.statusData.getValue().getBillerId()
                valueBillerId = schedulePayData.getBillerId();
            }
            // The match is exact and case-sensitive. A missing view model, status value or biller
            // id falls through to false and picks the default strings.
            if (valueBillerId != null) {
                isHalaTopUp = valueBillerId.equals("HALA_TOPUP");
            }

            if (changedFlags != 0L) {
                if (isHalaTopUp) {
                    dirtyFlags |= 80L;
                } else {
                    dirtyFlags |= 40L;
                }
            }

            // Example: biller id "HALA_TOPUP" picks txt_hala_top_up and the hala subtitle. Any
            // other id picks shahry_bill_payment and review_payment_recurring.
            footer = footerText.getResources()
                    .getString(isHalaTopUp ? R.string.txt_hala_top_up : R.string.shahry_bill_payment);
            subtitle = subtitleText.getResources()
                    .getString(isHalaTopUp ? R.string.txt_review_recurring_payment_hala_top_up : R.string.review_payment_recurring);
        } else {
            // Null only when no bit in 7 is set. In that case the block below is skipped too, so
            // the null never reaches the views.
            footer = null;
        }
        if ((dirtyFlags & 7L) != 0) {
            // Update view values
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(footerText, footer);
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    // Variable setter; id 10 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {

            setViewModel((SchedulePayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
