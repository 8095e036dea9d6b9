/*
 * Abstract data-binding base that holds a button, a constraint layout and a text view as final
 * fields. The constructor sets each field once and hands the root view to ViewDataBinding. It
 * declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AddMoneyBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton addButton;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public AddMoneyBinding(Object _bindingComponent, View _root,
            AppCompatButton addButton, ConstraintLayout rootLayout, TextView titleText) {
        super(_root, 0, _bindingComponent);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
