/*
 * Concrete binding for a pay-salary layout. The constructor maps the inflated views into an
 * eight-slot array, creates two click callbacks and invalidates. The first binding pass then
 * attaches debounced click listeners to the pay button and the view-history text. Clicks come back
 * through onItemClick, which turns the callback id into an action string posted to the view
 * model's actionEvent LiveData. The view model is read only at click time, so clicks before it is
 * set do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ClickCallback;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;

public final class PaySalaryBinding2 extends PaySalaryListBinding implements ItemClickCallback {

    /**
     * Maps layout ids of views that have no binding expressions to their slot in the array
     * mapBindings fills; slots 0 to 2 hold the root and the two views that carry listeners.
     */
    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.tv_pay_salary_title, 3);
        sIdsToViews.put(R.id.iv_domestic_worker_details, 4);
        sIdsToViews.put(R.id.tv_domestic_worker_details, 5);
        sIdsToViews.put(R.id.divider_pay_salaries_one, 6);
        sIdsToViews.put(R.id.rv_domestic_workers, 7);
    }

    /**
     * salaryDatePicker carries callback id 1 and is attached to viewHistoryText; historyDatePicker
     * carries id 2 and is attached to payButton. onItemClick dispatches only on those ids.
     */
    public final ClickCallback salaryDatePicker;
    public final ClickCallback historyDatePicker;
    /**
     * -1 sets every bit; the constructor's call to invalidateAll() narrows it to 0x2 before any binding pass.
     */
    public long dirtyFlags = -1;

    public PaySalaryBinding2(View root) {
        // 8 is the slot count: the root at 0 up to the worker list at 7.
        this(root, mapBindings(root, 8, null, sIdsToViews));
    }

    private PaySalaryBinding2(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[1]);
        View divider = (View) bindings[6];
        ImageView icon = (ImageView) bindings[4];
        TextView domesticWorkerDetails = (TextView) bindings[5];
        TextView payrollTitle = (TextView) bindings[3];
        // Clears the binding tags the layout left on these views, now that mapBindings has read
        // them.
        payButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        viewHistoryText.setTag(null);
        setRootTag(root);
        salaryDatePicker = new ClickCallback(this, 1, 1);
        historyDatePicker = new ClickCallback(this, 2, 1);
        // Must run after both callbacks exist, because the pass it schedules hands them to the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the one bit executeBindings tests, so a full invalidation re-attaches
            // both click listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 10 is the only variable id this binding takes; any other id returns false, telling the
        // caller the value was not consumed.
        if (10 == variableId) {
            setViewModel((PaySalaryViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PaySalaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model, but executeBindings acts only on 0x2, so this
            // schedules a pass that changes no views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // lands in a fresh set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(payButton, historyDatePicker);
            UiBindingHelper.setDebouncedClickListener(viewHistoryText, salaryDatePicker);
        }
    }

    @Override
    public final void onItemClick(View source, int callbackId) {
        // Id 1 (view-history text) posts paySalaryViewHistory and id 2 (pay button) posts
        // paySalaryPay; any other id is ignored.
        if (callbackId == 1) {
            // A click before a view model is bound is dropped.
            if (viewModel == null) {
                return;
            }
            ((androidx.lifecycle.MutableLiveData) viewModel.actionEvent.getValue()).setValue("paySalaryViewHistory");
        } else if (callbackId == 2) {
            if (viewModel == null) {
                return;
            }
            ((androidx.lifecycle.MutableLiveData) viewModel.actionEvent.getValue()).setValue("paySalaryPay");
        }
    }
}
