package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonContainerBinding extends ViewDataBinding {


public final ImageButton btnSubmit;
public final ConstraintLayout clBtnNext;
public final LinearLayout llPaymentDetails;


/**
 * The argument named root is stored as llPaymentDetails, and topFormContainer as clBtnNext. Nothing
 * here makes it the binding's root view.
 */
public ButtonContainerBinding(Object bindingComponent, View rootView, ImageButton ibSubmit, ConstraintLayout topFormContainer,
                                 LinearLayout root) {
    super(rootView, 0, bindingComponent);
    this.btnSubmit = ibSubmit;
    this.clBtnNext = topFormContainer;
    this.llPaymentDetails = root;
}

}
