/*
 * Wraps a layout whose only exposed view is a ConstraintLayout, stored once by the constructor
 * while the root and binding component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public SingleLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;

    }

}
