/*
 * Binds the international top-up review screen's title, the visibility of the info text and the
 * pay-from text. setViewModel stores the view model and sets dirty bit 1, and invalidateAll sets
 * the flags to 2; each then requests a rebind. executeBindings refreshes the title only on bit 2,
 * using the schedule state from CommonUtils. Either bit refreshes the other two views from the
 * static TopUpStateHolder.ituModel, which is read only when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.UiBindingHelper;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;
import app.topup2.SchedulePayData;
import app.topup.ItuModel;
import app.topup.TopUpStateHolder;
import app.util.CommonUtils;

public final class ItuReviewBindingImpl extends InternationalTopupBinding3 {
    /**
     * Maps layout view ids to binding slot indexes 4 through 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the view model was set and bit 2 means a full invalidation. executeBindings
     * clears the flags at its start.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ll_itu_review_header, 4);
        sViewsWithIds.put(R.id.cl_itu_review, 5);
        sViewsWithIds.put(R.id.iv_itu_card, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.itu_review_recyclerView, 8);
        sViewsWithIds.put(R.id.btn_itu_make_transfer, 9);
    }

    public ItuReviewBindingImpl(Object bindingComponent, View root, AppCompatButton btnItuMakeTransfer, RecyclerView ituReviewRecyclerView,
            TextView tvReviewInfo, TextView tvReviewTitle, TextView tvPayFroms) {
        super(bindingComponent, root, btnItuMakeTransfer, ituReviewRecyclerView, tvReviewInfo, tvReviewTitle, tvPayFroms);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, and a value of any other type makes the cast throw. Other ids
        // return false without changing state.
        if (10 == variableId) {
            this.setViewModel((InternationalTopUpViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(InternationalTopUpViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InternationalTopUpViewModel viewModel = this.viewModel;
        String reviewTitle = null;
        String type = null;
        ItuModel ituModel = null;
        long dirtyFlags1 = dirtyFlags & 2L;

        // The title follows the static CommonUtils.isScheduleMode, so a later change to it shows
        // only after invalidateAll() runs again.
        if (dirtyFlags1 != 0L) {
            // This block runs only on bit 2. For example, flags 1 from a setViewModel call alone
            // skip it and leave the title as it was.
            boolean scheduleMode = CommonUtils.INSTANCE.isScheduleFlow();
            if (dirtyFlags1 != 0L) {
                if (scheduleMode) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Uses the schedule review title while in the schedule flow and the top-up details
            // title otherwise.
            reviewTitle = this.tvReviewTitle.getResources().getString(scheduleMode ? R.string.txt_schedule_review_title : R.string.txt_review_top_up_details);
        }

        long dirtyFlags2 = dirtyFlags & 3L;

        int text1 = 0;
        boolean isRecentBeneficiary = false;
        boolean isScheduleForLater = false;

        if (dirtyFlags2 != 0L) {
            ItuModel ituVMModel = null;
            if (viewModel != null) {
                // The model comes from the static holder, not from the view model. The view model
                // only gates the read, so with no view model set, ituModel stays null.
                ituVMModel = TopUpStateHolder.ituModel;
            }
            ituModel = ituVMModel;

            // With a null model, type stays null and isRecentBeneficiary stays false, so the info
            // text ends up visible.
            if (ituModel != null) {
                type = ituModel.getInternationalTopUpType();
                isRecentBeneficiary = ituModel.isRecentBenfFlow();
            }

            if ((dirtyFlags2 != 0L)) {
                if (isRecentBeneficiary) {
                    // Bit 0x40 marks the non-recent-beneficiary branch, and only that branch reads
                    // the schedule data below.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0L) {
            if (ituModel != null) {
                SchedulePayData schedulePayData = ituModel.getSchedulePayData();
                if (schedulePayData != null) {
                    isScheduleForLater = schedulePayData.isScheduleAfterTxn();
                }
            }
        }

        if ((dirtyFlags2 != 0L)) {
            // The view is also hidden in the recent beneficiary flow
            if (isRecentBeneficiary) {
                isScheduleForLater = true;
            }

            if ((dirtyFlags2 != 0L)) {
                if (isScheduleForLater) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Worked cases: a recent beneficiary gives GONE. A non-recent flow with
            // isScheduleAfterTxn true gives GONE. A non-recent flow with no schedule data gives
            // VISIBLE.
            text1 = (isScheduleForLater) ? View.GONE : View.VISIBLE;
        }

        // Runs on either bit, so setViewModel alone refreshes the visibility and the pay-from
        // text; type may be null here.
        if ((3 & dirtyFlags) != 0L) {
            this.tvReviewInfo.setVisibility(text1);
            UiBindingHelper.setServiceTypeText(this.tvPayFroms, type);
        }

        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.tvReviewTitle, reviewTitle);
        }
    }
}
