package app.injection;

import ad.MembersInjector;
import androidx.lifecycle.x0_2;

import qa.ooredoo.omm.ui.common.WebViewFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementReviewFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment;
import app.util.BottomSheetHelper;

/**
 * Sets injected fields on the four screens that WalletInjectorFactory pairs with ids 0 to 3.
 */
public final class ScreenPropertyInjector implements MembersInjector {
  public final ApplicationInjector component;
  public final int id;

  public ScreenPropertyInjector(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Fills the screen's injected fields from the component's bindings.
  @Override
  public final void injectMembers(Object instance) {
    // Unknown ids are not rejected; they fall to the default case and are expected to be a
    // WebViewFragment.
    switch (id) {
      // Only the activity case also sets sharedPref. The provider get() calls run on every
      // injection, so whether screens share one helper or factory depends on those providers.
      case 0: {
        ((VoucherSubscriptionActivity) instance).androidInjector = component.routes();
        ((VoucherSubscriptionActivity) instance).sharedPref = ApplicationInjector.providePreferences(component);
        ((VoucherSubscriptionActivity) instance).bottomSheet = (BottomSheetHelper) component.bottomSheetHelper.get();
        ((VoucherSubscriptionActivity) instance).viewModelFactory = (x0_2) component.viewModelFactory.get();
        // Each break stops a case from falling into the next one, whose cast to a different screen
        // type would throw ClassCastException.
        break;
      }
      case 1: {
        ((WalletCardReplacementReviewFragment) instance).viewModel = component.routes();
        ((WalletCardReplacementReviewFragment) instance).bottomSheetHelper = (BottomSheetHelper) component.bottomSheetHelper.get();
        ((WalletCardReplacementReviewFragment) instance).viewModelFactory = (x0_2) component.viewModelFactory.get();
        break;
      }
      case 2: {
        ((WalletStatementViewFragment) instance).viewModel = component.routes();
        ((WalletStatementViewFragment) instance).bottomSheetHelper = (BottomSheetHelper) component.bottomSheetHelper.get();
        ((WalletStatementViewFragment) instance).viewModelFactory = (x0_2) component.viewModelFactory.get();
        break;
      }
      // Covers id 3 and any other id. A null instance throws NullPointerException on the first
      // field assignment.
      default: {
        ((WebViewFragment) instance).viewModel = component.routes();
        ((WebViewFragment) instance).bottomSheetHelper = (BottomSheetHelper) component.bottomSheetHelper.get();
        ((WebViewFragment) instance).viewModelFactory = (x0_2) component.viewModelFactory.get();
      }
    }
  }
}
