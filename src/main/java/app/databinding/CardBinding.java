/*
 * Abstract base binding that holds four views of a card layout: an image button, its container, a
 * button row and a title. It registers no observable fields, and it exposes the button and its
 * container a second time under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton actionButton;

    public final ConstraintLayout container;

    public final LinearLayout buttonRow;

    public final TextView titleText;

    // The submit button and its row under the names the schedule details screen reads them by.
    public final ImageButton btnSubmit;
    public final ConstraintLayout clBtnNext;


    public CardBinding(Object bindingComponent, View root, ImageButton actionButton, ConstraintLayout container, LinearLayout buttonRow, TextView titleText) {
        // Passes 0 here, where ToolbarBinding9 and VouchersListBinding, which hold a view model,
        // pass 1.
        super(root, 0, bindingComponent);

        this.actionButton = actionButton;
        this.container = container;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        // btnSubmit and clBtnNext point at the same view objects as actionButton and container, so
        // a change made through either name shows on the same view.
        this.btnSubmit = actionButton;
        this.clBtnNext = container;
    }
}
