package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

/**
 * Base binding for the top-up screen. All view fields are final and set once, while viewModel is
 * left to a subclass's setViewModel.
 */
public abstract class TopUpBinding2 extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  public final TextInputEditText amountInput;
  public final Group group;
  public final ImageView closeIcon;
  public final ImageView searchIcon;
  public final ImageView clearIcon;
  public final ImageView flagIcon;
  public final ImageView tooltipIcon;
  public final RvSyncTabsRecycleView countryList;
  public final RecyclerView itemList;
  public final TabLayout tabLayout;
  public final TextInputLayout inputLayout;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView descriptionText;
  public final TextView balanceText;
  public final TextView feeText;
  public final EditText editText;
  /** The top-ups list and its tabs under the names the top-up home reads (rvTopUps, tabLayoutTopUps). */
  public final RvSyncTabsRecycleView rvTopUps;
  public final TabLayout tabLayoutTopUps;
  /**
   * The views the top-up home reads under other names: the number field (editText, which the binding
   * fills with msisdn), the search field (slot 30, et_top_up_search), the phonebook icon (slot 25,
   * iv_phonebook), and the schedule-pay text, found by id; topupNote is the note the home sets.
   */
  public final EditText etEnterNumber;
  public final TextInputEditText etTopUpSearch;
  public final ImageView ivPhonebook;
  public final TextView tvSchedulePay;
  public String topupNote;
  /**
   * Not final and not assigned here, so it stays null until setViewModel stores a model.
   */
  public TopUpRevampViewModel viewModel;

  /**
   * The parameter order differs from the field order: editText comes before amountInput, and
   * callers must pass the views in this order.
   */
  public TopUpBinding2(Object obj, View view, AppBarLayout appBarLayout,
      EditText editText, TextInputEditText amountInput, Group group, ImageView closeIcon,
      ImageView searchIcon, ImageView clearIcon,
      ImageView flagIcon, ImageView tooltipIcon,
      RvSyncTabsRecycleView countryList, RecyclerView itemList, TabLayout tabLayout,
      TextInputLayout inputLayout, Toolbar toolbar,
      TextView titleText, TextView descriptionText,
      TextView balanceText, TextView feeText) {
    super(view, 5, obj);
    this.appBarLayout = appBarLayout;
    this.editText = editText;
    this.amountInput = amountInput;
    this.group = group;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.flagIcon = flagIcon;
    this.tooltipIcon = tooltipIcon;
    this.countryList = countryList;
    this.itemList = itemList;
    this.tabLayout = tabLayout;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.rvTopUps = countryList;
    this.tabLayoutTopUps = tabLayout;
    this.etEnterNumber = editText;
    this.etTopUpSearch = amountInput;
    this.ivPhonebook = flagIcon;
    this.tvSchedulePay = view.findViewById(R.id.tv_schedule_pay);
  }

  /**
   * Abstract, so each subclass chooses how storing the model marks the binding dirty and schedules
   * a rebind.
   */
  public abstract void setViewModel(
      TopUpRevampViewModel topUpViewModel);

  /** The payee number input under the name the contact pick (ViewActionDispatcher 27) fills it by. */
  public EditText getInputPayeeMobileNumber() {
    return etEnterNumber;
  }
}
