/*
 * Fills in the injectable fields of one screen object by hand, choosing the target class with an
 * integer fixed when the instance is built. A caller constructs it with the shared
 * ApplicationInjector and a case number, then passes the matching screen object to inject. The
 * switch casts that object and assigns its fields from the component. Every case sets
 * androidInjector, bottomSheet and viewModelFactory, and the eight cases whose classes end in
 * Activity also set sharedPref between the first two. Both fields are final, so repeated inject
 * calls on one instance always take the same case.
 */
package app.injection;


import dagger.android.AndroidInjector;
import qa.ooredoo.omm.ui.common.ReviewTransferFragment;
import qa.ooredoo.omm.ui.dashboard.MainActivity;
import qa.ooredoo.omm.ui.dashboard.RecipientGroupFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentStatusFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCategoryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsPayAgainFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDetailFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRConfirmationFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRReviewFragment;
import qa.ooredoo.omm.ui.more.changempin.OldMPinFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity;
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity;
import qa.ooredoo.omm.ui.payments.KarwaCardNumberFragment;
import qa.ooredoo.omm.ui.payments.PaymentsActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment;
import qa.ooredoo.omm.ui.promotions.PromotionsFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrReviewTransfertFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.KeyAgentLocationActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayConfirmFragment;

// Injects the members of one screen class, chosen by index.
public final class ScreenInjector2 implements AndroidInjector {
    /**
     * Chooses the case in inject. It is fixed at construction, so one instance always
     * injects the same screen type.
     */
    public final int index;
    /**
     * Supplies every dependency written below. It is not null-checked here, so a null component
     * shows up as a NullPointerException on the first inject call, not at construction.
     */
    public final ApplicationInjector component;

    /**
     * Stores both arguments without checking them. Any int is accepted: 0 to 28 each select a
     * named class, and every other value, negative or above 28, lands in the default branch of
     * inject. Example: index 14 makes every later inject call treat its argument as MainActivity.
     */
    public ScreenInjector2(ApplicationInjector applicationInjector, int i) {
        this.index = i;
        this.component = applicationInjector;
    }

    /**
     * The argument is a plain Object because the injector interface is used raw here, so the
     * compiler cannot tie the argument to the index. The cast in each case is the only type check.
     * A mismatch throws ClassCastException before any field is written, leaving the object
     * untouched. A null argument passes the cast and then throws NullPointerException on the first
     * field write.
     */
    @Override
    public final void inject(Object obj) {
        // Case numbers follow the simple class names in sorted order, from
        // InternationalTopUpConfirmationFragment at 0 to SchedulePayActivity at 28. Nothing here
        // maps a class to its number, so whoever builds this injector must pass the number of the
        // case that handles the intended class. If cases are renumbered, every number handed to
        // the constructor must change to match.
        switch (this.index) {
            // Each fragment case has this shape: cast, write androidInjector, bottomSheet and
            // viewModelFactory from the component, then return. Because every case returns,
            // nothing runs after the switch. The providers are read afresh on every call rather
            // than cached in this object.
            case 0:
                InternationalTopUpConfirmationFragment internationalTopUpConfirmationFragment = (InternationalTopUpConfirmationFragment) obj;
                // routes() is called on every inject, not once at construction, so each screen
                // receives whatever the component returns at the moment of injection.
                internationalTopUpConfirmationFragment.androidInjector = this.component.routes();
                // Provider.get() is called once per injection. Whether screens share one helper or
                // get separate ones is decided by how the component builds
                // bottomSheetHelperProvider, not here.
                internationalTopUpConfirmationFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                // The factory is assigned last, so if any earlier routes or get call throws, this
                // field stays unset while the fields written before it keep their new values.
                internationalTopUpConfirmationFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 1:
                InternationalTopUpOtpFragment internationalTopUpOtpFragment = (InternationalTopUpOtpFragment) obj;
                internationalTopUpOtpFragment.androidInjector = this.component.routes();
                internationalTopUpOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                internationalTopUpOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 2:
                IntlPaymentEnterOtpFragment intlPaymentEnterOtpFragment = (IntlPaymentEnterOtpFragment) obj;
                intlPaymentEnterOtpFragment.androidInjector = this.component.routes();
                intlPaymentEnterOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentEnterOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 3:
                IntlPaymentStatusFragment intlPaymentStatusFragment = (IntlPaymentStatusFragment) obj;
                intlPaymentStatusFragment.androidInjector = this.component.routes();
                intlPaymentStatusFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentStatusFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 4:
                // IntlPaymentStatusFragment takes 3 and this class takes 4 because uppercase S
                // sorts before lowercase s in the ordering these numbers follow.
                IntlPaymentsCategoryFragment intlPaymentsCategoryFragment = (IntlPaymentsCategoryFragment) obj;
                intlPaymentsCategoryFragment.androidInjector = this.component.routes();
                intlPaymentsCategoryFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentsCategoryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 5:
                IntlPaymentsPayAgainFragment intlPaymentsPayAgainFragment = (IntlPaymentsPayAgainFragment) obj;
                intlPaymentsPayAgainFragment.androidInjector = this.component.routes();
                intlPaymentsPayAgainFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentsPayAgainFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 6:
                IntlPaymentsScheduleDetailFragment intlPaymentsScheduleDetailFragment = (IntlPaymentsScheduleDetailFragment) obj;
                intlPaymentsScheduleDetailFragment.androidInjector = this.component.routes();
                intlPaymentsScheduleDetailFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                intlPaymentsScheduleDetailFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 7:
                // Case 7 is the first Activity-named class and shows the longer shape: the same
                // three fields plus sharedPref.
                InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) obj;
                inviteFriendsActivity.androidInjector = this.component.routes();
                // sharedPref comes from a static method on ApplicationInjector that takes the
                // component as its argument, not from a provider field. It is set only in the
                // eight cases whose classes end in Activity: 7, 13, 14, 16, 17, 23, 26 and 28.
                // Fragment cases never touch it.
                inviteFriendsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                inviteFriendsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                inviteFriendsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 8:
                InviteFriendsOTPFragment inviteFriendsOTPFragment = (InviteFriendsOTPFragment) obj;
                inviteFriendsOTPFragment.androidInjector = this.component.routes();
                inviteFriendsOTPFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                inviteFriendsOTPFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 9:
                IrReviewTransfertFragment irReviewTransfertFragment = (IrReviewTransfertFragment) obj;
                irReviewTransfertFragment.androidInjector = this.component.routes();
                irReviewTransfertFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                irReviewTransfertFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 10:
                KarwaCardNumberFragment karwaCardNumberFragment = (KarwaCardNumberFragment) obj;
                karwaCardNumberFragment.androidInjector = this.component.routes();
                karwaCardNumberFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                karwaCardNumberFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 11:
                KarwaQRConfirmationFragment karwaQRConfirmationFragment = (KarwaQRConfirmationFragment) obj;
                karwaQRConfirmationFragment.androidInjector = this.component.routes();
                karwaQRConfirmationFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                karwaQRConfirmationFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 12:
                KarwaQRReviewFragment karwaQRReviewFragment = (KarwaQRReviewFragment) obj;
                karwaQRReviewFragment.androidInjector = this.component.routes();
                karwaQRReviewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                karwaQRReviewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 13:
                KeyAgentLocationActivity keyAgentLocationActivity = (KeyAgentLocationActivity) obj;
                keyAgentLocationActivity.androidInjector = this.component.routes();
                keyAgentLocationActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                keyAgentLocationActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                keyAgentLocationActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 14:
                // Worked trace: an injector built with index 14 and given the main screen casts it
                // here. It then writes androidInjector, sharedPref, bottomSheet and
                // viewModelFactory in that order and returns.
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.androidInjector = this.component.routes();
                mainActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                mainActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                mainActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 15:
                OldMPinFragment oldMPinFragment = (OldMPinFragment) obj;
                oldMPinFragment.androidInjector = this.component.routes();
                oldMPinFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                oldMPinFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 16:
                OoredooWalletActivity ooredooWalletActivity = (OoredooWalletActivity) obj;
                ooredooWalletActivity.androidInjector = this.component.routes();
                ooredooWalletActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                ooredooWalletActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                ooredooWalletActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 17:
                OtherExchangeSearchBankBranchActivity otherExchangeSearchBankBranchActivity = (OtherExchangeSearchBankBranchActivity) obj;
                otherExchangeSearchBankBranchActivity.androidInjector = this.component.routes();
                otherExchangeSearchBankBranchActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                otherExchangeSearchBankBranchActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                otherExchangeSearchBankBranchActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 18:
                OtherMerchantsConfirmFragment otherMerchantsConfirmFragment = (OtherMerchantsConfirmFragment) obj;
                otherMerchantsConfirmFragment.androidInjector = this.component.routes();
                otherMerchantsConfirmFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                otherMerchantsConfirmFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 19:
                OtherMerchantsReviewFragment otherMerchantsReviewFragment = (OtherMerchantsReviewFragment) obj;
                otherMerchantsReviewFragment.androidInjector = this.component.routes();
                otherMerchantsReviewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                otherMerchantsReviewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 20:
                PaySalaryFragment paySalaryFragment = (PaySalaryFragment) obj;
                paySalaryFragment.androidInjector = this.component.routes();
                paySalaryFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                paySalaryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 21:
                PaySalaryOtpFragment paySalaryOtpFragment = (PaySalaryOtpFragment) obj;
                paySalaryOtpFragment.androidInjector = this.component.routes();
                paySalaryOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                paySalaryOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 22:
                PaySalaryReviewFragment paySalaryReviewFragment = (PaySalaryReviewFragment) obj;
                paySalaryReviewFragment.androidInjector = this.component.routes();
                paySalaryReviewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                paySalaryReviewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 23:
                // PaymentsActivity comes after the three PaySalary cases, 20 to 22, because
                // uppercase S sorts before lowercase m in this ordering.
                PaymentsActivity paymentsActivity = (PaymentsActivity) obj;
                paymentsActivity.androidInjector = this.component.routes();
                paymentsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                paymentsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                paymentsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 24:
                PromotionsFragment promotionsFragment = (PromotionsFragment) obj;
                promotionsFragment.androidInjector = this.component.routes();
                promotionsFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                promotionsFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 25:
                RecipientGroupFragment recipientGroupFragment = (RecipientGroupFragment) obj;
                recipientGroupFragment.androidInjector = this.component.routes();
                recipientGroupFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                recipientGroupFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 26:
                RecurringPaymentsActivity recurringPaymentsActivity = (RecurringPaymentsActivity) obj;
                recurringPaymentsActivity.androidInjector = this.component.routes();
                recurringPaymentsActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                recurringPaymentsActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                recurringPaymentsActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 27:
                ReviewTransferFragment reviewTransferFragment = (ReviewTransferFragment) obj;
                reviewTransferFragment.androidInjector = this.component.routes();
                reviewTransferFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                reviewTransferFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            case 28:
                // Case 28 is the highest explicit number. SchedulePayConfirmFragment, which sorts
                // right after it, has no case number and is reached only through default.
                SchedulePayActivity schedulePayActivity = (SchedulePayActivity) obj;
                schedulePayActivity.androidInjector = this.component.routes();
                schedulePayActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                schedulePayActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                schedulePayActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
            // Default has no number of its own. It handles SchedulePayConfirmFragment and also
            // catches any index outside 0 to 28. Example: index 29 and index -1 both arrive here.
            // An out-of-range index therefore surfaces as a ClassCastException, unless the
            // argument really is a SchedulePayConfirmFragment, in which case it is injected
            // without any sign of the bad index.
            default:
                // The cast is the only guard in this branch; no index value is checked before it.
                SchedulePayConfirmFragment schedulePayConfirmFragment = (SchedulePayConfirmFragment) obj;
                schedulePayConfirmFragment.androidInjector = this.component.routes();
                schedulePayConfirmFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                schedulePayConfirmFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                return;
        }
    }
}
