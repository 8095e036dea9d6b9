/*
 * Holds an icon and a title text for one layout, plus a public mViewModel slot of type
 * TransferMethodWalletParent that nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletParent;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public TransferMethodWalletParent mViewModel;
    public final ImageView icon;
    public final TextView title;

    /**
     * The binding component comes first, then the root, icon and title.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, ImageView icon, TextView title) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.title = title;
    }
}
