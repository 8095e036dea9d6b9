package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Card with an image action button, a button row, and title and subtitle text.
 */
public abstract class ImageButtonCardBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton actionButton;

    public final ConstraintLayout container;

    public final LinearLayout buttonRow;

    public final TextView titleText;

    public final TextView subtitleText;

    // The same views under the names the payment detail screens read them by (submit button, its row,
    // the field container, the title), and the schedule link that PaymentDetailsBinding2 passes.
    public final ImageButton btnSubmit;
    public final ConstraintLayout clBtnNext;
    public final LinearLayout llFieldContainer;
    public final LinearLayout llPaymentDetails;
    public final TextView tvTitle;
    public TextView tvSchedulePay;

    /**
     * Arguments are positional. titleText and subtitleText are both TextView, so swapping them
     * still compiles.
     */
    public ImageButtonCardBinding(Object bindingComponent, View root, ImageButton actionButton, ConstraintLayout container, LinearLayout buttonRow, TextView titleText, TextView subtitleText) {
        super(root, 0, bindingComponent);

        this.actionButton = actionButton;
        this.container = container;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.btnSubmit = actionButton;
        this.clBtnNext = container;
        this.llFieldContainer = buttonRow;
        this.llPaymentDetails = buttonRow;
        this.tvTitle = titleText;
    }
}
