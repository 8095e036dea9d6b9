package app.injection;

import androidx.lifecycle.x0_2;

import app.util.BottomSheetHelper;

import ad.qCtGUHGl4r;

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
 * Fills the injectable fields of one screen class per instance. The class is chosen by switchId,
 * and the object passed in must be of the class that id maps to. Otherwise the cast in the
 * matching branch throws ClassCastException before any field is written.
 */
public final class SwitchMembersInjector implements qCtGUHGl4r {
    /**
     * Fixed at construction, so one injector serves exactly one screen type for its whole
     * lifetime.
     */
    public final int switchId;
    /**
     * Source of every value written into the target, shared by all branches.
     */
    public final ApplicationInjector component;

    /**
     * Both arguments are stored as given with no check. A mismatched or out-of-range id only shows
     * up when CFu9UjXler runs.
     */
    public SwitchMembersInjector(ApplicationInjector module, int switchId) {
        this.switchId = switchId;
        this.component = module;
    }

    /**
     * Writes fields on the given object and returns nothing. A null instance passes the cast but
     * throws NullPointerException on the first field write. Fields are set in the order listed, so
     * if a provider throws partway, the fields written before it stay set and the rest stay
     * untouched.
     */
    @Override
    public final void CFu9UjXler(Object instance) {
        // The switch id selects which screen type this injector fills in
        switch (this.switchId) {
            case 0:
                InternationalTopUpHomeFragment topUpHomeFragment = (InternationalTopUpHomeFragment) instance;
                // Fragment branches write three fields: the result of androidInjector() into
                // viewModel, then the bottom sheet helper, then the view model factory. Every
                // fragment branch below repeats this shape. Because these fields are assigned
                // directly from app.injection, none of them can be private.
                topUpHomeFragment.viewModel = this.component.androidInjector();
                // get() is called anew on every injection, so the value comes from the provider at
                // injection time, not from when this injector was built.
                topUpHomeFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                // This cast fails at runtime if the provider yields anything other than an x0_2.
                topUpHomeFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                // Each branch returns right after its last write, so no case falls through into
                // the next screen's assignments.
                return;
            case 1:
                InternationalTopUpSelectCountryFragment selectCountryFragment = (InternationalTopUpSelectCountryFragment) instance;
                selectCountryFragment.viewModel = this.component.androidInjector();
                selectCountryFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                selectCountryFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 2:
                IntlPaymentReviewFragment intlPaymentReviewFragment = (IntlPaymentReviewFragment) instance;
                intlPaymentReviewFragment.viewModel = this.component.androidInjector();
                intlPaymentReviewFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                intlPaymentReviewFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 3:
                IntlPaymentsCalendarFragment calendarFragment = (IntlPaymentsCalendarFragment) instance;
                calendarFragment.viewModel = this.component.androidInjector();
                calendarFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                calendarFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 4:
                IntlPaymentsDetailFragment detailFragment = (IntlPaymentsDetailFragment) instance;
                detailFragment.viewModel = this.component.androidInjector();
                detailFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                detailFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 5:
                IntlPaymentsProviderFragment providerFragment = (IntlPaymentsProviderFragment) instance;
                providerFragment.viewModel = this.component.androidInjector();
                providerFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                providerFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 6:
                IntlPaymentsVarAmountFragment varAmountFragment = (IntlPaymentsVarAmountFragment) instance;
                varAmountFragment.viewModel = this.component.androidInjector();
                varAmountFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                varAmountFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 7:
                InviteFriendsMobileNumberFragment inviteFriendsFragment = (InviteFriendsMobileNumberFragment) instance;
                inviteFriendsFragment.viewModel = this.component.androidInjector();
                inviteFriendsFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                inviteFriendsFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 8:
                IrEnterAmountFragment enterAmountFragment = (IrEnterAmountFragment) instance;
                enterAmountFragment.viewModel = this.component.androidInjector();
                enterAmountFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                enterAmountFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 9:
                KarwaCardEnterOtpFragment enterOtpFragment = (KarwaCardEnterOtpFragment) instance;
                enterOtpFragment.viewModel = this.component.androidInjector();
                enterOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                enterOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 10:
                KarwaPaymentStatusFragment paymentStatusFragment = (KarwaPaymentStatusFragment) instance;
                paymentStatusFragment.viewModel = this.component.androidInjector();
                paymentStatusFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                paymentStatusFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 11:
                KarwaQRPaymentFragment qrPaymentFragment = (KarwaQRPaymentFragment) instance;
                qrPaymentFragment.viewModel = this.component.androidInjector();
                qrPaymentFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                qrPaymentFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 12:
                // Activity branches differ from fragment ones: they write androidInjector instead
                // of viewModel and add sharedPref, giving four fields instead of three. Branches
                // 13, 17, 23, 26 and 27 follow this same shape.
                KarwaScanAndPayActivity karwaActivity = (KarwaScanAndPayActivity) instance;
                karwaActivity.androidInjector = this.component.androidInjector();
                // sharedPref comes from a static helper that takes the component, not from a
                // provider field like the other values.
                karwaActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                karwaActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                karwaActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 13:
                LoginActivity loginActivity = (LoginActivity) instance;
                loginActivity.androidInjector = this.component.androidInjector();
                loginActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                loginActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                loginActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 14:
                NotificationsGroupFragment notificationsFragment = (NotificationsGroupFragment) instance;
                notificationsFragment.viewModel = this.component.androidInjector();
                notificationsFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                notificationsFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 15:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) instance;
                onBoardingFragment.viewModel = this.component.androidInjector();
                onBoardingFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                onBoardingFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 16:
                OtherExchangeHouseReviewTransfertFragment exchangeHouseFragment = (OtherExchangeHouseReviewTransfertFragment) instance;
                exchangeHouseFragment.viewModel = this.component.androidInjector();
                exchangeHouseFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                exchangeHouseFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 17:
                OtherMerchantsActivity merchantsActivity = (OtherMerchantsActivity) instance;
                merchantsActivity.androidInjector = this.component.androidInjector();
                merchantsActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                merchantsActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                merchantsActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 18:
                OtherMerchantsPaymentFragment merchantsPaymentFragment = (OtherMerchantsPaymentFragment) instance;
                merchantsPaymentFragment.viewModel = this.component.androidInjector();
                merchantsPaymentFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                merchantsPaymentFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 19:
                PaySalaryAmountFragment salaryAmountFragment = (PaySalaryAmountFragment) instance;
                salaryAmountFragment.viewModel = this.component.androidInjector();
                salaryAmountFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                salaryAmountFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 20:
                PaySalaryMsisdnFragment salaryMsisdnFragment = (PaySalaryMsisdnFragment) instance;
                salaryMsisdnFragment.viewModel = this.component.androidInjector();
                salaryMsisdnFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                salaryMsisdnFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 21:
                PaySalaryRemarksFragment salaryRemarksFragment = (PaySalaryRemarksFragment) instance;
                salaryRemarksFragment.viewModel = this.component.androidInjector();
                salaryRemarksFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                salaryRemarksFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 22:
                PaySalaryStatusFragment salaryStatusFragment = (PaySalaryStatusFragment) instance;
                salaryStatusFragment.viewModel = this.component.androidInjector();
                salaryStatusFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                salaryStatusFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 23:
                PromotionsActivity promotionsActivity = (PromotionsActivity) instance;
                promotionsActivity.androidInjector = this.component.androidInjector();
                promotionsActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                promotionsActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                promotionsActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 24:
                QrScannerFragment qrScannerFragment = (QrScannerFragment) instance;
                qrScannerFragment.viewModel = this.component.androidInjector();
                qrScannerFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                qrScannerFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 25:
                RecurringPaymentDetailsFragment recurringPaymentFragment = (RecurringPaymentDetailsFragment) instance;
                recurringPaymentFragment.viewModel = this.component.androidInjector();
                recurringPaymentFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                recurringPaymentFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 26:
                RegistrationDoneActivity registrationDoneActivity = (RegistrationDoneActivity) instance;
                registrationDoneActivity.androidInjector = this.component.androidInjector();
                registrationDoneActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                registrationDoneActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                registrationDoneActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 27:
                SavedPaymentsActivity savedPaymentsActivity = (SavedPaymentsActivity) instance;
                savedPaymentsActivity.androidInjector = this.component.androidInjector();
                savedPaymentsActivity.sharedPref = ApplicationInjector.sharedPref(this.component);
                savedPaymentsActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                savedPaymentsActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            case 28:
                SchedulePayCalenderFragment scheduleCalendarFragment = (SchedulePayCalenderFragment) instance;
                scheduleCalendarFragment.viewModel = this.component.androidInjector();
                scheduleCalendarFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                scheduleCalendarFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
            // Any id other than 0 to 28 lands here, so an out-of-range id is never rejected. It is
            // treated as a SchedulePayOtpFragment, and any other instance fails this cast with a
            // ClassCastException. A new screen therefore needs its own case above this one; a new
            // id with no case would be routed into this cast.
            default:
                SchedulePayOtpFragment scheduleOtpFragment = (SchedulePayOtpFragment) instance;
                scheduleOtpFragment.viewModel = this.component.androidInjector();
                scheduleOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                scheduleOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                return;
        }
    }
}
