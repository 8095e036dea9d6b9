/*
 * Turns a fixed integer into one screen type and one injector for it, covering a second block of
 * screens: the injector's second argument runs from 20 to 29, after the 10 to 19 range used by
 * FragmentMembersInjector. create checks the argument by casting it to the screen class for the
 * current branch, then builds one of three injector classes with the shared module; the argument
 * is used only for that check. An instance serves one screen type for its whole life, since
 * switchId is final.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment;
import qa.ooredoo.omm.ui.dashboard.HomeFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersReviewFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectCountryFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectProductFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersTabFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersWhomToGiftFragment;
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpCalendarFragment;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportFragment;
import qa.ooredoo.omm.ui.payments.InternationalAccountIdFragment;
import qa.ooredoo.omm.ui.payments.InternationalEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentActivity;
import qa.ooredoo.omm.ui.payments.InternationalPaymentAmountListFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentListFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment;
import qa.ooredoo.omm.ui.payments.InternationalProviderListFragment;
import qa.ooredoo.omm.ui.payments.InternationalReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IFSCSearchActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew;
import qa.ooredoo.omm.ui.splashscreen.InAppUpdateActivity;

/** Creates the members injector for the screen selected by {@code switchId}. */
public final class ScreenMembersInjector implements AndroidInjector.Factory {
  /**
   * Values 0 to 28 each have a case; 29 and every other value, negatives included, reach the
   * default branch, which expects an InternationalTopUpCalendarFragment.
   */
  public final int switchId;
  /**
   * Passed to every injector that create returns and not read otherwise.
   */
  public final ApplicationInjector module;

  /**
   * Neither argument is checked: a null module is stored and later passed to each injector
   * unchanged.
   */
  public ScreenMembersInjector(ApplicationInjector module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }
  /**
   * For case n, the class is picked by n mod 3 (0 MembersInjectorSwitch, 1 FieldInjector, 2
   * MemberInjector), and the number is 20 plus n divided by 3, using integer division. Example:
   * case 17 gives 17 mod 3 = 2, so MemberInjector, and 20 + 5 = 25. The default branch yields
   * MemberInjector with 29, the same as n = 29 would under this rule.
   */
  @Override public final AndroidInjector create(Object arg) {
    switch (switchId) {
      // Casting and calling getClass checks arg without using the result: null raises
      // NullPointerException, a different screen class raises ClassCastException, and no injector
      // is built in either case. Each case repeats this check.
      case  0: ((GiftVouchersHomeFragment) arg).getClass(); return new MembersInjectorSwitch(module, 20);
      case  1: ((GiftVouchersOtpFragment) arg).getClass(); return new FieldInjector(module, 20);
      case  2: ((GiftVouchersReviewFragment) arg).getClass(); return new MemberInjector(module, 20);
      case  3: ((GiftVouchersSelectCountryFragment) arg).getClass(); return new MembersInjectorSwitch(module, 21);
      case  4: ((GiftVouchersSelectProductFragment) arg).getClass(); return new FieldInjector(module, 21);
      case  5: ((GiftVouchersTabFragment) arg).getClass(); return new MemberInjector(module, 21);
      case  6: ((GiftVouchersWhomToGiftFragment) arg).getClass(); return new MembersInjectorSwitch(module, 22);
      case  7: ((HelpAndSupportActivity) arg).getClass(); return new FieldInjector(module, 22);
      case  8: ((HelpAndSupportDetailFragment) arg).getClass(); return new MemberInjector(module, 22);
      case  9: ((HelpAndSupportFragment) arg).getClass(); return new MembersInjectorSwitch(module, 23);
      case 10: ((HomeFragment) arg).getClass(); return new FieldInjector(module, 23);
      case 11: ((IFSCSearchActivity) arg).getClass(); return new MemberInjector(module, 23);
      case 12: ((IRAddBenfOTPFragment) arg).getClass(); return new MembersInjectorSwitch(module, 24);
      case 13: ((IRWhoIsRecipientFragmentNew) arg).getClass(); return new FieldInjector(module, 24);
      case 14: ((InAppUpdateActivity) arg).getClass(); return new MemberInjector(module, 24);
      case 15: ((InternalAmlBeneficiaryAdditionalInfoFragment) arg).getClass(); return new MembersInjectorSwitch(module, 25);
      case 16: ((InternationalAccountIdFragment) arg).getClass(); return new FieldInjector(module, 25);
      case 17: ((InternationalEnterAmountFragment) arg).getClass(); return new MemberInjector(module, 25);
      case 18: ((InternationalEnterOtpFragment) arg).getClass(); return new MembersInjectorSwitch(module, 26);
      case 19: ((InternationalPaymentActivity) arg).getClass(); return new FieldInjector(module, 26);
      case 20: ((InternationalPaymentAmountListFragment) arg).getClass(); return new MemberInjector(module, 26);
      case 21: ((InternationalPaymentDetailsFragment) arg).getClass(); return new MembersInjectorSwitch(module, 27);
      case 22: ((InternationalPaymentEnterPRNFragment) arg).getClass(); return new FieldInjector(module, 27);
      case 23: ((InternationalPaymentListFragment) arg).getClass(); return new MemberInjector(module, 27);
      case 24: ((InternationalPaymentStatusFragment) arg).getClass(); return new MembersInjectorSwitch(module, 28);
      case 25: ((InternationalPaymentVarAmountFragment) arg).getClass(); return new FieldInjector(module, 28);
      case 26: ((InternationalProviderListFragment) arg).getClass(); return new MemberInjector(module, 28);
      case 27: ((InternationalReviewFragment) arg).getClass(); return new MembersInjectorSwitch(module, 29);
      case 28: ((InternationalTopUpActivity) arg).getClass(); return new FieldInjector(module, 29);
      // Because all unlisted ids land here, a wrong switchId shows up as a ClassCastException
      // unless the argument happens to be this fragment.
      default: ((InternationalTopUpCalendarFragment) arg).getClass(); return new MemberInjector(module, 29);
    }
  }
}
