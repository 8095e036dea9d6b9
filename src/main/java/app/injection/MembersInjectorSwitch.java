/*
 * Fills the injected fields of one screen class, chosen by a switchId fixed at construction, with
 * values taken from the shared ApplicationInjector component. inject casts its argument to the
 * class for that id, then assigns fields in source order: androidInjector from routes(), then
 * sharedPref in the activity cases that set it, then bottomSheet and viewModelFactory from the
 * component's two providers. Because switchId never changes, each instance serves a single target
 * type, and an argument of any other type throws ClassCastException before any field is written.
 * Ids without their own case fall through to an InternationalReviewFragment default.
 */
package app.injection;


import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment;
import qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment;
import qa.ooredoo.omm.ui.apprating.AppRatingRemarksFragment;
import qa.ooredoo.omm.ui.cashin.CashInReviewFragment;
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity;
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdNumberFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCSelectIdFragment;
import qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHSenderFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinEnterAmountFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinSelectTransactionFragment;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersSearchActivity;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectCountryFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersWhomToGiftFragment;
import qa.ooredoo.omm.ui.login.EnterMpinActivity;
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportFragment;
import qa.ooredoo.omm.ui.payments.DPSAdmissionNumberFragment;
import qa.ooredoo.omm.ui.payments.DPSPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.InternationalReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment;

/**
 * Implements the raw AndroidInjector type, so inject takes Object, and the only type check is the
 * cast inside each case.
 */
public final class MembersInjectorSwitch implements AndroidInjector {

    /**
     * Selects the target class. Values 0 to 28 and 30 have their own case, while 29, 31 and every
     * negative value take the default branch.
     */
    public final int switchId;
    /**
     * Source of every injected value. routes(), providePreferences and both providers are reached
     * through it on each inject call, and this class keeps no copy of their results.
     */
    public final ApplicationInjector component;

    /**
     * Nothing is checked here. A wrong id or a null component shows up only when inject runs, as
     * ClassCastException or NullPointerException.
     */
    public MembersInjectorSwitch(ApplicationInjector component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }


    /**
     * A null arg passes any cast in Java, so the failure moves to the first field write, which
     * throws NullPointerException before any field is set.
     */
    @Override
    public final void inject(Object arg) {
        // Activities get four injected members, fragments three
        switch (switchId) {
        
            // Fields are written in source order. If routes() throws, all four stay unset; if
            // viewModelFactoryProvider throws, the first three are already set.
            case 0: {
                // Casting first means an argument of another type, such as a fragment passed with
                // id 0, fails with ClassCastException before any member is touched.
                AddBeneficiaryUPIiDActivity activity = (AddBeneficiaryUPIiDActivity) arg;
                // routes() runs once per injection, so each target holds the result of its own
                // call.
                activity.androidInjector = this.component.routes();
                // Only the activity cases set sharedPref. It comes from a static helper on
                // ApplicationInjector that takes the component, not from a provider field. The
                // fragment cases skip this step.
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                // The cast narrows the provider's result. If the provider returns another type,
                // this throws ClassCastException after androidInjector and sharedPref are already
                // written, leaving the target partly injected.
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                // Last write of this case. Once it returns, all four activity members have been
                // assigned for this call.
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                // Each case returns instead of breaking, so no branch can fall through into the
                // next case's cast.
                return;
            }
            // Fragment cases keep the same order without sharedPref: androidInjector, bottomSheet,
            // viewModelFactory, making three writes per call.
            case 1: {
                AmlEHSenderFragment fragment = (AmlEHSenderFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Cases 1 through 5 differ only in the cast target. The three values come from the
            // same component members every time.
            case 2: {
                AmlIrBankSenderFragment fragment = (AmlIrBankSenderFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 3: {
                AmlIrDocsUploadFragment fragment = (AmlIrDocsUploadFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 4: {
                AppRatingRemarksFragment fragment = (AppRatingRemarksFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 5: {
                CashInReviewFragment fragment = (CashInReviewFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Activity case with the same four writes as case 0. sharedPref is written in cases 0,
            // 6, 7, 11, 14, 15, 16 and 19 only.
            case 6: {
                CashOutIntermediaryActivity activity = (CashOutIntermediaryActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 7: {
                ChangeMPinActivity activity = (ChangeMPinActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 8: {
                DPSAdmissionNumberFragment fragment = (DPSAdmissionNumberFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 9: {
                DPSPaymentStatusFragment fragment = (DPSPaymentStatusFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 10: {
                DocumentUploadFragment fragment = (DocumentUploadFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Ids 0 to 28 follow the ASCII order of the target class names, so activities and
            // fragments interleave: EKYCActivity at 11 sits between DocumentUploadFragment at 10
            // and EKYCIdNumberFragment at 12.
            case 11: {
                EKYCActivity activity = (EKYCActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 12: {
                EKYCIdNumberFragment fragment = (EKYCIdNumberFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 13: {
                EKYCSelectIdFragment fragment = (EKYCSelectIdFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // An activity target, so, as in case 0, providePreferences(this.component) runs
            // between routes() and the bottom-sheet provider.
            case 14: {
                EnrollBiometricActivity activity = (EnrollBiometricActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Example: with switchId 15 and an EnterMpinActivity, inject makes one routes() call,
            // one providePreferences call and one call on each of the two providers, then returns.
            case 15: {
                EnterMpinActivity activity = (EnterMpinActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 16: {
                EnterOtpSendMoneyActivity activity = (EnterOtpSendMoneyActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 17: {
                ForgotMpinEnterAmountFragment fragment = (ForgotMpinEnterAmountFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Example for id 18: a ForgotMpinSelectTransactionFragment gets the routes() result,
            // then a bottomSheetHelperProvider result, then a viewModelFactoryProvider result,
            // each fetched during this call.
            case 18: {
                ForgotMpinSelectTransactionFragment fragment = (ForgotMpinSelectTransactionFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 19: {
                GiftVouchersActivity activity = (GiftVouchersActivity) arg;
                activity.androidInjector = this.component.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 20: {
                GiftVouchersHomeFragment fragment = (GiftVouchersHomeFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 21: {
                GiftVouchersSelectCountryFragment fragment = (GiftVouchersSelectCountryFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 22: {
                GiftVouchersWhomToGiftFragment fragment = (GiftVouchersWhomToGiftFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 23: {
                HelpAndSupportFragment fragment = (HelpAndSupportFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Both providers are asked again on every injection, so two fragments injected one
            // after another each trigger their own get() calls. Whether they receive the same
            // object depends on the provider.
            case 24: {
                IRAddBenfOTPFragment fragment = (IRAddBenfOTPFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 25: {
                InternalAmlBeneficiaryAdditionalInfoFragment fragment = (InternalAmlBeneficiaryAdditionalInfoFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 26: {
                InternationalEnterOtpFragment fragment = (InternationalEnterOtpFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            case 27: {
                InternationalPaymentDetailsFragment fragment = (InternationalPaymentDetailsFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Last fragment id with its own case. Id 29 has no case, so it goes straight to the
            // default branch.
            case 28: {
                InternationalPaymentStatusFragment fragment = (InternationalPaymentStatusFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Here routes(), providePreferences and bottomSheetHelperProvider are never called,
            // and one provider call is the whole injection. This is also the only id outside the
            // name order followed by 0 to 28.
            case 30: { // past the default's range: the vouchers home's search screen takes only the view-model factory
                ((GiftVouchersSearchActivity) arg).viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            }
            // Catch-all for every id without its own case, for example 29 or 31. The cast is
            // unconditional, so any argument that is not an InternationalReviewFragment throws
            // ClassCastException under such an id.
            default: {
                InternationalReviewFragment fragment = (InternationalReviewFragment) arg;
                fragment.androidInjector = this.component.routes();
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                // Returns like the explicit cases. Nothing runs after the switch, so inject has no
                // shared final step for any id.
                return;
            }
        }
    }
}
