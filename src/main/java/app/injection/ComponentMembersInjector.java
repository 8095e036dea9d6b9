/*
 * Fills the injectable fields of one of thirty screen classes, chosen by an integer id fixed when
 * the object is built, using values taken from a shared ApplicationInjector component. inject
 * switches on the stored id and casts its argument to the class for that id. It then writes
 * androidInjector, bottomSheet and viewModelFactory, plus sharedPref for the nine activity
 * classes. The only state is the two final fields, so an instance always serves the same class,
 * while several instances may hold the same component. The id and the runtime class of the object
 * passed in must agree, or the cast in that branch fails.
 */
package app.injection;

import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.dashboard.ProfileFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity;
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCountryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProductFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDurationFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment;
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity;
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsQidFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsFragment;
import qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity;
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity;
import qa.ooredoo.omm.ui.payments.KarwaReviewFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryScheduleFragment;
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.RoutingNumberSearchActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayAmountFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayMsisdnFragment;

/**
 * Implements the raw AndroidInjector type, which is why inject receives Object and every branch
 * must cast before it can reach the screen's fields.
 */
public final class ComponentMembersInjector implements AndroidInjector {
    /**
     * Selects the branch in inject. Values 0 to 28 each pick one class, and every other int,
     * negative or above 28, lands on the default branch, which treats the argument as
     * SchedulePayMsisdnFragment; for example, ids 29, 100 and -1 all inject a
     * SchedulePayMsisdnFragment.
     */
    public final int injectorId;
    /**
     * Source of every injected value. It is read again on each call, so whatever the component
     * holds at that moment is what the screen receives.
     */
    public final ApplicationInjector component;

    /**
     * Takes the component first and the id second, the reverse of the field order above. The id is
     * not checked here, so an out-of-range value is only noticed when inject runs.
     */
    public ComponentMembersInjector(ApplicationInjector applicationInjector, int i) {
        // Both fields are final and assigned only here, so the pairing of this instance with one
        // screen class cannot change after construction.
        this.injectorId = i;
        this.component = applicationInjector;
    }

    /**
     * Each branch casts before it assigns, so a mismatched object throws ClassCastException before
     * any field is written; a null argument passes the cast and then throws NullPointerException
     * on the first assignment. Fields are written in source order, so if a provider's get throws,
     * the fields already assigned stay set and the later ones keep their previous values.
     */
    @Override
    public final void inject(Object obj) {
        // The id chosen at construction decides which screen type is injected.
        switch (this.injectorId) {
            // Case 0 shows the fragment shape used by every branch without preferences:
            // androidInjector from routes(), then one get() from each of the two providers, in
            // that order.
            case 0:
                InternationalTopUpEnterMobileNumberFragment internationalTopUpEnterMobileNumberFragment = (InternationalTopUpEnterMobileNumberFragment) obj;
                // The local copy is only a shorthand; since the field is final, reading
                // this.component on each line would give the same object.
                ApplicationInjector applicationInjector = this.component;
                // routes() is called on every injection and its result is not kept here, so each
                // screen gets whatever that method returns at the time of its own call.
                internationalTopUpEnterMobileNumberFragment.androidInjector = applicationInjector.routes();
                // A separate get() per injection; whether two screens end up sharing one helper
                // depends on how bottomSheetHelperProvider is scoped, not on this class.
                internationalTopUpEnterMobileNumberFragment.bottomSheet = applicationInjector.bottomSheetHelperProvider.get();
                // Assigned last in every branch, so it is written only after androidInjector and
                // bottomSheet, and after sharedPref in the activity branches.
                internationalTopUpEnterMobileNumberFragment.viewModelFactory = applicationInjector.viewModelFactoryProvider.get();
                // Returning instead of breaking ends inject at once; nothing follows the switch,
                // and no case can fall through into the next one.
                return;
            case 1:
                InternationalTopUpReviewFragment internationalTopUpReviewFragment = (InternationalTopUpReviewFragment) obj;
                ApplicationInjector applicationInjector2 = this.component;
                internationalTopUpReviewFragment.androidInjector = applicationInjector2.routes();
                internationalTopUpReviewFragment.bottomSheet = applicationInjector2.bottomSheetHelperProvider.get();
                internationalTopUpReviewFragment.viewModelFactory = applicationInjector2.viewModelFactoryProvider.get();
                return;
            // Cases 0 to 2 and 4 to 9 are all fragments with the same three fields; only the cast
            // type differs, so the class served by an id is the one named on its cast line.
            case 2:
                IntlPaymentEnterPRNFragment intlPaymentEnterPRNFragment = (IntlPaymentEnterPRNFragment) obj;
                ApplicationInjector applicationInjector3 = this.component;
                intlPaymentEnterPRNFragment.androidInjector = applicationInjector3.routes();
                intlPaymentEnterPRNFragment.bottomSheet = applicationInjector3.bottomSheetHelperProvider.get();
                intlPaymentEnterPRNFragment.viewModelFactory = applicationInjector3.viewModelFactoryProvider.get();
                return;
            case 3:
                // Activity cases (3, 10, 13, 15, 17, 19, 24, 25, 27) also receive sharedPref;
                // fragment cases get no preferences. Moving a screen between the two kinds means
                // moving it to the other pattern.
                IntlPaymentsActivity intlPaymentsActivity = (IntlPaymentsActivity) obj;
                ApplicationInjector applicationInjector4 = this.component;
                intlPaymentsActivity.androidInjector = applicationInjector4.routes();
                // Unlike bottomSheet and viewModelFactory, the preferences come from a static
                // method that is handed the component, not from a provider field. In every
                // activity branch this assignment sits between androidInjector and bottomSheet.
                intlPaymentsActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector4);
                // From here on the activity branch continues exactly like a fragment branch.
                intlPaymentsActivity.bottomSheet = applicationInjector4.bottomSheetHelperProvider.get();
                intlPaymentsActivity.viewModelFactory = applicationInjector4.viewModelFactoryProvider.get();
                return;
            case 4:
                IntlPaymentsCountryFragment intlPaymentsCountryFragment = (IntlPaymentsCountryFragment) obj;
                ApplicationInjector applicationInjector5 = this.component;
                intlPaymentsCountryFragment.androidInjector = applicationInjector5.routes();
                intlPaymentsCountryFragment.bottomSheet = applicationInjector5.bottomSheetHelperProvider.get();
                intlPaymentsCountryFragment.viewModelFactory = applicationInjector5.viewModelFactoryProvider.get();
                return;
            case 5:
                IntlPaymentsProductFragment intlPaymentsProductFragment = (IntlPaymentsProductFragment) obj;
                ApplicationInjector applicationInjector6 = this.component;
                intlPaymentsProductFragment.androidInjector = applicationInjector6.routes();
                intlPaymentsProductFragment.bottomSheet = applicationInjector6.bottomSheetHelperProvider.get();
                intlPaymentsProductFragment.viewModelFactory = applicationInjector6.viewModelFactoryProvider.get();
                return;
            case 6:
                IntlPaymentsScheduleDurationFragment intlPaymentsScheduleDurationFragment = (IntlPaymentsScheduleDurationFragment) obj;
                ApplicationInjector applicationInjector7 = this.component;
                intlPaymentsScheduleDurationFragment.androidInjector = applicationInjector7.routes();
                intlPaymentsScheduleDurationFragment.bottomSheet = applicationInjector7.bottomSheetHelperProvider.get();
                intlPaymentsScheduleDurationFragment.viewModelFactory = applicationInjector7.viewModelFactoryProvider.get();
                return;
            case 7:
                InviteFriendsFragment inviteFriendsFragment = (InviteFriendsFragment) obj;
                ApplicationInjector applicationInjector8 = this.component;
                inviteFriendsFragment.androidInjector = applicationInjector8.routes();
                inviteFriendsFragment.bottomSheet = applicationInjector8.bottomSheetHelperProvider.get();
                inviteFriendsFragment.viewModelFactory = applicationInjector8.viewModelFactoryProvider.get();
                return;
            case 8:
                InviteFriendsQidFragment inviteFriendsQidFragment = (InviteFriendsQidFragment) obj;
                ApplicationInjector applicationInjector9 = this.component;
                inviteFriendsQidFragment.androidInjector = applicationInjector9.routes();
                inviteFriendsQidFragment.bottomSheet = applicationInjector9.bottomSheetHelperProvider.get();
                inviteFriendsQidFragment.viewModelFactory = applicationInjector9.viewModelFactoryProvider.get();
                return;
            case 9:
                KarwaCardEnterAmountFragment karwaCardEnterAmountFragment = (KarwaCardEnterAmountFragment) obj;
                ApplicationInjector applicationInjector10 = this.component;
                karwaCardEnterAmountFragment.androidInjector = applicationInjector10.routes();
                karwaCardEnterAmountFragment.bottomSheet = applicationInjector10.bottomSheetHelperProvider.get();
                karwaCardEnterAmountFragment.viewModelFactory = applicationInjector10.viewModelFactoryProvider.get();
                return;
            case 10:
                // Case 10 lies between fragment cases 9 and 11 yet sets sharedPref, so the kind of
                // screen, not the position of its id, decides which fields are written.
                KarwaCardPaymentActivity karwaCardPaymentActivity = (KarwaCardPaymentActivity) obj;
                ApplicationInjector applicationInjector11 = this.component;
                karwaCardPaymentActivity.androidInjector = applicationInjector11.routes();
                karwaCardPaymentActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector11);
                karwaCardPaymentActivity.bottomSheet = applicationInjector11.bottomSheetHelperProvider.get();
                karwaCardPaymentActivity.viewModelFactory = applicationInjector11.viewModelFactoryProvider.get();
                return;
            case 11:
                KarwaQROtpFragment karwaQROtpFragment = (KarwaQROtpFragment) obj;
                ApplicationInjector applicationInjector12 = this.component;
                karwaQROtpFragment.androidInjector = applicationInjector12.routes();
                karwaQROtpFragment.bottomSheet = applicationInjector12.bottomSheetHelperProvider.get();
                karwaQROtpFragment.viewModelFactory = applicationInjector12.viewModelFactoryProvider.get();
                return;
            case 12:
                KarwaReviewFragment karwaReviewFragment = (KarwaReviewFragment) obj;
                ApplicationInjector applicationInjector13 = this.component;
                karwaReviewFragment.androidInjector = applicationInjector13.routes();
                karwaReviewFragment.bottomSheet = applicationInjector13.bottomSheetHelperProvider.get();
                karwaReviewFragment.viewModelFactory = applicationInjector13.viewModelFactoryProvider.get();
                return;
            case 13:
                LocalTransferActivity localTransferActivity = (LocalTransferActivity) obj;
                ApplicationInjector applicationInjector14 = this.component;
                localTransferActivity.androidInjector = applicationInjector14.routes();
                localTransferActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector14);
                localTransferActivity.bottomSheet = applicationInjector14.bottomSheetHelperProvider.get();
                localTransferActivity.viewModelFactory = applicationInjector14.viewModelFactoryProvider.get();
                return;
            case 14:
                // Ids are not interchangeable even between neighbours: an object of the activity
                // from case 13 or 15 passed to an injector built with id 14 fails this cast.
                NewMPinFragment newMPinFragment = (NewMPinFragment) obj;
                ApplicationInjector applicationInjector15 = this.component;
                newMPinFragment.androidInjector = applicationInjector15.routes();
                newMPinFragment.bottomSheet = applicationInjector15.bottomSheetHelperProvider.get();
                newMPinFragment.viewModelFactory = applicationInjector15.viewModelFactoryProvider.get();
                return;
            case 15:
                // The ids follow the alphabetical order of the simple class names (13
                // LocalTransferActivity, 14 NewMPinFragment, 15 OnBoardingActivity, 16
                // OtherExchangeHouseRecipientInformationFragment). A new class inserted by that
                // order would renumber every later case, and any code that passes these numbers
                // would have to change with it.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) obj;
                ApplicationInjector applicationInjector16 = this.component;
                onBoardingActivity.androidInjector = applicationInjector16.routes();
                onBoardingActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector16);
                onBoardingActivity.bottomSheet = applicationInjector16.bottomSheetHelperProvider.get();
                onBoardingActivity.viewModelFactory = applicationInjector16.viewModelFactoryProvider.get();
                return;
            case 16:
                OtherExchangeHouseRecipientInformationFragment otherExchangeHouseRecipientInformationFragment = (OtherExchangeHouseRecipientInformationFragment) obj;
                ApplicationInjector applicationInjector17 = this.component;
                otherExchangeHouseRecipientInformationFragment.androidInjector = applicationInjector17.routes();
                otherExchangeHouseRecipientInformationFragment.bottomSheet = applicationInjector17.bottomSheetHelperProvider.get();
                otherExchangeHouseRecipientInformationFragment.viewModelFactory = applicationInjector17.viewModelFactoryProvider.get();
                return;
            case 17:
                OtherExchangeSearchNationalityActivity otherExchangeSearchNationalityActivity = (OtherExchangeSearchNationalityActivity) obj;
                ApplicationInjector applicationInjector18 = this.component;
                otherExchangeSearchNationalityActivity.androidInjector = applicationInjector18.routes();
                otherExchangeSearchNationalityActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector18);
                otherExchangeSearchNationalityActivity.bottomSheet = applicationInjector18.bottomSheetHelperProvider.get();
                otherExchangeSearchNationalityActivity.viewModelFactory = applicationInjector18.viewModelFactoryProvider.get();
                return;
            case 18:
                OtherMerchantsOTPFragment otherMerchantsOTPFragment = (OtherMerchantsOTPFragment) obj;
                ApplicationInjector applicationInjector19 = this.component;
                otherMerchantsOTPFragment.androidInjector = applicationInjector19.routes();
                otherMerchantsOTPFragment.bottomSheet = applicationInjector19.bottomSheetHelperProvider.get();
                otherMerchantsOTPFragment.viewModelFactory = applicationInjector19.viewModelFactoryProvider.get();
                return;
            case 19:
                PaySalaryActivity paySalaryActivity = (PaySalaryActivity) obj;
                ApplicationInjector applicationInjector20 = this.component;
                paySalaryActivity.androidInjector = applicationInjector20.routes();
                paySalaryActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector20);
                paySalaryActivity.bottomSheet = applicationInjector20.bottomSheetHelperProvider.get();
                paySalaryActivity.viewModelFactory = applicationInjector20.viewModelFactoryProvider.get();
                return;
            case 20:
                // Cases 20 to 22 are fragments of the same package as the activity in case 19 but
                // get no sharedPref; passing a PaySalaryActivity with id 20 throws
                // ClassCastException here.
                PaySalaryHistoryFragment paySalaryHistoryFragment = (PaySalaryHistoryFragment) obj;
                ApplicationInjector applicationInjector21 = this.component;
                paySalaryHistoryFragment.androidInjector = applicationInjector21.routes();
                paySalaryHistoryFragment.bottomSheet = applicationInjector21.bottomSheetHelperProvider.get();
                paySalaryHistoryFragment.viewModelFactory = applicationInjector21.viewModelFactoryProvider.get();
                return;
            case 21:
                PaySalaryQidFragment paySalaryQidFragment = (PaySalaryQidFragment) obj;
                ApplicationInjector applicationInjector22 = this.component;
                paySalaryQidFragment.androidInjector = applicationInjector22.routes();
                paySalaryQidFragment.bottomSheet = applicationInjector22.bottomSheetHelperProvider.get();
                paySalaryQidFragment.viewModelFactory = applicationInjector22.viewModelFactoryProvider.get();
                return;
            case 22:
                PaySalaryScheduleFragment paySalaryScheduleFragment = (PaySalaryScheduleFragment) obj;
                ApplicationInjector applicationInjector23 = this.component;
                paySalaryScheduleFragment.androidInjector = applicationInjector23.routes();
                paySalaryScheduleFragment.bottomSheet = applicationInjector23.bottomSheetHelperProvider.get();
                paySalaryScheduleFragment.viewModelFactory = applicationInjector23.viewModelFactoryProvider.get();
                return;
            case 23:
                // Same three-field shape as every other fragment branch; the package this class
                // comes from plays no part in which fields are set.
                ProfileFragment profileFragment = (ProfileFragment) obj;
                ApplicationInjector applicationInjector24 = this.component;
                profileFragment.androidInjector = applicationInjector24.routes();
                profileFragment.bottomSheet = applicationInjector24.bottomSheetHelperProvider.get();
                profileFragment.viewModelFactory = applicationInjector24.viewModelFactoryProvider.get();
                return;
            case 24:
                QrCodeViewActivity qrCodeViewActivity = (QrCodeViewActivity) obj;
                ApplicationInjector applicationInjector25 = this.component;
                qrCodeViewActivity.androidInjector = applicationInjector25.routes();
                qrCodeViewActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector25);
                qrCodeViewActivity.bottomSheet = applicationInjector25.bottomSheetHelperProvider.get();
                qrCodeViewActivity.viewModelFactory = applicationInjector25.viewModelFactoryProvider.get();
                return;
            case 25:
                RecipientManagementActivity recipientManagementActivity = (RecipientManagementActivity) obj;
                ApplicationInjector applicationInjector26 = this.component;
                recipientManagementActivity.androidInjector = applicationInjector26.routes();
                recipientManagementActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector26);
                recipientManagementActivity.bottomSheet = applicationInjector26.bottomSheetHelperProvider.get();
                recipientManagementActivity.viewModelFactory = applicationInjector26.viewModelFactoryProvider.get();
                return;
            case 26:
                RecurringPaymentsFragment recurringPaymentsFragment = (RecurringPaymentsFragment) obj;
                ApplicationInjector applicationInjector27 = this.component;
                recurringPaymentsFragment.androidInjector = applicationInjector27.routes();
                recurringPaymentsFragment.bottomSheet = applicationInjector27.bottomSheetHelperProvider.get();
                recurringPaymentsFragment.viewModelFactory = applicationInjector27.viewModelFactoryProvider.get();
                return;
            case 27:
                // The last activity branch: every id above 27, including those that fall to
                // default, is handled as a fragment and never receives sharedPref.
                RoutingNumberSearchActivity routingNumberSearchActivity = (RoutingNumberSearchActivity) obj;
                ApplicationInjector applicationInjector28 = this.component;
                routingNumberSearchActivity.androidInjector = applicationInjector28.routes();
                routingNumberSearchActivity.sharedPref = ApplicationInjector.providePreferences(applicationInjector28);
                routingNumberSearchActivity.bottomSheet = applicationInjector28.bottomSheetHelperProvider.get();
                routingNumberSearchActivity.viewModelFactory = applicationInjector28.viewModelFactoryProvider.get();
                return;
            case 28:
                // Case 28 is the last explicit id; the class after it in the order has no number
                // of its own and is reached through default.
                SchedulePayAmountFragment schedulePayAmountFragment = (SchedulePayAmountFragment) obj;
                ApplicationInjector applicationInjector29 = this.component;
                schedulePayAmountFragment.androidInjector = applicationInjector29.routes();
                schedulePayAmountFragment.bottomSheet = applicationInjector29.bottomSheetHelperProvider.get();
                schedulePayAmountFragment.viewModelFactory = applicationInjector29.viewModelFactoryProvider.get();
                return;
            // Catches 29 and every other id outside 0 to 28, so no id is ignored; the cast below
            // then fails for anything that is not a SchedulePayMsisdnFragment. For example, id 40
            // with a ProfileFragment throws ClassCastException here, whereas id 23 would have
            // injected it.
            default:
                SchedulePayMsisdnFragment schedulePayMsisdnFragment = (SchedulePayMsisdnFragment) obj;
                ApplicationInjector applicationInjector30 = this.component;
                // Reached for any unmatched id, so these three assignments run only after the cast
                // has confirmed the object really is a SchedulePayMsisdnFragment.
                schedulePayMsisdnFragment.androidInjector = applicationInjector30.routes();
                schedulePayMsisdnFragment.bottomSheet = applicationInjector30.bottomSheetHelperProvider.get();
                schedulePayMsisdnFragment.viewModelFactory = applicationInjector30.viewModelFactoryProvider.get();
                return;
        }
    }
}
