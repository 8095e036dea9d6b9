/*
 * Gives screen code the views of the QR scan-and-pay screen, along with its view model. Eight
 * views arrive through the constructor. The receipt share button is not passed in; it is found in
 * the root view by its id while the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel;

public abstract class KarwaScanPayBinding2 extends androidx.databinding.ViewDataBinding {

  public abstract void setViewModel(KarwaQRViewModel viewModel);

  // variables
  public KarwaQRViewModel mViewModel;
  // Views
  public final android.widget.ImageView imageView;
  public final RecyclerView recyclerList;
  public final android.widget.LinearLayout layoutContainer;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView textOne;
  public final android.widget.TextView textTwo;
  public final android.widget.TextView textThree;
  public final android.widget.TextView textFour;
  // The share button of the Karwa QR receipt (ll_karwa_qr_share), looked up in the root by its id.
  public final android.widget.LinearLayout llKarwaQrShare;

  public KarwaScanPayBinding2(Object _bindingComponent, View _root,
      ImageView imageView, RecyclerView recyclerList, LinearLayout llScanPay,
      ScrollView scrollView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
        this.recyclerList = recyclerList;
        // The llScanPay argument is kept under the name layoutContainer.
        this.layoutContainer = llScanPay;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        // findViewById returns null when the root holds no view with this id, so this field can be
        // null. The lookup happens only once, at construction, so a share view added later is
        // never picked up.
        this.llKarwaQrShare = _root.findViewById(qa.ooredoo.omm.R.id.ll_karwa_qr_share);
  }
}
