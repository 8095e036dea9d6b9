/*
 * Holds the views of a card layout, namely a close button, the card, two icons, an action button
 * and four labels, in final fields, plus a mutable AmlViewModel reference; setViewModel is
 * abstract, so only a concrete subclass can be created.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.amlflow.AmlViewModel;

public abstract class AmlFlowBinding2 extends androidx.databinding.ViewDataBinding {

    public final CardView cardContainer;
    public final ImageButton closeButton;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final MaterialButton actionButton;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public AmlViewModel viewModel;

    /**
     * Views are taken by position, and this parameter order differs from the field order
     * (closeButton before cardContainer, iconStart before iconEnd), so a subclass must pass them
     * in exactly this sequence.
     */
    public AmlFlowBinding2(Object bindingComponent, View root, ImageButton closeButton,
                              CardView cardContainer, ImageView iconStart, ImageView iconEnd,
                              MaterialButton actionButton, TextView labelOne, TextView labelTwo,
                              TextView labelThree, TextView labelFour) {
        super(root, 1, bindingComponent);
        this.closeButton = closeButton;
        this.cardContainer = cardContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    public abstract void setViewModel(AmlViewModel viewModel);

}
