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
    }
}
