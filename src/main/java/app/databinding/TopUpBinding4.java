/*
 * Abstract binding for a top-up screen, holding a continue button, a list and two text views. It
 * also has a TopUpRevampViewModel field for subclasses to fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

public abstract class TopUpBinding4 extends ViewDataBinding {
   public final AppCompatButton continueButton;
   public final TextView subtitleText;
   public final RecyclerView topUpRecyclerView;
   public final TextView titleText;
   public TopUpRevampViewModel viewModel;

   public TopUpBinding4(Object bindingComponent, View root, AppCompatButton continueButton, RecyclerView topUpRecyclerView, TextView titleText, TextView subtitleText) {
      // The 1 reserves one observed-field slot for subclasses to register a LiveData under.
      super(root, 1, bindingComponent);
      this.continueButton = continueButton;
      this.topUpRecyclerView = topUpRecyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public abstract void setViewModel(TopUpRevampViewModel viewModel);
}
