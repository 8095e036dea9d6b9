/*
 * Abstract binding for a transfer-method wallet parent row, holding an icon, a title and a
 * TransferMethodWalletParent view model slot, plus a static inflate helper for its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent;

public abstract class ViewModelTextBinding extends ViewDataBinding  {
    public static final  int sDefaultFlag ;

    static {
        sDefaultFlag = 0;
    }
    public final ImageView icon;
    public final TextView title;
    /**
     * This class never assigns it, so it stays null until a subclass or caller sets it.
     */
    public TransferMethodWalletParent mViewModel;

    public ViewModelTextBinding(Object obj, View root, ImageView imageView, TextView textView) {
        super(root, 0, obj);
        this.icon = imageView;
        this.title = textView;
    }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_transfer_method_wallet_parent. */
    public static ViewModelTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns whatever binding belongs to this layout; the return type holds
        // only if item_transfer_method_wallet_parent maps to a subclass of this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_transfer_method_wallet_parent, parent, attachToParent);
    }
}
