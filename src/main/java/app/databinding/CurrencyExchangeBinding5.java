/*
 * Abstract binding with no observable slots for a title over a currency exchange view inside a
 * constraint layout, plus a public TransferMethodWalletChild slot that callers set directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public abstract class CurrencyExchangeBinding5 extends androidx.databinding.ViewDataBinding {
    public TransferMethodWalletChild viewModel;
    public CurrencyExchangeBinding5(Object lock, View view, ConstraintLayout layout, TextView title, CurrencyExchangeView exchangeView) {
        super(view, 0, lock);
        this.rootLayout = layout;
        this.titleText = title;
        this.exchangeView = exchangeView;
    }


    public final TextView titleText;
    /**
     * Zero constant; nothing in this class reads it.
     */
    public static final int DEFAULT_FLAG = 0x0;
    public final CurrencyExchangeView exchangeView;
    public final ConstraintLayout rootLayout;
}
