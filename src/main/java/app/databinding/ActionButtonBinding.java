/*
 * Abstract data-binding holder for a layout with one bound button. A subclass passes in the
 * inflated root and that button, which is kept in a final field and also returned by an alias
 * getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding{

    @NonNull
    public final AppCompatButton actionButton;

    public ActionButtonBinding(Object bindingComponent, View root, AppCompatButton actionButton) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
    }

    // The names the screens use for these views.
    public AppCompatButton getBtnValtetecConfirm() {
        return actionButton;
    }
}
