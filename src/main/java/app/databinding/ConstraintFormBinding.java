/*
 * Holds a layout's container and its label and value text views as final fields for subclasses.
 * The base constructor gets 0 local field slots, so this class observes nothing on its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;

    public ConstraintFormBinding(Object _bindingComponent, View _root, ConstraintLayout container, TextView labelView, TextView valueView) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
