/*
 * Holds the currency exchange row's flag image, container layout, description text and
 * CurrencyExchangeView, plus a TransferMethodCommonData slot. The class has no binding logic of
 * its own, and VARIANT is fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public abstract class CurrencyExchangeBinding3 extends androidx.databinding.ViewDataBinding {

    public static final int VARIANT = 0;

    public final CurrencyExchangeView currencyExchangeView;

    public final ImageView imageFlag;

    /**
     * This ConstraintLayout is passed separately from _root, which goes only to the superclass.
     */
    public final ConstraintLayout root;

    public final TextView tvDescription;

    public TransferMethodCommonData exchangeViewModel;

    public CurrencyExchangeBinding3(Object _bindingComponent, View _root,
            ImageView imageFlag, ConstraintLayout root, TextView tvDescription, CurrencyExchangeView currencyExchangeView) {
        super(_root, 0, _bindingComponent);
        this.imageFlag = imageFlag;
        this.root = root;
        this.tvDescription = tvDescription;
        this.currencyExchangeView = currencyExchangeView;
    }
}
