package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {


public final ImageButton actionButton;
public final ConstraintLayout container;
public final LinearLayout footer;


/**
 * The argument named root is stored as footer, and topFormContainer as container. Nothing here
 * makes it the binding's root view.
 */
public ButtonContainerBinding(Object bindingComponent, View rootView, ImageButton ibSubmit, ConstraintLayout topFormContainer,
                                 LinearLayout root) {
    super(rootView, 0, bindingComponent);
    this.actionButton = ibSubmit;
    this.container = topFormContainer;
    this.footer = root;
}

}
