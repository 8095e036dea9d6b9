/*
 * Holds the schedule-pay list and review views with the view model, leaving setViewModel() and the
 * binding passes to a subclass. Fixed views come in through the constructor, while the review rows
 * are looked up by id on each getter call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;

public abstract class ScheduleListBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton submitButton;
    /** The submit button (btn_top_up_make_transfer) under the name the review screen reads. */
    public final AppCompatButton btnTopUpMakeTransfer;
    public final RecyclerView itemList;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The edit link of the review (tv_top_up_edit). */
    public final TextView tvTopUpEdit;

    public SchedulePayViewModel viewModel;

    public ScheduleListBinding(Object _bindingComponent, View root,
                                 AppCompatButton submitButton, RecyclerView itemList,
                                 TextView footerText, TextView subtitleText, TextView titleText, TextView tvTopUpEdit) {
        super(root, 1, _bindingComponent);
        this.submitButton = submitButton;
        // Both names hold the same button, so a listener or state set through one is seen through
        // the other.
        this.btnTopUpMakeTransfer = submitButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.tvTopUpEdit = tvTopUpEdit;
    }

    public abstract void setViewModel(SchedulePayViewModel viewModel);


    // The schedule-pay review's rows, found by id.
    public qa.ooredoo.omm.ui.util.DetailCellView getCellNumber() {
        // Searches the root's view tree on every call; returns null when no view with this id is
        // under the root. The result is cast to DetailCellView on return, so a view of another
        // type at that id throws ClassCastException.
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cell_number);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getCellBillName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cell_bill_name);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getCellBillerName() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cell_biller_name);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getCellPaymentTotalAmount() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cell_payment_total_amount);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getFrequency() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.frequency);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getStartAt() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.start_at);
    }
    public qa.ooredoo.omm.ui.util.DetailCellView getEndAt() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.end_at);
    }
}
