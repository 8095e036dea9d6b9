/*
 * Holds the views of one row in a transfer-method list: a card, two icons, name and number labels,
 * a network label, the exchange view and the row's root layout. inflate() creates the row from
 * item_transfer_method_wallet_child through DataBindingUtil, and getItemLayout() hands out the
 * root layout so a click can be set on the whole row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public abstract class CurrencyExchangeBinding extends androidx.databinding.ViewDataBinding {

  public final CardView cardView;

  public final ImageView iconView1;

  public final ImageView iconView2;

  public final CurrencyExchangeView exchangeView;

  public final TextView nameTextViewOne;

  public final TextView numberTextViewOne;

  public final TextView newNetworkTV;

  public final ConstraintLayout rootLayout;

  public static final int _internalIsErrorDefaultFlag = 0;

  public TransferMethodWalletChild viewModel;

  /**
   * The parameter order differs from the field order: rootLayout comes before the text views and
   * exchangeView comes last, so callers must pass views in exactly this sequence.
   */
  public CurrencyExchangeBinding(Object bindingComponent, View root, CardView cardView,
      ImageView iconView1, ImageView iconView2, ConstraintLayout rootLayout,
      TextView newNetworkTV, TextView nameTextViewOne, TextView numberTextViewOne,
      CurrencyExchangeView exchangeView) {
    // Passes 0 observable fields, so this binding never registers LiveData of its own.
    super(root, 0, bindingComponent);

    this.cardView = cardView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.rootLayout = rootLayout;
    this.newNetworkTV = newNetworkTV;
    this.nameTextViewOne = nameTextViewOne;
    this.numberTextViewOne = numberTextViewOne;
    this.exchangeView = exchangeView;
  }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_transfer_method_wallet_child. */
    public static CurrencyExchangeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_transfer_method_wallet_child, parent, attachToParent);
    }

    /** The row the list's item click is set on. */
    public androidx.constraintlayout.widget.ConstraintLayout getItemLayout() {
        return rootLayout;
    }
}
