/*
 * Fills in the injectable fields of one screen type, chosen by an integer id fixed at
 * construction, using values taken from a shared ApplicationInjector. inject reads switchId, casts
 * the incoming object to the class that id maps to, and writes fields straight onto it. Those
 * fields are the result of routes(), one object from each of two providers, and, for activity
 * types, the result of the static providePreferences helper. An instance serves exactly one id, so
 * a caller holding the injector for id 9 may only pass it the class that branch casts to. Neither
 * field changes after the constructor runs.
 */
package app.injection;



import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.dashboard.NotificationsGroupFragment;
import qa.ooredoo.omm.ui.dashboard.QrScannerFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCalendarFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProviderFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpSelectCountryFragment;
import qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRPaymentFragment;
import qa.ooredoo.omm.ui.login.LoginActivity;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity;
import qa.ooredoo.omm.ui.onboarding.OnBoardingFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.KarwaPaymentStatusFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryRemarksFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment;
import qa.ooredoo.omm.ui.promotions.PromotionsActivity;
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayCalenderFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayOtpFragment;

/**
 * Implements the raw AndroidInjector type, so inject takes a plain Object and the casts inside
 * each branch do all of the type checking.
 */
public final class SwitchMembersInjector implements AndroidInjector {
    /**
     * Chooses the branch in inject. Values 0 through 28 each name one class, and every other
     * value, including 29, negatives and anything larger, falls to the default branch. It is
     * final, so an instance stays bound to one screen type for its whole lifetime.
     */
    public final int switchId;
    /**
     * Source of every injected value. Fragment branches call routes() and the two providers on it,
     * and activity branches also pass it to the static providePreferences helper.
     */
    public final ApplicationInjector component;

    /**
     * Both arguments are stored as given with no check. A mismatched or out-of-range id only shows
     * up when inject runs.
     */
    public SwitchMembersInjector(ApplicationInjector module, int switchId) {
        this.switchId = switchId;
        // The parameter named module is kept as component, the same object that every branch in
        // inject reads from; only the reference is stored.
        this.component = module;
    }

    /**
     * Every branch casts before it writes, so an object of the wrong class throws
     * ClassCastException and none of its fields change. A null instance passes any cast and then
     * fails with NullPointerException at its first field write. If a provider call throws partway
     * through a branch, the fields written before it stay set.
     */
    @Override
    public final void inject(Object instance) {
        // The switch id selects which screen type this injector fills in
        switch (this.switchId) {
            // Case numbers follow the alphabetical order of the simple class names, from
            // InternationalTopUpHomeFragment at 0 to SchedulePayOtpFragment in the default. An id
            // means nothing outside this table, so renumbering a case changes which class every
            // existing holder of that id will cast to.
            case 0:
                // For example, an injector built with id 0 accepts an
                // InternationalTopUpHomeFragment here, but handing it a LoginActivity throws at
                // this cast, because that class is only expected under id 13.
                InternationalTopUpHomeFragment topUpHomeFragment = (InternationalTopUpHomeFragment) instance;
                // Fragment branches write three fields: the result of routes() into
                // androidInjector, then the bottom sheet helper, then the view model factory. Every
                // fragment branch below repeats this shape. Because these fields are assigned
                // directly from app.injection, none of them can be private.
                topUpHomeFragment.androidInjector = this.component.routes();
                // get() runs again on every inject call, so each screen receives whatever the
                // provider hands back at that moment. Whether two screens end up holding the same
                // helper depends on how that provider is bound.
                topUpHomeFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                // The assignment fails at runtime if the provider yields anything other than a ViewModelProvider.Factory.
                topUpHomeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                // Each branch returns at once, so no case falls through into the next case's cast.
                return;
            case 1:
                InternationalTopUpSelectCountryFragment selectCountryFragment = (InternationalTopUpSelectCountryFragment) instance;
                selectCountryFragment.androidInjector = this.component.routes();
                selectCountryFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                selectCountryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 2:
                // Ids 2 through 6 cover the five classes imported from the internationalpayments
                // fragment package, in the same alphabetical order as the rest of the table.
                IntlPaymentReviewFragment intlPaymentReviewFragment = (IntlPaymentReviewFragment) instance;
                intlPaymentReviewFragment.androidInjector = this.component.routes();
                intlPaymentReviewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentReviewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 3:
                IntlPaymentsCalendarFragment calendarFragment = (IntlPaymentsCalendarFragment) instance;
                calendarFragment.androidInjector = this.component.routes();
                calendarFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                calendarFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 4:
                IntlPaymentsDetailFragment detailFragment = (IntlPaymentsDetailFragment) instance;
                detailFragment.androidInjector = this.component.routes();
                detailFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                detailFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 5:
                IntlPaymentsProviderFragment providerFragment = (IntlPaymentsProviderFragment) instance;
                providerFragment.androidInjector = this.component.routes();
                providerFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                providerFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 6:
                IntlPaymentsVarAmountFragment varAmountFragment = (IntlPaymentsVarAmountFragment) instance;
                varAmountFragment.androidInjector = this.component.routes();
                varAmountFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                varAmountFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 7:
                // Ids 7 and 8 are single classes from the more.invitefriends and
                // sendmoneyinternational packages. Apart from the cast, their branches match the
                // fragment shape exactly.
                InviteFriendsMobileNumberFragment inviteFriendsFragment = (InviteFriendsMobileNumberFragment) instance;
                inviteFriendsFragment.androidInjector = this.component.routes();
                inviteFriendsFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                inviteFriendsFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 8:
                IrEnterAmountFragment enterAmountFragment = (IrEnterAmountFragment) instance;
                enterAmountFragment.androidInjector = this.component.routes();
                enterAmountFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                enterAmountFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 9:
                // Ids 9 through 11 all carry the Karwa prefix but come from two packages, payments
                // and karwascanandpay.fragment. Only the id tells these branches apart.
                KarwaCardEnterOtpFragment enterOtpFragment = (KarwaCardEnterOtpFragment) instance;
                enterOtpFragment.androidInjector = this.component.routes();
                enterOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                enterOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 10:
                KarwaPaymentStatusFragment paymentStatusFragment = (KarwaPaymentStatusFragment) instance;
                paymentStatusFragment.androidInjector = this.component.routes();
                paymentStatusFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                paymentStatusFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 11:
                KarwaQRPaymentFragment qrPaymentFragment = (KarwaQRPaymentFragment) instance;
                qrPaymentFragment.androidInjector = this.component.routes();
                qrPaymentFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                qrPaymentFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 12:
                // Activity branches differ from fragment ones: they add sharedPref, giving four
                // fields instead of three. Branches
                // 13, 17, 23, 26 and 27 follow this same shape.
                KarwaScanAndPayActivity karwaActivity = (KarwaScanAndPayActivity) instance;
                karwaActivity.androidInjector = this.component.routes();
                // Unlike the other three values, this one comes through a static method on
                // ApplicationInjector that receives the component as an argument, not through an
                // instance call or a provider field.
                karwaActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                karwaActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                karwaActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 13:
                LoginActivity loginActivity = (LoginActivity) instance;
                loginActivity.androidInjector = this.component.routes();
                // With id 13, a LoginActivity gets the same four writes in the same order as the
                // activity at id 12. The two branches differ only in the cast.
                loginActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                loginActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                loginActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 14:
                // This returns to the three-field fragment shape. From here on, activity and
                // fragment cases are mixed in the table, so check which shape a case uses before
                // copying it.
                NotificationsGroupFragment notificationsFragment = (NotificationsGroupFragment) instance;
                notificationsFragment.androidInjector = this.component.routes();
                notificationsFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                notificationsFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 15:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) instance;
                onBoardingFragment.androidInjector = this.component.routes();
                onBoardingFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                onBoardingFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 16:
                OtherExchangeHouseReviewTransfertFragment exchangeHouseFragment = (OtherExchangeHouseReviewTransfertFragment) instance;
                exchangeHouseFragment.androidInjector = this.component.routes();
                exchangeHouseFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                exchangeHouseFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 17:
                OtherMerchantsActivity merchantsActivity = (OtherMerchantsActivity) instance;
                merchantsActivity.androidInjector = this.component.routes();
                // OtherMerchantsActivity at 17 and OtherMerchantsPaymentFragment at 18 share a
                // package, yet only the activity branch writes sharedPref. The fragment at 18 is
                // never given one here.
                merchantsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                merchantsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                merchantsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 18:
                OtherMerchantsPaymentFragment merchantsPaymentFragment = (OtherMerchantsPaymentFragment) instance;
                merchantsPaymentFragment.androidInjector = this.component.routes();
                merchantsPaymentFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                merchantsPaymentFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 19:
                // Ids 19 through 22 are the four pay salary fragments, and each is filled with the
                // same three values.
                PaySalaryAmountFragment salaryAmountFragment = (PaySalaryAmountFragment) instance;
                salaryAmountFragment.androidInjector = this.component.routes();
                salaryAmountFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                salaryAmountFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 20:
                PaySalaryMsisdnFragment salaryMsisdnFragment = (PaySalaryMsisdnFragment) instance;
                salaryMsisdnFragment.androidInjector = this.component.routes();
                salaryMsisdnFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                salaryMsisdnFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 21:
                PaySalaryRemarksFragment salaryRemarksFragment = (PaySalaryRemarksFragment) instance;
                salaryRemarksFragment.androidInjector = this.component.routes();
                salaryRemarksFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                salaryRemarksFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 22:
                PaySalaryStatusFragment salaryStatusFragment = (PaySalaryStatusFragment) instance;
                salaryStatusFragment.androidInjector = this.component.routes();
                salaryStatusFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                salaryStatusFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 23:
                PromotionsActivity promotionsActivity = (PromotionsActivity) instance;
                promotionsActivity.androidInjector = this.component.routes();
                promotionsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                promotionsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                promotionsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 24:
                QrScannerFragment qrScannerFragment = (QrScannerFragment) instance;
                qrScannerFragment.androidInjector = this.component.routes();
                qrScannerFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                qrScannerFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 25:
                RecurringPaymentDetailsFragment recurringPaymentFragment = (RecurringPaymentDetailsFragment) instance;
                recurringPaymentFragment.androidInjector = this.component.routes();
                recurringPaymentFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                recurringPaymentFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 26:
                // Ids 26 and 27 end the activity branches. After 27 only fragment types remain, at
                // 28 and in the default.
                RegistrationDoneActivity registrationDoneActivity = (RegistrationDoneActivity) instance;
                registrationDoneActivity.androidInjector = this.component.routes();
                registrationDoneActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                registrationDoneActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                registrationDoneActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 27:
                SavedPaymentsActivity savedPaymentsActivity = (SavedPaymentsActivity) instance;
                savedPaymentsActivity.androidInjector = this.component.routes();
                savedPaymentsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                savedPaymentsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                savedPaymentsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 28:
                // Id 28 is the last numbered case. The two schedule pay screens are split between
                // this case and the default below.
                SchedulePayCalenderFragment scheduleCalendarFragment = (SchedulePayCalenderFragment) instance;
                scheduleCalendarFragment.androidInjector = this.component.routes();
                scheduleCalendarFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                scheduleCalendarFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            default:
                // Reached for 29 and for every id not listed above. An injector built with 30 or
                // -1 still casts to SchedulePayOtpFragment and throws ClassCastException when
                // given any other class.
                SchedulePayOtpFragment scheduleOtpFragment = (SchedulePayOtpFragment) instance;
                scheduleOtpFragment.androidInjector = this.component.routes();
                scheduleOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                // These are the same three writes as in every other fragment branch, so this
                // screen gets the routes() result, the helper and the factory no matter which
                // unlisted id selected it.
                scheduleOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
        }
    }
}
