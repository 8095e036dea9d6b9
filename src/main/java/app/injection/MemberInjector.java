/*
 * Fills in the dependencies of app screens for Dagger's AndroidInjector interface. Each instance
 * pairs the shared ApplicationInjector component with an integer id. inject uses that id to pick
 * one of thirty screen classes, casts the argument to it and writes public fields directly. Every
 * value comes from the component: the result of routes(), a bottom-sheet helper and a view-model
 * factory from its providers, and, for seven activity classes only, a preferences object from the
 * static providePreferences. Both fields are final and inject changes neither, so one instance can
 * serve any number of objects of its class.
 */
package app.injection;


import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.apprating.AppRatingActivity;
import qa.ooredoo.omm.ui.cashin.CashInFragment;
import qa.ooredoo.omm.ui.cashout.CashOutEnterAmountFragment;
import qa.ooredoo.omm.ui.common.ContactsSelectActivity;
import qa.ooredoo.omm.ui.common.DeepLinkNavigateActivity;
import qa.ooredoo.omm.ui.common.EnterAmountFragment;
import qa.ooredoo.omm.ui.common.EnterOtpFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCResetMPinFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHRecipientFragment;
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinPassportFragment;
import qa.ooredoo.omm.ui.fxrate.FxRateFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersConfirmationFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersReviewFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersTabFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpCalendarFragment;
import qa.ooredoo.omm.ui.more.ChangeLanguageActivity;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment;
import qa.ooredoo.omm.ui.payments.DPSPaymentActivity;
import qa.ooredoo.omm.ui.payments.InternationalEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentAmountListFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentListFragment;
import qa.ooredoo.omm.ui.payments.InternationalProviderListFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IFSCSearchActivity;
import qa.ooredoo.omm.ui.splashscreen.InAppUpdateActivity;

/**
 * The interface is used without a type argument, so inject accepts any Object and the only type
 * check is the cast at the top of each case. A caller holding the wrong injector gets a
 * ClassCastException at run time rather than a compile error.
 */
public final class MemberInjector implements AndroidInjector {
    /**
     * Every value inject writes is read from this component during the call, not captured at
     * construction. A screen therefore receives whatever the providers return at the moment inject
     * runs.
     */
    public final ApplicationInjector component;
    /**
     * Read only by the switch in inject. Ids 0 through 28 each select one class. Any other value,
     * including 29 and negatives such as -1, reaches the default branch and is treated as
     * InternationalTopUpCalendarFragment.
     */
    public final int id;

    /**
     * The id is stored without a range check. An unmatched value shows up only when inject
     * runs.
     */
    public MemberInjector(ApplicationInjector applicationInjector, int i) {
        // Neither field is read here, so construction always succeeds. A null component is not
        // caught until inject dereferences it, after the cast has already passed.
        this.id = i;
        this.component = applicationInjector;
    }

    // The id selects which screen class the given object is cast to and filled in.
    @Override
    public final void inject(Object obj) {
        // Every case ends in return, so exactly one class is filled per call and nothing falls
        // through. Cases follow ASCII order of the class simple names: DPSPaymentActivity (8)
        // comes before DeepLinkNavigateActivity (9) because uppercase P sorts before lowercase e.
        // Inserting a class mid-list shifts the class selected by every later id.
        switch (this.id) {
            case 0:
                // The cast comes before any store, so an object of the wrong class throws
                // ClassCastException with no field written and is never left half filled. A null
                // argument passes the cast and fails with NullPointerException on the first store
                // instead.
                AmlEHRecipientFragment amlEHRecipientFragment = (AmlEHRecipientFragment) obj;
                // The final field is copied to a local once and used for all stores in this case.
                // Because the field is final, the local and the field always name the same
                // component.
                ApplicationInjector applicationInjector = this.component;
                // These screen classes live in other packages, so androidInjector, bottomSheet and
                // viewModelFactory must be public fields there. Making one private or renaming it
                // breaks this class at compile time.
                amlEHRecipientFragment.androidInjector = applicationInjector.routes();
                // get() runs on each inject call, so injecting the same screen again asks the
                // provider again rather than reusing the earlier value.
                amlEHRecipientFragment.bottomSheet = applicationInjector.bottomSheetHelperProvider.get();
                amlEHRecipientFragment.viewModelFactory = applicationInjector.viewModelFactoryProvider.get();
                return;
            case 1:
                AmlIrBankRecipientFragment amlIrBankRecipientFragment = (AmlIrBankRecipientFragment) obj;
                // Each case needs its own numbered local because all cases of an unbraced switch
                // share one block scope in Java. Declaring applicationInjector again here would
                // not compile.
                ApplicationInjector applicationInjector2 = this.component;
                amlIrBankRecipientFragment.androidInjector = applicationInjector2.routes();
                amlIrBankRecipientFragment.bottomSheet = applicationInjector2.bottomSheetHelperProvider.get();
                amlIrBankRecipientFragment.viewModelFactory = applicationInjector2.viewModelFactoryProvider.get();
                return;
            case 2:
                AmlIrCashSenderFragment amlIrCashSenderFragment = (AmlIrCashSenderFragment) obj;
                ApplicationInjector applicationInjector3 = this.component;
                amlIrCashSenderFragment.androidInjector = applicationInjector3.routes();
                amlIrCashSenderFragment.bottomSheet =
                        applicationInjector3.bottomSheetHelperProvider.get();
                amlIrCashSenderFragment.viewModelFactory =
                        applicationInjector3.viewModelFactoryProvider.get();
                return;
            case 3:
                // This is the first activity branch. Activities here get one field more than
                // fragments, sharedPref, assigned between androidInjector and bottomSheet. The
                // same four-store shape repeats for ids 6, 7, 8, 9, 23 and 24, and only those.
                AppRatingActivity appRatingActivity = (AppRatingActivity) obj;
                ApplicationInjector applicationInjector4 = this.component;
                appRatingActivity.androidInjector = applicationInjector4.routes();
                // Unlike the other values, preferences come from a static method that is handed
                // the component, not from a provider field on it.
                appRatingActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector4);
                appRatingActivity.bottomSheet =
                        applicationInjector4.bottomSheetHelperProvider.get();
                appRatingActivity.viewModelFactory =
                        applicationInjector4.viewModelFactoryProvider.get();
                return;
            case 4:
                // This is the fragment shape again: three stores and no sharedPref. With id 4 a
                // CashInFragment passes the cast, while a CashOutEnterAmountFragment, next in name
                // order at id 5, fails it.
                CashInFragment cashInFragment = (CashInFragment) obj;
                ApplicationInjector applicationInjector5 = this.component;
                cashInFragment.androidInjector = applicationInjector5.routes();
                cashInFragment.bottomSheet = applicationInjector5.bottomSheetHelperProvider.get();
                cashInFragment.viewModelFactory =
                        applicationInjector5.viewModelFactoryProvider.get();
                return;
            case 5:
                CashOutEnterAmountFragment cashOutEnterAmountFragment =
                        (CashOutEnterAmountFragment) obj;
                ApplicationInjector applicationInjector6 = this.component;
                cashOutEnterAmountFragment.androidInjector = applicationInjector6.routes();
                cashOutEnterAmountFragment.bottomSheet =
                        applicationInjector6.bottomSheetHelperProvider.get();
                cashOutEnterAmountFragment.viewModelFactory =
                        applicationInjector6.viewModelFactoryProvider.get();
                return;
            case 6:
                // Id 6 is the second activity branch. Its four stores match AppRatingActivity's at
                // id 3 in both order and source.
                ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) obj;
                ApplicationInjector applicationInjector7 = this.component;
                changeLanguageActivity.androidInjector = applicationInjector7.routes();
                changeLanguageActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector7);
                changeLanguageActivity.bottomSheet =
                        applicationInjector7.bottomSheetHelperProvider.get();
                changeLanguageActivity.viewModelFactory =
                        applicationInjector7.viewModelFactoryProvider.get();
                return;
            case 7:
                ContactsSelectActivity contactsSelectActivity = (ContactsSelectActivity) obj;
                ApplicationInjector applicationInjector8 = this.component;
                contactsSelectActivity.androidInjector = applicationInjector8.routes();
                contactsSelectActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector8);
                contactsSelectActivity.bottomSheet =
                        applicationInjector8.bottomSheetHelperProvider.get();
                // The factory comes from the same provider the other screens use.
                contactsSelectActivity.viewModelFactory =
                        applicationInjector8.viewModelFactoryProvider.get();
                return;
            case 8:
                // An injector with id 8 accepts only a DPSPaymentActivity. A
                // DeepLinkNavigateActivity given to it fails at this cast, even though both
                // branches fill the same four fields.
                DPSPaymentActivity dPSPaymentActivity = (DPSPaymentActivity) obj;
                ApplicationInjector applicationInjector9 = this.component;
                dPSPaymentActivity.androidInjector = applicationInjector9.routes();
                dPSPaymentActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector9);
                dPSPaymentActivity.bottomSheet =
                        applicationInjector9.bottomSheetHelperProvider.get();
                dPSPaymentActivity.viewModelFactory =
                        applicationInjector9.viewModelFactoryProvider.get();
                return;
            case 9:
                DeepLinkNavigateActivity deepLinkNavigateActivity =
                        (DeepLinkNavigateActivity) obj;
                ApplicationInjector applicationInjector10 = this.component;
                deepLinkNavigateActivity.androidInjector = applicationInjector10.routes();
                deepLinkNavigateActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector10);
                deepLinkNavigateActivity.bottomSheet =
                        applicationInjector10.bottomSheetHelperProvider.get();
                deepLinkNavigateActivity.viewModelFactory =
                        applicationInjector10.viewModelFactoryProvider.get();
                return;
            case 10:
                // Id 10 starts the group whose names begin with E. Unlike the activities just
                // above, it is a fragment branch with no preferences.
                EHAddBenfOTPFragment eHAddBenfOTPFragment = (EHAddBenfOTPFragment) obj;
                ApplicationInjector applicationInjector11 = this.component;
                eHAddBenfOTPFragment.androidInjector = applicationInjector11.routes();
                eHAddBenfOTPFragment.bottomSheet = applicationInjector11.bottomSheetHelperProvider.get();
                eHAddBenfOTPFragment.viewModelFactory =
                        applicationInjector11.viewModelFactoryProvider.get();
                return;
            case 11:
                // Ids 11 to 13 are three separate classes from one package, and each needs its own
                // id. The cast admits only the named class or a subclass of it.
                EKYCEmpReviewFragment eKYCEmpReviewFragment = (EKYCEmpReviewFragment) obj;
                ApplicationInjector applicationInjector12 = this.component;
                eKYCEmpReviewFragment.androidInjector = applicationInjector12.routes();
                eKYCEmpReviewFragment.bottomSheet =
                        applicationInjector12.bottomSheetHelperProvider.get();
                eKYCEmpReviewFragment.viewModelFactory =
                        applicationInjector12.viewModelFactoryProvider.get();
                return;
            case 12:
                EKYCResetMPinFragment eKYCResetMPinFragment = (EKYCResetMPinFragment) obj;
                ApplicationInjector applicationInjector13 = this.component;
                eKYCResetMPinFragment.androidInjector = applicationInjector13.routes();
                eKYCResetMPinFragment.bottomSheet =
                        applicationInjector13.bottomSheetHelperProvider.get();
                eKYCResetMPinFragment.viewModelFactory =
                        applicationInjector13.viewModelFactoryProvider.get();
                return;
            case 13:
                EKYCVideoVerificationFragment eKYCVideoVerificationFragment =
                        (EKYCVideoVerificationFragment) obj;
                ApplicationInjector applicationInjector14 = this.component;
                eKYCVideoVerificationFragment.androidInjector = applicationInjector14.routes();
                eKYCVideoVerificationFragment.bottomSheet =
                        applicationInjector14.bottomSheetHelperProvider.get();
                eKYCVideoVerificationFragment.viewModelFactory =
                        applicationInjector14.viewModelFactoryProvider.get();
                return;
            case 14:
                // EnterAmountFragment sorts after the EKYC classes because uppercase K precedes
                // lowercase n, which places it at id 14.
                EnterAmountFragment enterAmountFragment = (EnterAmountFragment) obj;
                ApplicationInjector applicationInjector15 = this.component;
                enterAmountFragment.androidInjector = applicationInjector15.routes();
                enterAmountFragment.bottomSheet =
                        applicationInjector15.bottomSheetHelperProvider.get();
                enterAmountFragment.viewModelFactory =
                        applicationInjector15.viewModelFactoryProvider.get();
                return;
            case 15:
                EnterOtpFragment enterOtpFragment = (EnterOtpFragment) obj;
                ApplicationInjector applicationInjector16 = this.component;
                enterOtpFragment.androidInjector = applicationInjector16.routes();
                enterOtpFragment.bottomSheet = applicationInjector16.bottomSheetHelperProvider.get();
                enterOtpFragment.viewModelFactory =
                        applicationInjector16.viewModelFactoryProvider.get();
                return;
            case 16:
                // Ids 16 and 17 share a prefix but not a class. A ForgotMpinPassportFragment given
                // to the id-16 injector throws at this cast.
                ForgotMpinDoneFragment forgotMpinDoneFragment = (ForgotMpinDoneFragment) obj;
                ApplicationInjector applicationInjector17 = this.component;
                forgotMpinDoneFragment.androidInjector = applicationInjector17.routes();
                forgotMpinDoneFragment.bottomSheet =
                        applicationInjector17.bottomSheetHelperProvider.get();
                forgotMpinDoneFragment.viewModelFactory =
                        applicationInjector17.viewModelFactoryProvider.get();
                return;
            case 17:
                ForgotMpinPassportFragment forgotMpinPassportFragment =
                        (ForgotMpinPassportFragment) obj;
                ApplicationInjector applicationInjector18 = this.component;
                forgotMpinPassportFragment.androidInjector = applicationInjector18.routes();
                forgotMpinPassportFragment.bottomSheet =
                        applicationInjector18.bottomSheetHelperProvider.get();
                forgotMpinPassportFragment.viewModelFactory =
                        applicationInjector18.viewModelFactoryProvider.get();
                return;
            case 18:
                FxRateFragment fxRateFragment = (FxRateFragment) obj;
                ApplicationInjector applicationInjector19 = this.component;
                fxRateFragment.androidInjector = applicationInjector19.routes();
                fxRateFragment.bottomSheet = applicationInjector19.bottomSheetHelperProvider.get();
                fxRateFragment.viewModelFactory =
                        applicationInjector19.viewModelFactoryProvider.get();
                return;
            case 19:
                // The gift voucher screens take ids 19 to 21, in the order Confirmation, Review,
                // Tab that their names set.
                GiftVouchersConfirmationFragment giftVouchersConfirmationFragment =
                        (GiftVouchersConfirmationFragment) obj;
                ApplicationInjector applicationInjector20 = this.component;
                giftVouchersConfirmationFragment.androidInjector =
                        applicationInjector20.routes();
                giftVouchersConfirmationFragment.bottomSheet =
                        applicationInjector20.bottomSheetHelperProvider.get();
                giftVouchersConfirmationFragment.viewModelFactory =
                        applicationInjector20.viewModelFactoryProvider.get();
                return;
            case 20:
                GiftVouchersReviewFragment giftVouchersReviewFragment =
                        (GiftVouchersReviewFragment) obj;
                ApplicationInjector applicationInjector21 = this.component;
                giftVouchersReviewFragment.androidInjector =
                        applicationInjector21.routes();
                giftVouchersReviewFragment.bottomSheet =
                        applicationInjector21.bottomSheetHelperProvider.get();
                giftVouchersReviewFragment.viewModelFactory =
                        applicationInjector21.viewModelFactoryProvider.get();
                return;
            case 21:
                GiftVouchersTabFragment giftVouchersTabFragment = (GiftVouchersTabFragment) obj;
                ApplicationInjector applicationInjector22 = this.component;
                giftVouchersTabFragment.androidInjector = applicationInjector22.routes();
                giftVouchersTabFragment.bottomSheet =
                        applicationInjector22.bottomSheetHelperProvider.get();
                giftVouchersTabFragment.viewModelFactory =
                        applicationInjector22.viewModelFactoryProvider.get();
                return;
            case 22:
                // Id 22 is the last fragment before the two activity branches at 23 and 24.
                HelpAndSupportDetailFragment helpAndSupportDetailFragment =
                        (HelpAndSupportDetailFragment) obj;
                ApplicationInjector applicationInjector23 = this.component;
                helpAndSupportDetailFragment.androidInjector =
                        applicationInjector23.routes();
                helpAndSupportDetailFragment.bottomSheet =
                        applicationInjector23.bottomSheetHelperProvider.get();
                helpAndSupportDetailFragment.viewModelFactory =
                        applicationInjector23.viewModelFactoryProvider.get();
                return;
            case 23:
                // IFSCSearchActivity sorts ahead of InAppUpdateActivity because uppercase F
                // precedes lowercase n. Both branches fill sharedPref.
                IFSCSearchActivity iFSCSearchActivity = (IFSCSearchActivity) obj;
                ApplicationInjector applicationInjector24 = this.component;
                iFSCSearchActivity.androidInjector = applicationInjector24.routes();
                iFSCSearchActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector24);
                iFSCSearchActivity.bottomSheet =
                        applicationInjector24.bottomSheetHelperProvider.get();
                iFSCSearchActivity.viewModelFactory =
                        applicationInjector24.viewModelFactoryProvider.get();
                return;
            case 24:
                // Id 24 is the last activity branch. Every later id, the default included, is a
                // fragment.
                InAppUpdateActivity inAppUpdateActivity = (InAppUpdateActivity) obj;
                ApplicationInjector applicationInjector25 = this.component;
                inAppUpdateActivity.androidInjector = applicationInjector25.routes();
                inAppUpdateActivity.sharedPref =
                        ApplicationInjector.providePreferences(applicationInjector25);
                inAppUpdateActivity.bottomSheet =
                        applicationInjector25.bottomSheetHelperProvider.get();
                inAppUpdateActivity.viewModelFactory =
                        applicationInjector25.viewModelFactoryProvider.get();
                return;
            case 25:
                // Ids 25 through 28 are four International classes. Their order follows the names
                // character by character, so PaymentAmountList comes before PaymentList because A
                // sorts before L.
                InternationalEnterAmountFragment internationalEnterAmountFragment =
                        (InternationalEnterAmountFragment) obj;
                ApplicationInjector applicationInjector26 = this.component;
                internationalEnterAmountFragment.androidInjector =
                        applicationInjector26.routes();
                internationalEnterAmountFragment.bottomSheet =
                        applicationInjector26.bottomSheetHelperProvider.get();
                internationalEnterAmountFragment.viewModelFactory =
                        applicationInjector26.viewModelFactoryProvider.get();
                return;
            case 26:
                InternationalPaymentAmountListFragment internationalPaymentAmountListFragment =
                        (InternationalPaymentAmountListFragment) obj;
                ApplicationInjector applicationInjector27 = this.component;
                internationalPaymentAmountListFragment.androidInjector =
                        applicationInjector27.routes();
                internationalPaymentAmountListFragment.bottomSheet =
                        applicationInjector27.bottomSheetHelperProvider.get();
                internationalPaymentAmountListFragment.viewModelFactory =
                        applicationInjector27.viewModelFactoryProvider.get();
                return;
            case 27:
                InternationalPaymentListFragment internationalPaymentListFragment =
                        (InternationalPaymentListFragment) obj;
                ApplicationInjector applicationInjector28 = this.component;
                internationalPaymentListFragment.androidInjector =
                        applicationInjector28.routes();
                internationalPaymentListFragment.bottomSheet =
                        applicationInjector28.bottomSheetHelperProvider.get();
                internationalPaymentListFragment.viewModelFactory =
                        applicationInjector28.viewModelFactoryProvider.get();
                return;
            case 28:
                // Id 28 is the highest id with its own case. The next class in name order has no
                // case number and is reached through default.
                InternationalProviderListFragment internationalProviderListFragment =
                        (InternationalProviderListFragment) obj;
                ApplicationInjector applicationInjector29 = this.component;
                internationalProviderListFragment.androidInjector =
                        applicationInjector29.routes();
                internationalProviderListFragment.bottomSheet =
                        applicationInjector29.bottomSheetHelperProvider.get();
                internationalProviderListFragment.viewModelFactory =
                        applicationInjector29.viewModelFactoryProvider.get();
                return;
            // Default covers 29 and every id not listed above, so an unmatched id never fails in
            // the switch itself. It fails at the cast below unless the object really is an
            // InternationalTopUpCalendarFragment, in which case that object is filled.
            default:
                InternationalTopUpCalendarFragment internationalTopUpCalendarFragment =
                        (InternationalTopUpCalendarFragment) obj;
                ApplicationInjector applicationInjector30 = this.component;
                // These are the same three stores as every fragment branch, so this screen gets no
                // sharedPref.
                internationalTopUpCalendarFragment.androidInjector =
                        applicationInjector30.routes();
                internationalTopUpCalendarFragment.bottomSheet =
                        applicationInjector30.bottomSheetHelperProvider.get();
                internationalTopUpCalendarFragment.viewModelFactory =
                        applicationInjector30.viewModelFactoryProvider.get();
                return;
        }
    }
}
