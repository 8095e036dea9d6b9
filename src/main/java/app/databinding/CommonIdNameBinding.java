/*
 * Holds four text views of a list row, named primary, secondary, amount and status, plus a mutable
 * CommonIdName item. The constructor stores the views as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName;

public abstract class CommonIdNameBinding extends ViewDataBinding {

public final TextView primaryText;
public final TextView secondaryText;
public final TextView amountText;
public final TextView statusText;


/**
 * Public and not final, and assigning it here does not request a rebind.
 */
public CommonIdName item;

public CommonIdNameBinding(Object bindingComponent, View rootView,
                             TextView primaryText,
                             TextView secondaryText,
                             TextView amountText,
                             TextView statusText) {
    super(rootView, 0, bindingComponent);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.amountText = amountText;
    this.statusText = statusText;
}

}
