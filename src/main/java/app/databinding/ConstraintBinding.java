/*
 * Abstract binding that exposes a layout's ConstraintLayout as rootLayout, with no observed fields
 * and no view model.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding  {

    public final ConstraintLayout rootLayout;

    public ConstraintBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super( _root, 0,  _bindingComponent);
        this.rootLayout = rootLayout;
    }

}
