/*
 * Turns a screen object into a members injector, with the screen class and the injector both
 * chosen by a switchId fixed when the dispatcher is built. The create method first casts the
 * screen to the one class paired with that id. It then returns a new ScreenInjector2,
 * ComponentMembersInjector or SwitchMembersInjector built from the ApplicationInjector host and an
 * index from 10 to 19. The screen itself is never handed on, so only the host and the index reach
 * the injector. Every injector built by one dispatcher gets the same host reference.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.dashboard.MainActivity;
import qa.ooredoo.omm.ui.dashboard.NotificationsGroupFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity;
import qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRConfirmationFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRPaymentFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRReviewFragment;
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity;
import qa.ooredoo.omm.ui.login.LoginActivity;
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment;
import qa.ooredoo.omm.ui.more.changempin.OldMPinFragment;
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity;
import qa.ooredoo.omm.ui.onboarding.OnBoardingFragment;
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity;
import qa.ooredoo.omm.ui.payments.KarwaCardNumberFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity;
import qa.ooredoo.omm.ui.payments.KarwaPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.KarwaReviewFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.KeyAgentLocationActivity;

/**
 * Both fields are final and set once, so one dispatcher can serve any number of create calls. Each
 * of those calls returns a newly constructed injector rather than a cached one.
 */
public final class ScreenDispatcherOne implements AndroidInjector.Factory {
  /**
   * Selects the branch in create. Values 0 to 28 have their own cases, and any other value,
   * negatives and 30 upward included, falls to the default case. That case expects a
   * PaySalaryAmountFragment and builds SwitchMembersInjector with index 19.
   */
  public final int switchId;
  /**
   * Passed unchanged as the first constructor argument of every injector built here, so all of
   * them are tied to this one host object.
   */
  public final ApplicationInjector host;

  /**
   * Stores both arguments as given, with no range or null check, so an unexpected switchId only
   * shows its effect when create runs.
   */
  public ScreenDispatcherOne(ApplicationInjector host, int switchId) {
    this.switchId = switchId;
    this.host = host;
  }

  // Each case checks the screen's type and that it is not null before building its injector.
  @Override
  public final AndroidInjector create(Object screen) {
    // The injector class cycles ScreenInjector2, ComponentMembersInjector, SwitchMembersInjector
    // with switchId mod 3, and its second argument is 10 plus switchId divided by 3. Example: case
    // 13 gives 13 mod 3 = 1, so ComponentMembersInjector, and
    // 10 + 13 / 3 = 14. Keep this pairing when adding a case, or two ids end up building the same
    // injector.
    switch (switchId) {
      // A screen of the wrong class makes the cast throw ClassCastException, and a null screen
      // makes getClass throw NullPointerException. Either way the exception comes before any
      // injector is constructed.
      case 0:
        ((KarwaCardNumberFragment) screen).getClass();
        return new ScreenInjector2(host, 10);
      case 1:
        ((KarwaCardPaymentActivity) screen).getClass();
        return new ComponentMembersInjector(host, 10);
      case 2:
        ((KarwaPaymentStatusFragment) screen).getClass();
        return new SwitchMembersInjector(host, 10);
      case 3:
        ((KarwaQRConfirmationFragment) screen).getClass();
        return new ScreenInjector2(host, 11);
      case 4:
        ((KarwaQROtpFragment) screen).getClass();
        return new ComponentMembersInjector(host, 11);
      case 5:
        ((KarwaQRPaymentFragment) screen).getClass();
        return new SwitchMembersInjector(host, 11);
      case 6:
        ((KarwaQRReviewFragment) screen).getClass();
        return new ScreenInjector2(host, 12);
      case 7:
        ((KarwaReviewFragment) screen).getClass();
        return new ComponentMembersInjector(host, 12);
      case 8:
        ((KarwaScanAndPayActivity) screen).getClass();
        return new SwitchMembersInjector(host, 12);
      case 9:
        ((KeyAgentLocationActivity) screen).getClass();
        return new ScreenInjector2(host, 13);
      // Integer division drops the remainder. For case 10, 10 mod 3 = 1 picks
      // ComponentMembersInjector, and 10 / 3 = 3, so the index is 10 + 3 = 13, shared with cases 9
      // and 11 but each time with a different class.
      case 10:
        ((LocalTransferActivity) screen).getClass();
        return new ComponentMembersInjector(host, 13);
      case 11:
        ((LoginActivity) screen).getClass();
        return new SwitchMembersInjector(host, 13);
      case 12:
        ((MainActivity) screen).getClass();
        return new ScreenInjector2(host, 14);
      case 13:
        ((NewMPinFragment) screen).getClass();
        return new ComponentMembersInjector(host, 14);
      case 14:
        ((NotificationsGroupFragment) screen).getClass();
        return new SwitchMembersInjector(host, 14);
      case 15:
        ((OldMPinFragment) screen).getClass();
        return new ScreenInjector2(host, 15);
      case 16:
        ((OnBoardingActivity) screen).getClass();
        return new ComponentMembersInjector(host, 15);
      case 17:
        ((OnBoardingFragment) screen).getClass();
        return new SwitchMembersInjector(host, 15);
      case 18:
        ((OoredooWalletActivity) screen).getClass();
        return new ScreenInjector2(host, 16);
      case 19:
        ((OtherExchangeHouseRecipientInformationFragment) screen).getClass();
        return new ComponentMembersInjector(host, 16);
      case 20:
        ((OtherExchangeHouseReviewTransfertFragment) screen).getClass();
        return new SwitchMembersInjector(host, 16);
      case 21:
        ((OtherExchangeSearchBankBranchActivity) screen).getClass();
        return new ScreenInjector2(host, 17);
      case 22:
        ((OtherExchangeSearchNationalityActivity) screen).getClass();
        return new ComponentMembersInjector(host, 17);
      case 23:
        ((OtherMerchantsActivity) screen).getClass();
        return new SwitchMembersInjector(host, 17);
      case 24:
        ((OtherMerchantsConfirmFragment) screen).getClass();
        return new ScreenInjector2(host, 18);
      case 25:
        ((OtherMerchantsOTPFragment) screen).getClass();
        return new ComponentMembersInjector(host, 18);
      case 26:
        ((OtherMerchantsPaymentFragment) screen).getClass();
        return new SwitchMembersInjector(host, 18);
      case 27:
        ((OtherMerchantsReviewFragment) screen).getClass();
        return new ScreenInjector2(host, 19);
      case 28:
        ((PaySalaryActivity) screen).getClass();
        return new ComponentMembersInjector(host, 19);
      // Reached by 29 and by every value not matched above. For 29, 29 mod 3 = 2 gives
      // SwitchMembersInjector and 10 + 29 / 3 = 19 gives the highest index this dispatcher uses.
      default:
        ((PaySalaryAmountFragment) screen).getClass();
        return new SwitchMembersInjector(host, 19);
    }
  }
}
