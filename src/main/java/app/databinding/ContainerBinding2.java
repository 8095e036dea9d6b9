/*
 * Abstract binding that holds one child under container, typed Object: either a nested wallet card
 * binding, with one observable slot, or a plain ViewGroup, with none.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBinding2 extends androidx.databinding.ViewDataBinding {
    public final Object container;

    public ContainerBinding2(Object lock, View view, WalletCardBaseBinding cardDataWalletBinding) {
        super(view, 1, lock);
        this.container = cardDataWalletBinding;
    }

    public ContainerBinding2(Object lock, View view, ViewGroup viewGroup) {
        super(view, 0, lock);
        this.container = viewGroup;
    }

}
