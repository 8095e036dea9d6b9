/*
 * Binds a transfer-method row: the constructor stores a card, three image views, three text views,
 * a ConstraintLayout and a CurrencyExchangeView, and inflate builds the row through
 * DataBindingUtil. The view model field is public and nothing here assigns it, so it is set from
 * outside the class. getItemLayout returns the same ConstraintLayout the constructor received.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public abstract class CurrencyExchangeBinding6 extends ViewDataBinding {

  /**
   * Set once, to 0, in the static block below.
   */
  public static final int sDefaultFlags;
  public TransferMethodCommonData mViewModel;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView firstImageView;
  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final ImageView thirdImageView;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final TextView thirdTextView;
  @NonNull
  public final CurrencyExchangeView exchangeView;

  static {
    sDefaultFlags = 0;
  }

  public CurrencyExchangeBinding6(Object _bindingComponent, View _root,
      CardView cardView, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView, ConstraintLayout layout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, CurrencyExchangeView exchangeView) {

    super(_root, 0, _bindingComponent);
    this.cardView = cardView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.layout = layout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.exchangeView = exchangeView;
  }

    /** The transfer-method and top-up list (TransferListAdapter) inflates this row as item_transfer_method_common. */
    public static CurrencyExchangeBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its generic result from the return type, so the binding
        // comes back typed without a cast; with attachToParent false, parent only supplies layout
        // parameters and the row is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, qa.ooredoo.omm.R.layout.item_transfer_method_common, parent, attachToParent);
    }

    /** The row the list's item click is set on. */
    public androidx.constraintlayout.widget.ConstraintLayout getItemLayout() {
        return layout;
    }
}
