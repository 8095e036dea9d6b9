/*
 * Picks one of twelve screen types by a fixed id, confirms the given instance is that type, and
 * returns a new injector holding the component and an index. Id mod 3 chooses
 * ScreenPropertyInjector, WalletActivityInjector or WalletFragmentInjector, and id divided by 3
 * gives the index 0 to 3, so each injector class receives four indexes.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.common.WebViewFragment;
import qa.ooredoo.omm.ui.common.WebviewActivity;
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment;
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity;
import qa.ooredoo.omm.ui.wallet.WalletActivity;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementFragment;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementReviewFragment;
import qa.ooredoo.omm.ui.wallet.WalletFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementMonthsFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment;
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment;

public final class WalletInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationInjector component;
  /**
   * Selects both the accepted screen type and the injector; values 0 to 10 are listed and any
   * other value falls to default.
   */
  public final int id;

  public WalletInjectorFactory(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Each id checks the screen instance and hands out the injector bound to it.
  @Override
  public final AndroidInjector create(Object instance) {
    // The cast plus getClass() rejects a null instance or a different type before an injector is
    // created.
    switch (id) {
      case 0: {
        ((VoucherSubscriptionActivity) instance).getClass();
        return new ScreenPropertyInjector(component, 0);
      }
      case 1: {
        ((WalletActivity) instance).getClass();
        return new WalletActivityInjector(component, 0);
      }
      case 2: {
        ((WalletCardReplacementFragment) instance).getClass();
        return new WalletFragmentInjector(component, 0);
      }
      case 3: {
        ((WalletCardReplacementReviewFragment) instance).getClass();
        // Id 3: 3 mod 3 = 0 and 3 / 3 = 1, so ScreenPropertyInjector case 1, which casts to the
        // same review fragment type checked here.
        return new ScreenPropertyInjector(component, 1);
      }
      case 4: {
        ((WalletFragment) instance).getClass();
        return new WalletActivityInjector(component, 1);
      }
      case 5: {
        ((WalletStatementMonthsFragment) instance).getClass();
        return new WalletFragmentInjector(component, 1);
      }
      case 6: {
        ((WalletStatementViewFragment) instance).getClass();
        return new ScreenPropertyInjector(component, 2);
      }
      case 7: {
        ((WalletWhoIsRecipientFragment) instance).getClass();
        // Id 7: 7 mod 3 = 1 and 7 / 3 = 2 give WalletActivityInjector with index 2.
        return new WalletActivityInjector(component, 2);
      }
      case 8: {
        ((WalletWithdrawalOtpFragment) instance).getClass();
        return new WalletFragmentInjector(component, 2);
      }
      case 9: {
        ((WebViewFragment) instance).getClass();
        return new ScreenPropertyInjector(component, 3);
      }
      case 10: {
        ((WebviewActivity) instance).getClass();
        return new WalletActivityInjector(component, 3);
      }
      // Handles id 11 and any unexpected id; 11 mod 3 = 2 and 11 / 3 = 3 give
      // WalletFragmentInjector with index 3.
      default: {
        ((WhoIsRecipientFragment) instance).getClass();
        return new WalletFragmentInjector(component, 3);
      }
    }
  }
}
