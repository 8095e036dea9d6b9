/*
 * Sets a screen's injected fields directly from the application component, with a fixed id
 * choosing which of four screen classes the instance is cast to. WalletInjectorFactory creates it
 * with ids 0 to 3, pairing each id with the same screen type it has just checked, so the cast here
 * matches.
 */
package app.injection;

import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.common.WebViewFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementReviewFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment;

public final class ScreenPropertyInjector implements AndroidInjector {
  public final ApplicationInjector component;
  /**
   * Values 0 to 2 have their own case; 3 and any other value use default.
   */
  public final int id;

  public ScreenPropertyInjector(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Fills the screen's injected fields from the component's bindings.
  @Override
  public final void inject(Object instance) {
    switch (id) {
      // Only this case also sets sharedPref, read through the static
      // ApplicationInjector.providePreferences with the same component; the other three fields are
      // set in every case.
      case 0: {
        ((VoucherSubscriptionActivity) instance).androidInjector = component.routes();
        ((VoucherSubscriptionActivity) instance).sharedPref = ApplicationInjector.providePreferences(component);
        ((VoucherSubscriptionActivity) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((VoucherSubscriptionActivity) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        // Without the break, execution would fall into the next case and run its casts on this
        // same instance.
        break;
      }
      case 1: {
        ((WalletCardReplacementReviewFragment) instance).androidInjector = component.routes();
        ((WalletCardReplacementReviewFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletCardReplacementReviewFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      case 2: {
        ((WalletStatementViewFragment) instance).androidInjector = component.routes();
        ((WalletStatementViewFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletStatementViewFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      default: {
        ((WebViewFragment) instance).androidInjector = component.routes();
        ((WebViewFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WebViewFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
      }
    }
  }
}
