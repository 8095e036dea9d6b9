/*
 * Binds the schedule-pay amount screen to a SchedulePayViewModel through four LiveData sources:
 * status data, loading state, error state and amount state. Each source has its own dirty bit
 * (0x1, 0x2, 0x4, 0x8), set by onFieldChange when that LiveData reports a change; setViewModel
 * sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the flags, re-registers
 * and reads only the sources whose mask matches, and writes each view group only when that same
 * mask matches. The status data's biller id decides the title text and whether the close button,
 * group and summary label are visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup2.SchedulePayData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Binding for the top-up amount screen.
 */
public final class TopUpAmountBinding extends SchedulePayBinding {

    /**
     * Maps view ids to array slots 8 to 22; slots 0 to 7 are filled from binding tags in the
     * layout.
     */
    public static final SparseIntArray sViewIndices = new SparseIntArray();
    static {
        sViewIndices.put(R.id.til_enter_amount, 8);
        sViewIndices.put(R.id.et_enter_amount, 9);
        sViewIndices.put(R.id.iv_country_flag, 10);
        sViewIndices.put(R.id.tv_country, 11);
        sViewIndices.put(R.id.tv_top_up_amount_error, 12);
        sViewIndices.put(R.id.top_up_amount_divider_line, 13);
        sViewIndices.put(R.id.tv_top_up_minimum_lbl, 14);
        sViewIndices.put(R.id.tv_top_up_min_currency, 15);
        sViewIndices.put(R.id.tv_top_up_maximum_lbl, 16);
        sViewIndices.put(R.id.tv_top_up_max_currency, 17);
        sViewIndices.put(R.id.ll_current_balance, 18);
        sViewIndices.put(R.id.tv_current_balance_label, 19);
        sViewIndices.put(R.id.btn_next, 20);
        sViewIndices.put(R.id.btn_progress, 21);
        sViewIndices.put(R.id.guideline_bottom, 22);
    }

    /**
     * Bits: 0x1 status, 0x2 loading, 0x4 error, 0x8 amount, 0x10 view model set, 0x20 full
     * invalidation; -1 keeps the binding pending until the constructor's invalidateAll sets 32.
     */
    public long mDirtyFlags = -1L;
    /**
     * The one tagged view kept by this class itself; its visibility follows the biller id together
     * with the close button and summary label.
     */
    public final Group group;

    public TopUpAmountBinding(View root) {
        // mapBindings fills 23 slots: slot 0 is the root ConstraintLayout, slots 1 to 7 are tagged
        // views, and the rest are found by id through sViewIndices.
        this(root, ViewDataBinding.mapBindings(root, 23, null, sViewIndices));
    }

    // Receives the views of the layout, mapped once
    private TopUpAmountBinding(View root, Object[] bindings) {
        super(null, root, (FloatingActionButton) bindings[20],
                (EnterAmountEditText) bindings[9],
                (ImageButton) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        // Type checks of the mapped views that are not kept
        ProgressBar progressBar = (ProgressBar) bindings[21];
        Guideline guidelineBottom = (Guideline) bindings[22];
        ImageView countryFlag = (ImageView) bindings[10];
        LinearLayout currentBalanceLayout = (LinearLayout) bindings[18];
        TextInputLayout enterAmountLayout = (TextInputLayout) bindings[8];
        View dividerLine = (View) bindings[13];
        TextView countryText = (TextView) bindings[11];
        TextView currentBalanceLabel = (TextView) bindings[19];
        TextView maxCurrencyText = (TextView) bindings[17];
        TextView maximumLabel = (TextView) bindings[16];
        TextView minCurrencyText = (TextView) bindings[15];
        TextView minimumLabel = (TextView) bindings[14];
        // Binding tags are cleared from the tagged views once mapped, then setRootTag attaches
        // this binding to the root before the first rebind is scheduled.
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.feeLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.limitLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.summaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local ids 0 to 3 match the slots passed to updateLiveDataRegistration in
        // executeBindings, so each LiveData change lands in the case for its own source.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData statusData = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelStatusData(fieldId);
            }
            case 1: {
                androidx.lifecycle.LiveData loadingState = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelLoadingState(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData errorState = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelErrorState(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData amountState = (androidx.lifecycle.LiveData) object;
                // field id 0 stands for a change of all properties
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    // Returning true tells the binding framework that this change needs a rebind.
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Marks the error text stale with bit 0x4; any other field id changes nothing and returns
     * false.
     */
    public final boolean onChangeViewModelErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the loading text stale with bit 0x2; other field ids return false.
     */
    public final boolean onChangeViewModelLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the status-driven title and visibilities stale with bit 0x1; other field ids return
     * false.
     */
    public final boolean onChangeViewModelStatusData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the id of the view model variable
        if (10 == variableId) {
            setViewModel((SchedulePayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SchedulePayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every read mask, so a new model makes all four sources re-register
            // against it in the next pass.
            mDirtyFlags |= 0x10L;
        }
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
        SchedulePayViewModel viewModelValue = this.viewModel;
        int paymentTypeVisibility = 0;
        String amountText = null;
        String titleText;
        String loadingText;
        String errorText;

        // 0x3f covers all six bits; when none is set no source is read and every value stays at
        // its null or zero default.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Status is read when its data changed, the model changed or all was invalidated; e.g.
            // flags 0x2 (loading only) give 0x2 & 0x31 = 0, so status is skipped.
            long statusFlags = dirtyFlags & 0x31L;
            if (statusFlags != 0L) {
                androidx.lifecycle.LiveData statusData = (viewModelValue != null) ? viewModelValue.getStatusData() : null;
                // Registering slot 0 makes the binding observe this LiveData; with a null model
                // null is passed, which drops any earlier observation in that slot.
                updateLiveDataRegistration(0, statusData);
                SchedulePayData data = (statusData != null) ? (SchedulePayData) statusData.getValue() : null;
                String paymentType = (data != null) ? data.getBillerId() : null;
                // Only an exact match of the biller id with the literal counts; a null data value
                // or biller id takes the other branch.
                boolean isHalaTopUp = (paymentType != null) ? paymentType.equals("HALA_TOPUP") : false;
                if (statusFlags != 0L) {
                    dirtyFlags |= isHalaTopUp ? 0x280L : 0x140L;
                }
                // For other billers the views become INVISIBLE and keep their layout space; for
                // the matching biller they stay at 0, View.VISIBLE.
                if (!isHalaTopUp) {
                    paymentTypeVisibility = View.INVISIBLE;
                }
                // The title resource follows the same test and is loaded through the date label's
                // resources.
                titleText = dateLabel.getResources()
                        .getString(isHalaTopUp ? R.string.txt_how_much_top_up : R.string.how_much_you_want_pay);
            } else {
                titleText = null;
            }
            // Loading text is re-read for bits 0x2, 0x10 or 0x20; its value is cast to String, so
            // that LiveData has to hold strings.
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData loadingState = (viewModelValue != null)
                        ? viewModelValue.getLoadingState() : null;
                updateLiveDataRegistration(1, loadingState);
                loadingText = (loadingState != null) ? (String) loadingState.getValue() : null;
            } else {
                loadingText = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.LiveData errorState = (viewModelValue != null)
                        ? viewModelValue.getErrorState() : null;
                updateLiveDataRegistration(2, errorState);
                errorText = (errorState != null) ? (String) errorState.getValue() : null;
            } else {
                errorText = null;
            }
            // The amount text keeps its null default when the model or its amount LiveData is
            // null.
            if ((dirtyFlags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData amountState = (viewModelValue != null)
                        ? viewModelValue.getAmountState() : null;
                updateLiveDataRegistration(3, amountState);
                if (amountState != null) {
                    amountText = (String) amountState.getValue();
                }
            }
        } else {
            amountText = null;
            titleText = null;
            errorText = null;
            loadingText = null;
        }
        // View writes use the same masks as the reads, so a view is touched only when its value
        // was recomputed in this pass; e.g. an error change alone (0x4) writes only the fee label.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.closeButton.setVisibility(paymentTypeVisibility);
            this.group.setVisibility(paymentTypeVisibility);
            TextViewBindingAdapter.setText(this.dateLabel, titleText);
            this.summaryLabel.setVisibility(paymentTypeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel, errorText);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.limitLabel, amountText);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.noteLabel, loadingText);
        }
    }
}
