package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointBinding4 extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final Group contentGroup;
   public final Group emptyGroup;
   public final RecyclerView offersRecyclerView;
   /** The same views under their layout ids' names, as the purchased-offers screen and its class read them. */
   public final MaterialButton btnHistory;
   /** The action button under the name the purchased offers screen sets its label by (earn or redeem prompt). */
   public final MaterialButton actionText;
   public final Group groupNoOfferFound;
   public final Group groupSearchOfferNotFound;
   public final RecyclerView rvPurchasedOffers;
   /** The view model as the made class (OfferSearchBinding) keeps it. */
   protected UrbanPointViewModel mViewModel;
   /**
    * Declared here but left for the subclass's setViewModel to assign, so it is null until then.
    */
   public UrbanPointViewModel viewModel;

   /**
    * Parameter order is button, content group, empty group, list, and the subclass's call must
    * match it.
    */
   public UrbanPointBinding4(Object bindingComponent, View root, MaterialButton actionButton, Group contentGroup, Group emptyGroup, RecyclerView offersRecyclerView) {
      super(root, 1, bindingComponent);
      this.actionButton = actionButton;
      this.contentGroup = contentGroup;
      this.emptyGroup = emptyGroup;
      this.offersRecyclerView = offersRecyclerView;
      this.btnHistory = actionButton;
      this.actionText = actionButton;
      this.groupNoOfferFound = contentGroup;
      this.groupSearchOfferNotFound = emptyGroup;
      this.rvPurchasedOffers = offersRecyclerView;
   }

   public abstract void setViewModel(UrbanPointViewModel viewModel);
}
