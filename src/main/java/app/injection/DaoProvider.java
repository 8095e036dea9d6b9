/*
 * Maps a fixed id to a member injector, after checking that the screen handed to create has the
 * type that id stands for. create switches on switchId, casts the screen and returns a new
 * injector built on host. The thirty cases cycle through three injector classes. Id n goes to
 * ScreenInjector2, ComponentMembersInjector or SwitchMembersInjector as n mod 3 is 0, 1 or 2, and
 * n / 3 becomes that injector's own id. The screen is only checked; it is neither kept nor passed
 * to the injector returned.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpSelectCountryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentStatusFragment;
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCalendarFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCategoryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCountryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsPayAgainFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProductFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProviderFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDetailFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDurationFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsQidFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrReviewTransfertFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterOtpFragment;

/**
 * The injector factories of the screens from InternationalTopUpConfirmationFragment to
 * KarwaCardEnterOtpFragment, in the alphabetical order the other dispatchers keep (ids 0 to 29;
 * any other id is taken as KarwaCardEnterOtpFragment). Each case checks the screen's type and
 * hands it to the member injector that fills its fields.
 */
public final class DaoProvider implements AndroidInjector.Factory {
  /**
   * Decides both the screen type create expects and the injector it returns. It is final, so one
   * instance always answers for the same screen.
   */
  public final int switchId;
  /**
   * Handed unchanged to every injector create builds, so all of them share this one component.
   */
  public final ApplicationInjector host;

  /**
   * Both values are stored without a check. An id outside 0 to 28 is not rejected here and only
   * shows up in create, as the KarwaCardEnterOtpFragment case.
   */
  public DaoProvider(ApplicationInjector host, int switchId) {
    this.switchId = switchId;
    this.host = host;
  }

  /**
   * The cast before each getClass() call is the only use of screen. A screen of another type
   * throws ClassCastException, and a null one throws NullPointerException, both before any
   * injector is built. Each call returns a new injector; none is cached.
   */
  @Override
  public final AndroidInjector create(Object screen) {
    // Worked example: for id 17, 17 mod 3 = 2 and 17 / 3 = 5. The screen must therefore be an
    // IntlPaymentsProviderFragment, and the result is SwitchMembersInjector(host, 5).
    switch (switchId) {
      case 0:
        ((InternationalTopUpConfirmationFragment) screen).getClass();
        // ScreenInjector2 is reached by ids 0, 3, 6 and so on up to 27, and its own id runs from 0
        // to 9 across them.
        return new ScreenInjector2(host, 0);
      case 1:
        ((InternationalTopUpEnterMobileNumberFragment) screen).getClass();
        // ComponentMembersInjector takes ids 1, 4 and so on up to 28, again with its own ids 0 to
        // 9.
        return new ComponentMembersInjector(host, 0);
      case 2:
        ((InternationalTopUpHomeFragment) screen).getClass();
        // SwitchMembersInjector takes ids 2, 5 and so on up to 26, plus the default branch, so id
        // 29 lands on its id 9.
        return new SwitchMembersInjector(host, 0);
      case 3:
        ((InternationalTopUpOtpFragment) screen).getClass();
        return new ScreenInjector2(host, 1);
      case 4:
        ((InternationalTopUpReviewFragment) screen).getClass();
        return new ComponentMembersInjector(host, 1);
      case 5:
        ((InternationalTopUpSelectCountryFragment) screen).getClass();
        return new SwitchMembersInjector(host, 1);
      case 6:
        ((IntlPaymentEnterOtpFragment) screen).getClass();
        return new ScreenInjector2(host, 2);
      case 7:
        ((IntlPaymentEnterPRNFragment) screen).getClass();
        return new ComponentMembersInjector(host, 2);
      case 8:
        ((IntlPaymentReviewFragment) screen).getClass();
        return new SwitchMembersInjector(host, 2);
      case 9:
        ((IntlPaymentStatusFragment) screen).getClass();
        return new ScreenInjector2(host, 3);
      case 10:
        ((IntlPaymentsActivity) screen).getClass();
        // Id 10 is an activity among fragments, yet it keeps the same three-way cycle. The
        // injector chosen depends only on the id, not on the kind of screen.
        return new ComponentMembersInjector(host, 3);
      case 11:
        ((IntlPaymentsCalendarFragment) screen).getClass();
        return new SwitchMembersInjector(host, 3);
      case 12:
        ((IntlPaymentsCategoryFragment) screen).getClass();
        return new ScreenInjector2(host, 4);
      case 13:
        ((IntlPaymentsCountryFragment) screen).getClass();
        return new ComponentMembersInjector(host, 4);
      case 14:
        ((IntlPaymentsDetailFragment) screen).getClass();
        return new SwitchMembersInjector(host, 4);
      case 15:
        ((IntlPaymentsPayAgainFragment) screen).getClass();
        return new ScreenInjector2(host, 5);
      case 16:
        ((IntlPaymentsProductFragment) screen).getClass();
        return new ComponentMembersInjector(host, 5);
      case 17:
        ((IntlPaymentsProviderFragment) screen).getClass();
        return new SwitchMembersInjector(host, 5);
      case 18:
        ((IntlPaymentsScheduleDetailFragment) screen).getClass();
        return new ScreenInjector2(host, 6);
      case 19:
        ((IntlPaymentsScheduleDurationFragment) screen).getClass();
        return new ComponentMembersInjector(host, 6);
      case 20:
        ((IntlPaymentsVarAmountFragment) screen).getClass();
        return new SwitchMembersInjector(host, 6);
      case 21:
        ((InviteFriendsActivity) screen).getClass();
        return new ScreenInjector2(host, 7);
      case 22:
        ((InviteFriendsFragment) screen).getClass();
        return new ComponentMembersInjector(host, 7);
      case 23:
        ((InviteFriendsMobileNumberFragment) screen).getClass();
        return new SwitchMembersInjector(host, 7);
      case 24:
        ((InviteFriendsOTPFragment) screen).getClass();
        return new ScreenInjector2(host, 8);
      case 25:
        ((InviteFriendsQidFragment) screen).getClass();
        return new ComponentMembersInjector(host, 8);
      case 26:
        ((IrEnterAmountFragment) screen).getClass();
        return new SwitchMembersInjector(host, 8);
      case 27:
        ((IrReviewTransfertFragment) screen).getClass();
        return new ScreenInjector2(host, 9);
      case 28:
        ((KarwaCardEnterAmountFragment) screen).getClass();
        return new ComponentMembersInjector(host, 9);
      // Reached by 29 and by every other id, negative ones included. Such an id fails here with
      // ClassCastException unless the screen is a KarwaCardEnterOtpFragment.
      default:
        ((KarwaCardEnterOtpFragment) screen).getClass();
        return new SwitchMembersInjector(host, 9);
    }
  }
}
