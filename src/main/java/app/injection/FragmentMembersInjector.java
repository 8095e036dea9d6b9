/*
 * Maps a fixed integer, chosen at construction, to one screen type and one injector built for it.
 * create casts its argument to the screen class for that integer, then returns one of three
 * injector classes, each given the shared module and a second number; the screen object itself is
 * not passed on. The integer never changes after construction, so each instance of this factory
 * serves exactly one screen type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment;
import qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity;
import qa.ooredoo.omm.ui.common.EnterAmountFragment;
import qa.ooredoo.omm.ui.common.EnterOtpFragment;
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCConfirmationFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdNumberFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCResetMPinFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCSelectIdFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment;
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinEnterAmountFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinPassportFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinSelectTransactionFragment;
import qa.ooredoo.omm.ui.fxrate.FxRateActivity;
import qa.ooredoo.omm.ui.fxrate.FxRateFragment;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersSearchActivity;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersBuyAgainFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersConfirmationFragment;
import qa.ooredoo.omm.ui.login.EnterMpinActivity;
import qa.ooredoo.omm.ui.login.EnterOtpActivity;
import qa.ooredoo.omm.ui.login.EnterQidActivity;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOTPFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity;

/** Creates the members injector for the screen selected by {@code switchId}. */
public final class FragmentMembersInjector implements AndroidInjector.Factory {
  /**
   * Selects the branch in create and is fixed for the life of the instance. Values 0 to 28 and 30
   * have their own case; any other value, including 29 and negatives, takes the default branch.
   */
  public final int switchId;
  /**
   * Handed unchanged to every injector that create returns, so all of them share this one module.
   */
  public final ApplicationInjector module;

  public FragmentMembersInjector(ApplicationInjector module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }
  /**
   * Cases follow a fixed pattern: for case n, the injector class cycles MembersInjectorSwitch,
   * FieldInjector, MemberInjector by n mod 3, and the second argument is 10 plus n divided by 3.
   * For example, case 13 gives 13 mod 3 = 1, so FieldInjector, and 10 + 4 = 14. The default branch
   * matches what n = 29 would give: MemberInjector with 19.
   */
  @Override public final AndroidInjector create(Object arg) {
    switch (switchId) {
      // The cast and the discarded getClass call only check the argument: a null arg throws
      // NullPointerException and an object of another class throws ClassCastException, both before
      // any injector is created. The same check opens every case below.
      case  0: ((DocumentUploadFragment) arg).getClass(); return new MembersInjectorSwitch(module, 10);
      case  1: ((DocumentsUploadActivity) arg).getClass(); return new FieldInjector(module, 10);
      case  2: ((EHAddBenfOTPFragment) arg).getClass(); return new MemberInjector(module, 10);
      case  3: ((EKYCActivity) arg).getClass(); return new MembersInjectorSwitch(module, 11);
      case  4: ((EKYCConfirmationFragment) arg).getClass(); return new FieldInjector(module, 11);
      case  5: ((EKYCEmpReviewFragment) arg).getClass(); return new MemberInjector(module, 11);
      case  6: ((EKYCIdNumberFragment) arg).getClass(); return new MembersInjectorSwitch(module, 12);
      case  7: ((EKYCIdReviewFragment) arg).getClass(); return new FieldInjector(module, 12);
      case  8: ((EKYCResetMPinFragment) arg).getClass(); return new MemberInjector(module, 12);
      case  9: ((EKYCSelectIdFragment) arg).getClass(); return new MembersInjectorSwitch(module, 13);
      case 10: ((EKYCVideoStatusFragment) arg).getClass(); return new FieldInjector(module, 13);
      case 11: ((EKYCVideoVerificationFragment) arg).getClass(); return new MemberInjector(module, 13);
      case 12: ((EnrollBiometricActivity) arg).getClass(); return new MembersInjectorSwitch(module, 14);
      case 13: ((EnrollOTPFragment) arg).getClass(); return new FieldInjector(module, 14);
      case 14: ((EnterAmountFragment) arg).getClass(); return new MemberInjector(module, 14);
      case 15: ((EnterMpinActivity) arg).getClass(); return new MembersInjectorSwitch(module, 15);
      case 16: ((EnterOtpActivity) arg).getClass(); return new FieldInjector(module, 15);
      case 17: ((EnterOtpFragment) arg).getClass(); return new MemberInjector(module, 15);
      case 18: ((EnterOtpSendMoneyActivity) arg).getClass(); return new MembersInjectorSwitch(module, 16);
      case 19: ((EnterQidActivity) arg).getClass(); return new FieldInjector(module, 16);
      case 20: ((ForgotMpinDoneFragment) arg).getClass(); return new MemberInjector(module, 16);
      case 21: ((ForgotMpinEnterAmountFragment) arg).getClass(); return new MembersInjectorSwitch(module, 17);
      case 22: ((ForgotMpinNewActivity) arg).getClass(); return new FieldInjector(module, 17);
      case 23: ((ForgotMpinPassportFragment) arg).getClass(); return new MemberInjector(module, 17);
      case 24: ((ForgotMpinSelectTransactionFragment) arg).getClass(); return new MembersInjectorSwitch(module, 18);
      case 25: ((FxRateActivity) arg).getClass(); return new FieldInjector(module, 18);
      case 26: ((FxRateFragment) arg).getClass(); return new MemberInjector(module, 18);
      case 27: ((GiftVouchersActivity) arg).getClass(); return new MembersInjectorSwitch(module, 19);
      case 28: ((GiftVouchersBuyAgainFragment) arg).getClass(); return new FieldInjector(module, 19);
      // This is the only case outside the n mod 3 pattern; its second argument equals the switchId
      // itself.
      case 30: ((GiftVouchersSearchActivity) arg).getClass(); return new MembersInjectorSwitch(module, 30); // past the default's range
      // Reached for switchId 29 and for every unlisted value, so all of those require a
      // GiftVouchersConfirmationFragment argument.
      default: ((GiftVouchersConfirmationFragment) arg).getClass(); return new MemberInjector(module, 19);
    }
  }
}
