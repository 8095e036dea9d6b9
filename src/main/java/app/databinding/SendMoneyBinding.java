/*
 * Holds a list row's title and subtitle text views plus a TransferMethodWalletParentName field. It
 * also offers a static inflate that builds the row through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParentName;

public abstract class SendMoneyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed as the base constructor's int argument.
     */
    public static final int DEFAULT_FLAG = 0x0;

    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Null after construction; nothing shown here assigns it.
     */
    public TransferMethodWalletParentName viewModel;

    public SendMoneyBinding(Object obj, View root,
            TextView titleText,
            TextView subtitleText) {
        super(root, DEFAULT_FLAG, obj);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_transfer_method_wallet_parent_name. */
    public static SendMoneyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding created for this layout; attachToParent decides
        // whether the row joins parent now or is left for the caller to attach.
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_transfer_method_wallet_parent_name, parent, attachToParent);
    }
}
