/*
 * Fills a currency-exchange card from a TransferMethodWalletChild set under variable id 6. It sets
 * the visibility of the promotion card and info arrow, the flag image, the promotion text, an
 * exchange-house line, a time text, and a rate view given "1.00" with the source and target
 * currencies. setVariable() raises bit 0x1 and invalidateAll() bit 0x2. A pass with either bit
 * reads the model's public fields directly and rewrites every view.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild;
import qa.ooredoo.omm.ui.util.CurrencyExchangeView;

public final class CurrencyExchangeBinding2 extends CurrencyExchangeBinding {
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIndexes.put(R.id.divider_bottom, 8);
  }

  public CurrencyExchangeBinding2(final Object bindingComponent, final View root,
      final CardView cvPromo, final ImageView ivFlagInfoArrow, final ImageView ivFlagSendMoney,
      final ConstraintLayout llCurrencyExchange, final TextView tvInfoDesc,
      final TextView tvInfoReceiptTextCount, final TextView tvTimeLable,
      final CurrencyExchangeView tvFxRateInfo) {
    super(bindingComponent, root, cvPromo, ivFlagInfoArrow, ivFlagSendMoney, llCurrencyExchange, tvInfoDesc, tvInfoReceiptTextCount, tvTimeLable, tvFxRateInfo);
  }

  @Override
  public boolean onFieldChange(Object object, int index, int id) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 6 is the model; any other id returns false and changes nothing.
    if (6 == variableId) {
      this.viewModel = (TransferMethodWalletChild) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 still passes the 0x3
        // test, so the pass is not skipped.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    ICBPromotion viewModelPromotion = null;
    java.lang.String viewModelExchangeHouseName = null;
    java.lang.String viewModelTargetCurrency = null;
    java.lang.String viewModelSourceCurrency = null;
    java.lang.String viewModelTimeText = null;
    java.lang.String viewModelFlagUrl = null;
    java.lang.String promoDescription = null;
    java.lang.String viaExchangeHouse = null;
    int promoVisibility = 0;
    int infoArrowVisibility = 0;
    boolean viewModelShowPromotion = false;
    boolean viewModelShowInfoArrow = false;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses one model even if setVariable() runs
    // meanwhile.
    TransferMethodWalletChild viewModel = this.viewModel;
    if ((dirtyFlags & 0x3L) != 0) {

        // With no model every field keeps its default of null strings and false flags, so both the
        // promotion card and the info arrow become GONE.
        if (viewModel != null) {
          viewModelTimeText = viewModel.timeText;
          viewModelTargetCurrency = viewModel.targetCurrency;
          viewModelPromotion = viewModel.promotion;
          viewModelShowPromotion = viewModel.showPromotion;
          viewModelSourceCurrency = viewModel.sourceCurrency;
          viewModelFlagUrl = viewModel.flagUrl;
          viewModelShowInfoArrow = viewModel.showInfoArrow;
          viewModelExchangeHouseName = viewModel.exchangeHouseName;
        }


        // Marks which side of each choice was taken, with 0x20 for promotion shown, 0x10 hidden,
        // 0x8 arrow shown and 0x4 hidden. These bits go only into the local copy, after the field
        // was cleared, so they never carry into a later pass.
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelShowPromotion) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelShowInfoArrow) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }

        // read viewModel.promotion.getPromoDescription()
        promoDescription = viewModelPromotion != null ? viewModelPromotion.getPromoDescription() : null;

        // read viewModel.showPromotion ? View.VISIBLE : View.GONE
        promoVisibility = ((viewModelShowPromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.showInfoArrow ? View.VISIBLE : View.GONE
        infoArrowVisibility = ((viewModelShowInfoArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read String.format(amountText.getResources().getString(R.string.txt_via_exchange_house), viewModel.exchangeHouseName)
        viaExchangeHouse = java.lang.String.format(amountText.getResources().getString(R.string.txt_via_exchange_house), viewModelExchangeHouseName);
    }
    // Example: showPromotion true and showInfoArrow false give cardView VISIBLE and sourceIcon
    // GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cardView.setVisibility(promoVisibility);
      this.sourceIcon.setVisibility(infoArrowVisibility);
      // The flag URL goes to targetIcon through UiBindingHelper.setRewardLogo; a null model passes
      // a null URL.
      UiBindingHelper.setRewardLogo(this.targetIcon, viewModelFlagUrl);
      TextViewBindingAdapter.setText(this.rateText, promoDescription);
      // amountText gets the txt_via_exchange_house pattern, looked up through amountText's own
      // resources and filled with exchangeHouseName.
      TextViewBindingAdapter.setText(this.amountText, viaExchangeHouse);
      TextViewBindingAdapter.setText(this.labelText, viewModelTimeText);
      // The amount is always the literal "1.00"; only the two currency codes come from the model.
      CurrencyExchangeView.setExchangeRate(this.exchangeView, "1.00", viewModelSourceCurrency, viewModelTargetCurrency);
    }
  }
}
