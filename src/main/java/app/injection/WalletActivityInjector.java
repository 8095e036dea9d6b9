/*
 * Fills the fields of one of four screens, chosen by the fixed id, from the shared component.
 * inject casts the instance to that case's type and sets its injector from component.routes(). It
 * sets the bottom-sheet helper and view-model factory from the component's providers. For
 * WalletActivity and WebviewActivity it also sets the preferences through
 * ApplicationInjector.providePreferences. Every call asks the component again for each value.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.wallet.WalletActivity;
import qa.ooredoo.omm.ui.wallet.WalletFragment;
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment;
import qa.ooredoo.omm.ui.common.WebviewActivity;

/**
 * Sets the injected fields of the screens WalletInjectorFactory pairs with this injector (ids 0 to
 * 3; any other id is taken as the last): the screens' injector, the bottom-sheet helper and the
 * view-model factory, and on activities the preferences.
 */
public final class WalletActivityInjector implements AndroidInjector {
  /**
   * Source of every value assigned in inject; the instance itself stores nothing else.
   */
  public final ApplicationInjector component;
  /**
   * Picks the screen type and the fields set, and is fixed at construction.
   */
  public final int id;

  public WalletActivityInjector(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final void inject(Object instance) {
    // A screen of the wrong type throws ClassCastException at the first cast, before any field is
    // set. A null instance throws NullPointerException, also with no field set.
    switch (id) {
      case 0: {
        ((WalletActivity) instance).androidInjector = component.routes();
        ((WalletActivity) instance).sharedPref = ApplicationInjector.providePreferences(component);
        ((WalletActivity) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletActivity) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        // Each break keeps a case from falling into the next one, whose cast to a different screen
        // type would throw.
        break;
      }
      case 1: {
        ((WalletFragment) instance).androidInjector = component.routes();
        ((WalletFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      case 2: {
        ((WalletWhoIsRecipientFragment) instance).androidInjector = component.routes();
        ((WalletWhoIsRecipientFragment) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WalletWhoIsRecipientFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
      // Also reached by any id above 2 or below 0, so such an id expects a WebviewActivity.
      default: {
        ((WebviewActivity) instance).androidInjector = component.routes();
        ((WebviewActivity) instance).sharedPref = ApplicationInjector.providePreferences(component);
        ((WebviewActivity) instance).bottomSheet = component.bottomSheetHelperProvider.get();
        ((WebviewActivity) instance).viewModelFactory = component.viewModelFactoryProvider.get();
        break;
      }
    }
  }
}
