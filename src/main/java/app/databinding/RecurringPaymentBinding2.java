/*
 * Binds a recurring-payment result view to a SchedulePayViewModel: a date line comes from the
 * model's date state, and the title and footer depend on whether the scheduled biller id is
 * "HALA_TOPUP". Four dirty bits steer the pass: bit 1 for a date change, bit 2 for a status
 * change, bit 4 for a new view model and bit 8 for invalidateAll. executeBindings refreshes the
 * date under mask 0xd (bits 1, 4 and 8) and the title and footer under mask 0xe (bits 2, 4 and 8),
 * and it registers again the LiveData it reads each time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup2.SchedulePayData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;

public final class RecurringPaymentBinding2 extends SchedulePayBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_transfer_status, 4);
        sViewsWithIds.put(R.id.tv_transfer_status_desc_one, 5);
        sViewsWithIds.put(R.id.ll_top_up_card, 6);
        sViewsWithIds.put(R.id.cv_transfer_information, 7);
        sViewsWithIds.put(R.id.tv_beneficiary_initial_letters, 8);
        sViewsWithIds.put(R.id.tv_top_up_transfer_submit_status, 9);
        sViewsWithIds.put(R.id.transfer_status_divider_card_one, 10);
        sViewsWithIds.put(R.id.top_up_card_recyclerView, 11);
    }

    /**
     * Zero until invalidateAll or setViewModel runs, because the constructor does not set it.
     */
    public long mDirtyFlags;


    public RecurringPaymentBinding2(Object bindingComponent, View root, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, recyclerView, textView, textView2, textView3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both 0xd and 0xe, so one invalidateAll refreshes the date, the title and
            // the footer.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        // Field 0 is the date data passed to updateLiveDataRegistration(0, ...) and field 1 the status data passed to updateLiveDataRegistration(1,
        // ...). Only property 0 of either marks the binding dirty.
        if (fieldId == 0) {
            LiveData dateData = (LiveData) observerObj;
            // Goes through onChangeViewModelStatus, which sets bit 1, the bit that refreshes only
            // the date.
            return onChangeViewModelStatus(propertyId);
        }
        if (fieldId != 1) {
            return false;
        }
        LiveData statusData = (LiveData) observerObj;
        // Bit 2 is only in mask 0xe, so a new status value redraws the title and footer but leaves
        // the date text alone.
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 10 is the view model, and other ids return false so the caller knows the value was
        // not taken.
        if (10 == variableId) {
            setViewModel((SchedulePayViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SchedulePayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model refreshes every text and registers both
            // LiveData sources again.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    public final boolean onChangeViewModelStatus(int propertyId) {
        // Only property 0 counts, and any other id returns false and leaves the flags unchanged.
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String titleStr = null;

        synchronized (this) {
            // Copying and clearing under the lock makes changes that arrive during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SchedulePayViewModel viewModel = this.viewModel;
        String footerStr = null;
        String dateStr = null;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                // Date text from the view model's date state
                LiveData dateData = null;
                if (viewModel != null) {
                    dateData = (LiveData) viewModel.getDateState();
                }
                // Registering on each pass follows a new LiveData when the model changes. With no
                // model or no date state the registration gets null, and the date text is then
                // cleared.
                updateLiveDataRegistration(0, dateData);

                if (dateData != null) {
                    dateStr = (String) dateData.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                // Schedule data that tells the biller
                LiveData statusData = null;
                if (viewModel != null) {
                    statusData = viewModel.getStatusData();
                }
                updateLiveDataRegistration(1, statusData);

                SchedulePayData payData = null;
                if (statusData != null) {
                    payData = (SchedulePayData) statusData.getValue();
                }

                String billerId = null;
                if (payData != null) {
                    billerId = payData.getBillerId();
                }

                // For example, a billerId of "HALA_TOPUP" picks the Hala recurring-payment title
                // and footer, while any other id, a null id or missing schedule data picks the
                // Shahry strings.
                boolean isHalaTopup = false;
                if (billerId != null) {
                    isHalaTopup = billerId.equals("HALA_TOPUP");
                }

                if ((dirtyFlags & 0xeL) != 0L) {
                    // Toggle flag for biller type
                    if (isHalaTopup) {
                        dirtyFlags = dirtyFlags | 160L; // 0xa0
                    } else {
                        dirtyFlags = dirtyFlags | 80L; // 0x50
                    }
                }

                // Set title & footer based on biller id
                if (isHalaTopup) {
                    titleStr = titleView.getResources().getString(R.string.txt_hala_recurring_payment);
                } else {
                    titleStr = titleView.getResources().getString(R.string.shahry_recurring_payment);
                }

                if (isHalaTopup) {
                    footerStr = footerView.getResources().getString(R.string.txt_recurring_payment_for_hala_top_up);
                } else {
                    footerStr = footerView.getResources().getString(R.string.recurring_payment_shahry_bill);
                }
            }
        }

        // Uses the same mask as the branch that computes titleStr and footerStr, so both strings
        // are computed before they are written here.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleStr);
            TextViewBindingAdapter.setText(footerView, footerStr);
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // Runs only for bits 1, 4 or 8, so a status-only change leaves the date text as it
            // was.
            TextViewBindingAdapter.setText(subtitleView, dateStr);
        }
    }

}
