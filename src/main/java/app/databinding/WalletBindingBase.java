/*
 * Base for wallet bindings. It holds an action button, a message view and the WalletViewModel that
 * a subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

public abstract class WalletBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView messageView;

    /**
     * Public and not final, so code holding only the base type can read the view model without
     * knowing the subclass.
     */
    public WalletViewModel viewModel;

    public WalletBindingBase(Object _bindingComponent, View _root, MaterialButton actionButton, TextView messageView) {
        super(_root, 1, _bindingComponent);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel(WalletViewModel viewModel);
}
