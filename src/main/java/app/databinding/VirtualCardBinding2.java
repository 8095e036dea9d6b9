package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;

/**
 * Abstract holder of the virtual card layout's views. Every view reference is fixed at
 * construction; only viewModel can change afterwards.
 */
public abstract class VirtualCardBinding2 extends ViewDataBinding {
  public VirtualCardViewModel viewModel;

  public final CardItemBinding bindingHolder;

  public final ImageView imageView;

  public final LinearLayout containerLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView titleView;
  /** The options title under the name the picker's dismiss reads (its end chevron is reset there). */
  public final TextView tvExpandToggle;
  /** The payee's save button (shown when the payee reply has a currency), found by id. */
  public final View saveBtn;
  /**
   * The included balance card (layout virtual_card_individual_details) under the names the card
   * sheet and the binding class made for its layout read it: balanceLayout, individualDetails; and
   * the card image and details layout under theirs.
   */
  public final IndividualDetailsBinding individualDetails;
  public final ImageView cardImage;
  public final LinearLayout detailsLayout;

  public IndividualDetailsBinding getBalanceLayout() {
    return individualDetails;
  }

  public VirtualCardBinding2(Object _bindingComponent, View _root,
       CardItemBinding bindingHolder, ImageView imageView, LinearLayout containerLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView titleView) {
    super(_root, 1, _bindingComponent);
    this.bindingHolder = bindingHolder;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvExpandToggle = titleView;
    this.saveBtn = _root.findViewById(qa.ooredoo.omm.R.id.save_btn);
    this.individualDetails = (IndividualDetailsBinding) bindingHolder;
    this.cardImage = imageView;
    this.detailsLayout = containerLayout;
  }

  /**
   * Subclasses decide how a new view model is applied. viewModel is public, so assigning it
   * directly bypasses this method.
   */
  public abstract void setViewModel(VirtualCardViewModel mViewModel);
}
