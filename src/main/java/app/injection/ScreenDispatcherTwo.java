/*
 * Picks the injector for one of thirty screen classes, selected by the switchId passed when the
 * dispatcher is made. On create, the screen is cast to its paired class, so a mismatched or null
 * screen throws before anything is constructed. A new ScreenInjector2, ComponentMembersInjector or
 * SwitchMembersInjector is then returned, built with the ApplicationInjector host and an index
 * from 20 to 29. The three injector classes and the constructor shape match ScreenDispatcherOne;
 * only the index range and the screen classes differ.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.common.ReviewTransferFragment;
import qa.ooredoo.omm.ui.dashboard.ProfileFragment;
import qa.ooredoo.omm.ui.dashboard.QrScannerFragment;
import qa.ooredoo.omm.ui.dashboard.RecipientGroupFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsFragment;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity;
import qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity;
import qa.ooredoo.omm.ui.payments.PaymentsActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryRemarksFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryScheduleFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment;
import qa.ooredoo.omm.ui.promotions.PromotionsActivity;
import qa.ooredoo.omm.ui.promotions.PromotionsFragment;
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity;
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.RoutingNumberSearchActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayAmountFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayCalenderFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayConfirmFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayMsisdnFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayOtpFragment;

/**
 * Immutable once built, so a single instance can answer repeated create calls. Each call
 * constructs a new injector object.
 */
public final class ScreenDispatcherTwo implements AndroidInjector.Factory {
  /**
   * Drives the switch in create. Cases cover 0 to 28, and every other value, including negatives,
   * lands in the default case, which expects a SchedulePayOtpFragment.
   */
  public final int switchId;
  /**
   * Given to every injector built here as its first argument, so all of them share this one host
   * reference.
   */
  public final ApplicationInjector host;

  /**
   * Keeps both arguments without checks, so a wrong id is only felt later, inside create.
   */
  public ScreenDispatcherTwo(ApplicationInjector host, int switchId) {
    this.switchId = switchId;
    this.host = host;
  }

  // Each case checks the screen's type and that it is not null before building its injector.
  @Override
  public final AndroidInjector create(Object screen) {
    // ScreenInjector2, ComponentMembersInjector, SwitchMembersInjector repeat with switchId mod 3,
    // and the index is 20 plus switchId divided by 3. Example: case 22 gives 22 mod 3 = 1, so
    // ComponentMembersInjector, and 20 + 22 / 3 = 27. These 20 to
    // 29 indexes sit above ScreenDispatcherOne's 10 to 19, so no class and index pair is built
    // twice.
    switch (switchId) {
      // The smallest index in this dispatcher: 20 + 0 / 3 = 20. Cases 1 and 2 reuse 20 with the
      // other two classes.
      case 0:
        ((PaySalaryFragment) screen).getClass();
        // The injector receives only the host and the index; the screen that was just checked is
        // not passed along.
        return new ScreenInjector2(host, 20);
      case 1:
        ((PaySalaryHistoryFragment) screen).getClass();
        return new ComponentMembersInjector(host, 20);
      case 2:
        ((PaySalaryMsisdnFragment) screen).getClass();
        return new SwitchMembersInjector(host, 20);
      case 3:
        ((PaySalaryOtpFragment) screen).getClass();
        return new ScreenInjector2(host, 21);
      case 4:
        ((PaySalaryQidFragment) screen).getClass();
        return new ComponentMembersInjector(host, 21);
      case 5:
        ((PaySalaryRemarksFragment) screen).getClass();
        return new SwitchMembersInjector(host, 21);
      case 6:
        ((PaySalaryReviewFragment) screen).getClass();
        return new ScreenInjector2(host, 22);
      case 7:
        ((PaySalaryScheduleFragment) screen).getClass();
        return new ComponentMembersInjector(host, 22);
      case 8:
        ((PaySalaryStatusFragment) screen).getClass();
        return new SwitchMembersInjector(host, 22);
      case 9:
        ((PaymentsActivity) screen).getClass();
        return new ScreenInjector2(host, 23);
      case 10:
        ((ProfileFragment) screen).getClass();
        return new ComponentMembersInjector(host, 23);
      case 11:
        ((PromotionsActivity) screen).getClass();
        return new SwitchMembersInjector(host, 23);
      case 12:
        ((PromotionsFragment) screen).getClass();
        return new ScreenInjector2(host, 24);
      case 13:
        ((QrCodeViewActivity) screen).getClass();
        return new ComponentMembersInjector(host, 24);
      case 14:
        ((QrScannerFragment) screen).getClass();
        return new SwitchMembersInjector(host, 24);
      case 15:
        ((RecipientGroupFragment) screen).getClass();
        return new ScreenInjector2(host, 25);
      case 16:
        ((RecipientManagementActivity) screen).getClass();
        return new ComponentMembersInjector(host, 25);
      case 17:
        ((RecurringPaymentDetailsFragment) screen).getClass();
        return new SwitchMembersInjector(host, 25);
      case 18:
        ((RecurringPaymentsActivity) screen).getClass();
        return new ScreenInjector2(host, 26);
      case 19:
        ((RecurringPaymentsFragment) screen).getClass();
        return new ComponentMembersInjector(host, 26);
      case 20:
        ((RegistrationDoneActivity) screen).getClass();
        return new SwitchMembersInjector(host, 26);
      case 21:
        ((ReviewTransferFragment) screen).getClass();
        // Case 21 gives 21 mod 3 = 0, so ScreenInjector2, and 20 + 21 / 3 = 27. Cases 22 and 23
        // pair the same index with the other two classes.
        return new ScreenInjector2(host, 27);
      case 22:
        ((RoutingNumberSearchActivity) screen).getClass();
        return new ComponentMembersInjector(host, 27);
      case 23:
        ((SavedPaymentsActivity) screen).getClass();
        return new SwitchMembersInjector(host, 27);
      case 24:
        ((SchedulePayActivity) screen).getClass();
        return new ScreenInjector2(host, 28);
      case 25:
        ((SchedulePayAmountFragment) screen).getClass();
        return new ComponentMembersInjector(host, 28);
      case 26:
        ((SchedulePayCalenderFragment) screen).getClass();
        return new SwitchMembersInjector(host, 28);
      case 27:
        ((SchedulePayConfirmFragment) screen).getClass();
        return new ScreenInjector2(host, 29);
      case 28:
        ((SchedulePayMsisdnFragment) screen).getClass();
        return new ComponentMembersInjector(host, 29);
      // Reached by 29 and by any unmatched id. For 29, 29 mod 3 = 2 picks SwitchMembersInjector
      // and 20 + 29 / 3 = 29 gives the top index. A screen of another class makes the cast throw
      // ClassCastException instead.
      default:
        ((SchedulePayOtpFragment) screen).getClass();
        return new SwitchMembersInjector(host, 29);
    }
  }
}
