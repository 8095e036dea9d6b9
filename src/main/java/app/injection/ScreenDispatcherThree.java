/*
 * Resolves a screen object to a members injector, using the switchId given at construction to fix
 * both the expected screen class and the injector built. The create method casts the screen to the
 * class tied to that id, which rejects a wrong type or a null screen by throwing. It then returns
 * a new ScreenInjector3, FieldInjector2 or FragmentInjector made from the ApplicationInjector host
 * and an index from 0 to 9. The screen serves only for that check and is not passed to the
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.common.SearchActivity;
import qa.ooredoo.omm.ui.localtransfer.SelectBankFragment;
import qa.ooredoo.omm.ui.login.SearchLoginCountryActivity;
import qa.ooredoo.omm.ui.login.SetMpinActivity;
import qa.ooredoo.omm.ui.login.SetTouchIdLoginActivity;
import qa.ooredoo.omm.ui.more.settings.SettingsActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillPayEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillPayFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillReviewFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillStatusFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherDetailsFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherOtpFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherReviewFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherStatusFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity;
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity;
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayReviewFragment;

/**
 * Holds only two final fields, so an instance never changes after construction. It can be reused
 * for many create calls, each returning a fresh injector object.
 */
public final class ScreenDispatcherThree implements AndroidInjector.Factory {
  /**
   * Expected 0 to 29. Anything else falls into the default case, which then requires a
   * ValteTecApprovalTakeFrontPicFragment.
   */
  public final int switchId;
  /**
   * Handed as-is to each injector constructed in create. The dispatcher itself calls nothing on
   * it.
   */
  public final ApplicationInjector host;

  /**
   * No validation happens here. An id outside 0 to 29 only matters once create runs and the
   * default case demands a particular screen class.
   */
  public ScreenDispatcherThree(ApplicationInjector host, int switchId) {
    this.switchId = switchId;
    this.host = host;
  }

  // Each case checks the screen's type and that it is not null before building its injector.
  @Override
  public final AndroidInjector create(Object screen) {
    // ScreenInjector3, FieldInjector2, FragmentInjector rotate with switchId mod 3, and the index
    // is switchId divided by 3, from 0 to 9. Example: case 17 gives 17 mod 3 = 2, so
    // FragmentInjector, and 17 / 3 = 5. FragmentInjectorFactory and ScreenInjectorFactory go on
    // with indexes 10 to 29 of the same three classes, so the pairs never repeat.
    switch (switchId) {
      // Index 0 of ScreenInjector3 is used by this case alone. The index rises by one only after
      // all three injector classes have each been used once, so case 3 is the next one with
      // ScreenInjector3.
      case 0:
        ((SchedulePayReviewFragment) screen).getClass();
        // The screen reference is not an argument here. The injector receives only the host and
        // the index, both taken from the dispatcher's fields.
        return new ScreenInjector3(host, 0);
      case 1:
        ((SearchActivity) screen).getClass();
        return new FieldInjector2(host, 0);
      case 2:
        ((SearchLoginCountryActivity) screen).getClass();
        return new FragmentInjector(host, 0);
      case 3:
        ((SearchRecipientActivity) screen).getClass();
        return new ScreenInjector3(host, 1);
      case 4:
        ((SearchRecipientCountryActivity) screen).getClass();
        return new FieldInjector2(host, 1);
      case 5:
        ((SelectBankFragment) screen).getClass();
        return new FragmentInjector(host, 1);
      case 6:
        ((SelectExchangeHouseFragment) screen).getClass();
        return new ScreenInjector3(host, 2);
      case 7:
        ((SelectRecipientCountryFragment) screen).getClass();
        return new FieldInjector2(host, 2);
      case 8:
        ((SelectRecipientFragment) screen).getClass();
        return new FragmentInjector(host, 2);
      case 9:
        ((SendMoneyActivity) screen).getClass();
        return new ScreenInjector3(host, 3);
      case 10:
        ((SetMpinActivity) screen).getClass();
        return new FieldInjector2(host, 3);
      case 11:
        ((SetTouchIdLoginActivity) screen).getClass();
        return new FragmentInjector(host, 3);
      case 12:
        ((SettingsActivity) screen).getClass();
        return new ScreenInjector3(host, 4);
      case 13:
        ((ShahryBillActivity) screen).getClass();
        return new FieldInjector2(host, 4);
      case 14:
        ((ShahryBillEnterAmountFragment) screen).getClass();
        return new FragmentInjector(host, 4);
      case 15:
        ((ShahryBillPayEnterOtpFragment) screen).getClass();
        return new ScreenInjector3(host, 5);
      case 16:
        ((ShahryBillPayFragment) screen).getClass();
        return new FieldInjector2(host, 5);
      case 17:
        ((ShahryBillReviewFragment) screen).getClass();
        return new FragmentInjector(host, 5);
      case 18:
        ((ShahryBillStatusFragment) screen).getClass();
        // Case 18 follows the rotation: 18 mod 3 = 0 picks ScreenInjector3, and 18 / 3 = 6 gives
        // its index, matching the constructor call below.
        return new ScreenInjector3(host, 6);
      case 19:
        ((SplashScreenActivity) screen).getClass();
        return new FieldInjector2(host, 6);
      case 20:
        ((SsmLocationsActivity) screen).getClass();
        return new FragmentInjector(host, 6);
      case 21:
        ((StarzPlayVoucherDetailsFragment) screen).getClass();
        return new ScreenInjector3(host, 7);
      case 22:
        ((StarzPlayVoucherOtpFragment) screen).getClass();
        return new FieldInjector2(host, 7);
      case 23:
        ((StarzPlayVoucherReviewFragment) screen).getClass();
        return new FragmentInjector(host, 7);
      case 24:
        ((StarzPlayVoucherStatusFragment) screen).getClass();
        return new ScreenInjector3(host, 8);
      case 25:
        ((ValteTecApprovalActivity) screen).getClass();
        return new FieldInjector2(host, 8);
      case 26:
        ((ValteTecApprovalDetailsFragment) screen).getClass();
        return new FragmentInjector(host, 8);
      case 27:
        ((ValteTecApprovalListFragment) screen).getClass();
        return new ScreenInjector3(host, 9);
      case 28:
        ((ValteTecApprovalTakeBackPicFragment) screen).getClass();
        return new FieldInjector2(host, 9);
      // Reached by 29 and by every unmatched id. For 29, 29 mod 3 = 2 gives FragmentInjector and
      // 29 / 3 = 9 gives index 9, the largest here. A screen of any other class makes the cast
      // throw ClassCastException before an injector is built.
      default:
        ((ValteTecApprovalTakeFrontPicFragment) screen).getClass();
        return new FragmentInjector(host, 9);
    }
  }
}
