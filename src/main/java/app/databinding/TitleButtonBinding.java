/*
 * Abstract base binding for an info card: a heading, a body text and an AppCompatButton action
 * inside a ConstraintLayout. It stores the four views it is given and registers no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleButtonBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout infoCardComponent;

    public final TextView infoCardHeading;

    public final AppCompatButton infoCardAction;

    public final TextView infoCardText;


    public TitleButtonBinding(Object bindingComponent, View root, ConstraintLayout infoCardComponent, TextView infoCardHeading, AppCompatButton infoCardAction, TextView infoCardText) {
        super(root, 0, bindingComponent);

        this.infoCardComponent = infoCardComponent;
        this.infoCardHeading = infoCardHeading;
        this.infoCardAction = infoCardAction;
        this.infoCardText = infoCardText;
    }
}
