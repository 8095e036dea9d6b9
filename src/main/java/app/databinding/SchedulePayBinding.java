/*
 * Abstract binding for the scheduled payment amount step: a next button, an amount field, a close
 * button and six labels, with four observable slots and a SchedulePayViewModel set through
 * setViewModel. Two getters look up further views by id on each call instead of holding them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class SchedulePayBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Plain public field; setViewModel is abstract here and nothing in this class writes it.
     */
    public SchedulePayViewModel viewModel;
    public SchedulePayBinding(Object lock, View view, FloatingActionButton floatingActionButton, EnterAmountEditText enterAmountEditText, ImageButton button, TextView feeText, TextView amountText, TextView dateText, TextView limitText, TextView noteText, TextView summaryText) {
        super(view, 4, lock);
        this.btnNext = floatingActionButton;
        this.etEnterAmount = enterAmountEditText;
        this.closeButton = button;
        this.feeLabel = feeText;
        this.amountLabel = amountText;
        this.dateLabel = dateText;
        this.limitLabel = limitText;
        this.noteLabel = noteText;
        this.summaryLabel = summaryText;
    }

    public abstract void setViewModel(SchedulePayViewModel schedulePayViewModel);

    public final EnterAmountEditText etEnterAmount;
    public final TextView amountLabel;
    public final TextView dateLabel;
    public final TextView feeLabel;
    public final TextView limitLabel;
    public final TextView noteLabel;
    public final FloatingActionButton btnNext;

    public final TextView summaryLabel;

    public final ImageButton closeButton;

    // The amount step's progress bar and proceed button, which it shows one at a time.
    public View getSmoothProgressBar() {
        // findViewById searches the whole tree on each call and returns null when the layout has
        // no such id.
        return getRoot().findViewById(qa.ooredoo.omm.R.id.smooth_progress_bar);
    }
    public View getCvProceed() {
        return getRoot().findViewById(qa.ooredoo.omm.R.id.cv_proceed);
    }
}
