/*
 * Fills the injector, bottom-sheet helper and view-model factory of one of four fragments, chosen
 * by the fixed id. Each assignment casts the instance to the same type, so a screen of the wrong
 * type fails at the first cast with no field set. None of the four cases sets preferences. The
 * values come from component.routes() and the component's providers, asked anew on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementMonthsFragment;
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment;
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment;

/**
 * Sets the injected fields of the screens WalletInjectorFactory pairs with this injector (ids 0 to
 * 3; any other id is taken as the last): the screens' injector, the bottom-sheet helper and the
 * view-model factory, and on activities the preferences.
 */
public final class WalletFragmentInjector implements AndroidInjector {
  /**
   * Shared source of the three values every case assigns.
   */
  public final ApplicationInjector component;
  public final int id;

  public WalletFragmentInjector(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final void inject(Object instance) {
    // Ids outside 0 to 2, negative ones included, all reach the default branch.
    switch (id) {
      case 0: {
        ((WalletCardReplacementFragment) instance).androidInjector = component.routes();
        ((WalletCardReplacementFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletCardReplacementFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        // Without the break, the next case's cast to another fragment type would throw
        // ClassCastException after this fragment was already filled.
        break;
      }
      case 1: {
        ((WalletStatementMonthsFragment) instance).androidInjector = component.routes();
        ((WalletStatementMonthsFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletStatementMonthsFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      case 2: {
        ((WalletWithdrawalOtpFragment) instance).androidInjector = component.routes();
        ((WalletWithdrawalOtpFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletWithdrawalOtpFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      // This WhoIsRecipientFragment comes from the localtransfer package. The wallet screen with a
      // similar name is handled by WalletActivityInjector at id 2.
      default: {
        ((WhoIsRecipientFragment) instance).androidInjector = component.routes();
        ((WhoIsRecipientFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WhoIsRecipientFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
    }
  }
}
