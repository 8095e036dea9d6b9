/*
 * Holds the views of the exchange-rate screen (amount input, add button, flag, icons, rate texts,
 * tabs and a tab-synced recycler) along with its FxRateViewModel. Getters expose these views under
 * the names other code reads, and several of those names differ from the field names, so go by
 * what each one returns. The model can be set through the abstract setViewModel or through
 * setMViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.fxrate.FxRateViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

public abstract class FxRateBinding extends ViewDataBinding {
  public final EnterAmountEditText etAmount;

  public final FloatingActionButton fabAdd;

  public final Group group1;

  public final Group group2;

  public final FlagImageView ivFlag;

  public final ImageView ivOne;

  public final ImageView ivOneEx;

  public final ImageView ivTwo;

  public final RvSyncTabsRecycleView rvStatements;

  public final TabLayout statementsTabs;

  public final TextView tvBasePrice;

  public final TextView tvFirst;

  public final TextView tvSelling;

  public final TextView tvTwo;

  /**
   * Written by setMViewModel directly and read back through getMViewModel.
   */
  public FxRateViewModel viewModel;

  public FxRateBinding(Object _bindingComponent, View _root,
      EnterAmountEditText etAmount, FloatingActionButton fabAdd, Group group1, Group group2,
      FlagImageView ivFlag, ImageView ivOne, ImageView ivOneEx, ImageView ivTwo,
      RvSyncTabsRecycleView rvStatements, TabLayout statementsTabs, TextView tvBasePrice,
      TextView tvFirst, TextView tvSelling, TextView tvTwo) {
    // 8 is the local field count, which reserves eight observable slots for subclasses to watch.
    super(_root, 8, _bindingComponent);
    this.etAmount = etAmount;
    this.fabAdd = fabAdd;
    this.group1 = group1;
    this.group2 = group2;
    this.ivFlag = ivFlag;
    this.ivOne = ivOne;
    this.ivOneEx = ivOneEx;
    this.ivTwo = ivTwo;
    this.rvStatements = rvStatements;
    this.statementsTabs = statementsTabs;
    this.tvBasePrice = tvBasePrice;
    this.tvFirst = tvFirst;
    this.tvSelling = tvSelling;
    this.tvTwo = tvTwo;
  }

  public abstract void setViewModel(FxRateViewModel viewModel);

    // The names the screens use for these views.
    public RvSyncTabsRecycleView getTabsRecycler() {
        return rvStatements;
    }
    // The names FxRateBinding2 uses (in slot order: the country's flag, text and drop-down icon, the
    // currency's text and icon, as its click callbacks 1-3 and 4-5 pair them).
    public EnterAmountEditText getAmountInput() { return etAmount; }
    public FloatingActionButton getAddButton() { return fabAdd; }
    public FlagImageView getFlagView() { return ivFlag; }
    /**
     * getText1 returns tvBasePrice, getText2 returns tvFirst and getText4 returns tvTwo, while
     * getImage1 returns ivOne and getImage2 returns ivOneEx. tvSelling, group1 and group2 have no
     * getter here.
     */
    public TextView getText1() { return tvBasePrice; }
    public ImageView getImage1() { return ivOne; }
    public TextView getText2() { return tvFirst; }
    public ImageView getImage2() { return ivOneEx; }
    public TextView getText4() { return tvTwo; }
    public TabLayout getTabLayout() { return statementsTabs; }
    public FxRateViewModel getMViewModel() { return viewModel; }
    /**
     * Only assigns the field. Nothing here marks bindings dirty or requests a rebind, so views do
     * not refresh from this call alone.
     */
    public void setMViewModel(FxRateViewModel viewModel) { this.viewModel = viewModel; }
    /** The exchange-rate tooltip icon (iv_tooltip_fx_rate, slot 14 of FxRateBinding2). */
    public ImageView getIvTooltipFxRate() {
        // Returns the ivTwo field.
        return ivTwo;
    }
}
