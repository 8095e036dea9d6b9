/*
 * Fills the dependency fields of app screens, both Activities and Fragments, from an
 * ApplicationInjector component, with one FieldInjector instance per screen type. The integer
 * injectorId given at construction picks the switch case in inject, and that case casts the member
 * to its type and assigns each field in turn. Every case sets androidInjector from
 * component.routes(), bottomSheet and viewModelFactory from the component's provider fields, and
 * Activity cases also set sharedPref. Both fields are final, so an instance keeps the same
 * component and id for its life and can inject any number of members of its one type.
 */
package app.injection;


import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity;
import qa.ooredoo.omm.ui.cashin.CashInActivity;
import qa.ooredoo.omm.ui.cashout.CashOutActivity;
import qa.ooredoo.omm.ui.cashout.CashOutOTPFragment;
import qa.ooredoo.omm.ui.dashboard.HomeFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCConfirmationFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity;
import qa.ooredoo.omm.ui.fxrate.FxRateActivity;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersBuyAgainFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectProductFragment;
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity;
import qa.ooredoo.omm.ui.login.EnterOtpActivity;
import qa.ooredoo.omm.ui.login.EnterQidActivity;
import qa.ooredoo.omm.ui.more.changempin.ConfirmNewMPinFragment;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOTPFragment;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity;
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.DPSReviewFragment;
import qa.ooredoo.omm.ui.payments.InternationalAccountIdFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentActivity;
import qa.ooredoo.omm.ui.payments.InternationalPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew;

/** Field injector that injects fields of members (Activities and Fragments). */
public final class FieldInjector implements AndroidInjector {

  /**
   * Fixed at construction and read on every inject call. Values 0 to 28 each name one member type,
   * while 29, any larger value and any negative value all reach the default branch.
   */
  public final int injectorId;
  /**
   * Supplies every injected value: routes(), the two provider fields, and the argument to the
   * static providePreferences call.
   */
  public final ApplicationInjector component;

  /**
   * Neither argument is checked here, so a null component or a wrong id only shows up when
   * inject runs.
   */
  public FieldInjector(ApplicationInjector component, int injectorId) {
    // Both assignments only store their arguments, so their order has no effect; the final
    // modifier keeps the id-to-type choice stable after this point.
    this.injectorId = injectorId;
    this.component = component;
  }

  // The injector id selects the member type; any unlisted id is treated as InternationalTopUpActivity.
  @Override
  public final void inject(Object member) {
    // Casting happens inside each statement, so a member of the wrong type throws
    // ClassCastException on the case's first line, before any field is written. For example, id 4
    // with a HomeFragment fails at the CashInActivity cast, and a null member passes the cast but
    // throws NullPointerException on that first field write.
    switch (injectorId) {
      // Fragment cases set three fields: androidInjector, bottomSheet and viewModelFactory.
      // They never receive sharedPref.
      case 0:
        ((AdditionalInformationFragment) member).androidInjector = component.routes();
        ((AdditionalInformationFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((AdditionalInformationFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        // Each return ends its case. Without this one, control would fall into case 1, and after
        // case 0's three fields were set, casting the same fragment to AmlIrActivity would throw
        // ClassCastException.
        return;
      // Activity cases also set sharedPref. It comes from the static
      // ApplicationInjector.providePreferences(component) rather than from a provider field.
      case 1:
        ((AmlIrActivity) member).androidInjector = component.routes();
        ((AmlIrActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((AmlIrActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((AmlIrActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        // The four assignments run in a fixed order. If a later call such as
        // viewModelFactoryProvider.get() throws, the fields written before it keep their new
        // values.
        return;
      case 2:
        ((AmlIrCashRecipientFragment) member).androidInjector = component.routes();
        ((AmlIrCashRecipientFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((AmlIrCashRecipientFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // Ids run in ASCII order of the simple class names, so AmlIrCashRecipientFragment (2)
      // precedes AmlIrSearchActivity (3).
      case 3:
        ((AmlIrSearchActivity) member).androidInjector = component.routes();
        ((AmlIrSearchActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((AmlIrSearchActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((AmlIrSearchActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // Worked case: new FieldInjector(component, 4).inject(activity) on a CashInActivity makes
      // one routes() call, one providePreferences call and one get() on each provider, then
      // returns with four fields set.
      case 4:
        ((CashInActivity) member).androidInjector = component.routes();
        ((CashInActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((CashInActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((CashInActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 5:
        ((CashOutActivity) member).androidInjector = component.routes();
        ((CashOutActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((CashOutActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((CashOutActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // CashOutOTPFragment gets id 6, right after CashOutActivity (5), because the longer name
      // shares the prefix "CashOut" and so sorts later.
      case 6:
        ((CashOutOTPFragment) member).androidInjector = component.routes();
        ((CashOutOTPFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((CashOutOTPFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 7:
        ((ConfirmNewMPinFragment) member).androidInjector = component.routes();
        ((ConfirmNewMPinFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((ConfirmNewMPinFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 8:
        ((DPSEnterOtpFragment) member).androidInjector = component.routes();
        ((DPSEnterOtpFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((DPSEnterOtpFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 9:
        ((DPSReviewFragment) member).androidInjector = component.routes();
        ((DPSReviewFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((DPSReviewFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // DPSReviewFragment (9) sorts before DocumentsUploadActivity (10) because uppercase P comes
      // before lowercase o in ASCII.
      case 10:
        ((DocumentsUploadActivity) member).androidInjector = component.routes();
        ((DocumentsUploadActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((DocumentsUploadActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((DocumentsUploadActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 11:
        ((EKYCConfirmationFragment) member).androidInjector = component.routes();
        ((EKYCConfirmationFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EKYCConfirmationFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // A second inject on the same member runs this case again and overwrites all three fields
      // with results of fresh provider get() calls. Whether those are the same objects depends on
      // the providers, not on this class.
      case 12:
        ((EKYCIdReviewFragment) member).androidInjector = component.routes();
        ((EKYCIdReviewFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EKYCIdReviewFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 13:
        ((EKYCVideoStatusFragment) member).androidInjector = component.routes();
        ((EKYCVideoStatusFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EKYCVideoStatusFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 14:
        ((EnrollOTPFragment) member).androidInjector = component.routes();
        ((EnrollOTPFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EnrollOTPFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // EnterOtpActivity (15) precedes EnterQidActivity (16) because O sorts before Q. Both are
      // Activities, so both also receive sharedPref.
      case 15:
        ((EnterOtpActivity) member).androidInjector = component.routes();
        ((EnterOtpActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((EnterOtpActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EnterOtpActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 16:
        ((EnterQidActivity) member).androidInjector = component.routes();
        ((EnterQidActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((EnterQidActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((EnterQidActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 17:
        ((ForgotMpinNewActivity) member).androidInjector = component.routes();
        ((ForgotMpinNewActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((ForgotMpinNewActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((ForgotMpinNewActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 18:
        ((FxRateActivity) member).androidInjector = component.routes();
        ((FxRateActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((FxRateActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((FxRateActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // The three GiftVouchers fragments take consecutive ids 19 to 21, ordered by the text after
      // the shared "GiftVouchers" prefix.
      case 19:
        ((GiftVouchersBuyAgainFragment) member).androidInjector = component.routes();
        ((GiftVouchersBuyAgainFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((GiftVouchersBuyAgainFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 20:
        ((GiftVouchersOtpFragment) member).androidInjector = component.routes();
        ((GiftVouchersOtpFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((GiftVouchersOtpFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 21:
        ((GiftVouchersSelectProductFragment) member).androidInjector = component.routes();
        ((GiftVouchersSelectProductFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((GiftVouchersSelectProductFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 22:
        ((HelpAndSupportActivity) member).androidInjector = component.routes();
        ((HelpAndSupportActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((HelpAndSupportActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((HelpAndSupportActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // HomeFragment is a Fragment, so unlike HelpAndSupportActivity just above it, it receives no
      // sharedPref value.
      case 23:
        ((HomeFragment) member).androidInjector = component.routes();
        ((HomeFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((HomeFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // IRWhoIsRecipientFragmentNew (24) sorts before the International names because uppercase R
      // comes before lowercase n.
      case 24:
        ((IRWhoIsRecipientFragmentNew) member).androidInjector = component.routes();
        ((IRWhoIsRecipientFragmentNew) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((IRWhoIsRecipientFragmentNew) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 25:
        ((InternationalAccountIdFragment) member).androidInjector = component.routes();
        ((InternationalAccountIdFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((InternationalAccountIdFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // InternationalPaymentActivity (26) sits between the account-id fragment and the PRN
      // fragment because "InternationalP" sorts after "InternationalA" and "Activity" sorts before
      // "EnterPRN".
      case 26:
        ((InternationalPaymentActivity) member).androidInjector = component.routes();
        ((InternationalPaymentActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((InternationalPaymentActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((InternationalPaymentActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      case 27:
        ((InternationalPaymentEnterPRNFragment) member).androidInjector = component.routes();
        ((InternationalPaymentEnterPRNFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((InternationalPaymentEnterPRNFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // Id 28 is the highest listed value, and every id not matched above, including 29, falls to
      // the default branch below.
      case 28:
        ((InternationalPaymentVarAmountFragment) member).androidInjector = component.routes();
        ((InternationalPaymentVarAmountFragment) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((InternationalPaymentVarAmountFragment) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
      // InternationalTopUpActivity has no case label of its own, so it is reached by whatever id
      // the caller passes that is not 0 to 28. A Fragment given such an id throws
      // ClassCastException here rather than being ignored.
      default:
        ((InternationalTopUpActivity) member).androidInjector = component.routes();
        ((InternationalTopUpActivity) member).sharedPref = ApplicationInjector.providePreferences(component);
        ((InternationalTopUpActivity) member).bottomSheet = component.bottomSheetHelperProvider.get();
        ((InternationalTopUpActivity) member).viewModelFactory = component.viewModelFactoryProvider.get();
        return;
    }
  }
}
