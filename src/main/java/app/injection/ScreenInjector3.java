/*
 * Fills the dependency fields of one screen, either a fragment or an activity, from a shared
 * ApplicationInjector, with the screen type picked by an integer fixed when the injector is built.
 * A caller constructs ScreenInjector3 with the component and an index, then calls inject on a
 * screen object of the matching class. Every case casts the object, then takes androidInjector
 * from component.routes() and bottomSheet and viewModelFactory from the component's providers. The
 * activity cases also set sharedPref through the static ApplicationInjector.providePreferences.
 * The injector keeps no state of its own beyond the component and the index, so one component can
 * back many injectors.
 */
package app.injection;

import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.more.settings.SettingsActivity;
import qa.ooredoo.omm.ui.more.terms.TermsActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillPayEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillStatusFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherDetailsFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherStatusFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyBackQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecParentQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecStatusViewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayReviewFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPHomeFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPReviewPaymentFragment;
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity;
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardNameFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment;

/**
 * Implements AndroidInjector without a type argument, so inject accepts any Object and type safety
 * rests entirely on the cast inside each case rather than on the compiler.
 */
public final class ScreenInjector3 implements AndroidInjector {

    /**
     * Chooses the branch of inject: 0 through 28 map to named cases, and every other value,
     * including negatives and anything above 28, falls to the default VirtualCardWalletFragment
     * branch, so index 29 and index -5 behave the same. Being final, it ties one injector object
     * to one screen type for its whole life.
     */
    public final int index;
    /**
     * Shared source of every injected value; inject reads routes(), both provider fields and the
     * preference helper from it on each call, so a screen receives whatever the component yields
     * at that moment rather than anything held here.
     */
    public final ApplicationInjector component;

    /**
     * Stores both arguments as given, with no range or null check; a null component only fails
     * later, when inject dereferences it, and an out-of-range index is not rejected but routed to
     * the default case.
     */
    public ScreenInjector3(ApplicationInjector component, int index) {
        this.index = index;
        this.component = component;
    }


    /**
     * Casts the argument to the class for this.index before touching any field, so a mismatched
     * object throws ClassCastException and leaves the screen unchanged. A null argument passes the
     * cast and then throws NullPointerException at the first field assignment. Calling inject
     * twice on the same screen simply overwrites its fields again.
     */
    @Override
    public final void inject(Object instance) {
        // The index selects which screen type this injector fills in.
        switch (this.index) {
            case 0:
                // Like every fragment case in this switch, this one sets three fields and never
                // sharedPref; only the activity cases add that fourth field, so turning a screen
                // from one kind into the other means adding or removing that line.
                SchedulePayReviewFragment fragment = (SchedulePayReviewFragment) instance;
                // The same routes() call feeds androidInjector in fragment and activity cases.
                // Changing what it returns affects both kinds of screen.
                fragment.androidInjector = this.component.routes();
                // Each get() call asks the provider again; whether this fragment receives the same
                // bottom sheet helper as other screens depends on how the component binds that
                // provider, which this class does not control.
                fragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                // None of the three assignments in a case reads another's result, so their order
                // within a case does not feed one value into the next.
                fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 1:
                // First activity case: index 1 casts to SearchRecipientActivity and follows the
                // four-field pattern shared by cases 1, 3, 4, 13, 17 through 21, and 27.
                SearchRecipientActivity activity = (SearchRecipientActivity) instance;
                activity.androidInjector = this.component.routes();
                // Preferences come from a static method on ApplicationInjector that takes the
                // component as its argument, unlike the other three fields, which are read from
                // members of the component instance.
                activity.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 2:
                SelectExchangeHouseFragment fragment1 = (SelectExchangeHouseFragment) instance;
                fragment1.androidInjector = this.component.routes();
                fragment1.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment1.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 3:
                SendMoneyActivity activity1 = (SendMoneyActivity) instance;
                activity1.androidInjector = this.component.routes();
                activity1.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity1.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity1.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 4:
                SettingsActivity activity2 = (SettingsActivity) instance;
                activity2.androidInjector = this.component.routes();
                activity2.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity2.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity2.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 5:
                // Cases 5 through 12 are all fragments, so none of them sets sharedPref.
                ShahryBillPayEnterOtpFragment fragment17 = (ShahryBillPayEnterOtpFragment) instance;
                fragment17.androidInjector = this.component.routes();
                fragment17.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment17.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 6:
                ShahryBillStatusFragment fragment2 = (ShahryBillStatusFragment) instance;
                fragment2.androidInjector = this.component.routes();
                fragment2.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment2.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 7:
                StarzPlayVoucherDetailsFragment fragment3 = (StarzPlayVoucherDetailsFragment) instance;
                fragment3.androidInjector = this.component.routes();
                fragment3.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment3.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 8:
                StarzPlayVoucherStatusFragment fragment18 = (StarzPlayVoucherStatusFragment) instance;
                fragment18.androidInjector = this.component.routes();
                fragment18.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment18.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 9:
                ValteTecApprovalListFragment fragment19 = (ValteTecApprovalListFragment) instance;
                fragment19.androidInjector = this.component.routes();
                fragment19.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment19.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 10:
                ValteTecApprovalVerifyBackQidFragment fragment4 = (ValteTecApprovalVerifyBackQidFragment) instance;
                fragment4.androidInjector = this.component.routes();
                fragment4.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment4.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 11:
                ValteTecApprovalViewBackPicFragment fragment5 = (ValteTecApprovalViewBackPicFragment) instance;
                fragment5.androidInjector = this.component.routes();
                fragment5.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment5.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 12:
                ValteTecChildQIDFragment fragment6 = (ValteTecChildQIDFragment) instance;
                fragment6.androidInjector = this.component.routes();
                fragment6.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment6.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 13:
                // Index 13 breaks the run of fragment cases with an activity, which therefore also
                // receives sharedPref.
                ValteTecListActivity activity3 = (ValteTecListActivity) instance;
                activity3.androidInjector = this.component.routes();
                activity3.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity3.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity3.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 14:
                ValteTecParentQIDFragment fragment7 = (ValteTecParentQIDFragment) instance;
                fragment7.androidInjector = this.component.routes();
                fragment7.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment7.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 15:
                ValteTecStatusViewFragment fragment8 = (ValteTecStatusViewFragment) instance;
                fragment8.androidInjector = this.component.routes();
                fragment8.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment8.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 16:
                ValteTecTakeFrontPicFragment fragment9 = (ValteTecTakeFrontPicFragment) instance;
                fragment9.androidInjector = this.component.routes();
                fragment9.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment9.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 17:
                // Cases 17 through 21 form a run of five activities, each setting all four fields.
                ValtetecChangeOwnershipActivity activity4 = (ValtetecChangeOwnershipActivity) instance;
                activity4.androidInjector = this.component.routes();
                activity4.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity4.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity4.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 18:
                TermsActivity activity5 = (TermsActivity) instance;
                activity5.androidInjector = this.component.routes();
                activity5.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity5.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity5.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 19:
                TopUpRevampHomeActivity activity6 = (TopUpRevampHomeActivity) instance;
                activity6.androidInjector = this.component.routes();
                activity6.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity6.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity6.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 20:
                TransactionLimitsActivity activity7 = (TransactionLimitsActivity) instance;
                activity7.androidInjector = this.component.routes();
                activity7.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity7.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity7.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 21:
                TransferSubmittedActivity activity8 = (TransferSubmittedActivity) instance;
                activity8.androidInjector = this.component.routes();
                activity8.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity8.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity8.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 22:
                // Cases 22 through 26 return to the three-field fragment pattern.
                UPBuyOfferConfirmationFragment fragment10 = (UPBuyOfferConfirmationFragment) instance;
                fragment10.androidInjector = this.component.routes();
                fragment10.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment10.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 23:
                UPHomeFragment fragment11 = (UPHomeFragment) instance;
                fragment11.androidInjector = this.component.routes();
                fragment11.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment11.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 24:
                UPPurchasedOfferDetailFragment fragment12 = (UPPurchasedOfferDetailFragment) instance;
                fragment12.androidInjector = this.component.routes();
                fragment12.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment12.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 25:
                UPReviewPaymentFragment fragment13 = (UPReviewPaymentFragment) instance;
                fragment13.androidInjector = this.component.routes();
                fragment13.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment13.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 26:
                VCStatementMonthsFragment fragment14 = (VCStatementMonthsFragment) instance;
                fragment14.androidInjector = this.component.routes();
                fragment14.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment14.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 27:
                // Index 27 is the last activity case; an injector built for it sets sharedPref
                // alongside the other three fields.
                ViewProfileActivity activity9 = (ViewProfileActivity) instance;
                activity9.androidInjector = this.component.routes();
                activity9.sharedPref = ApplicationInjector.providePreferences(this.component);
                activity9.bottomSheet = this.component.bottomSheetHelperProvider.get();
                activity9.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            case 28:
                VirtualCardNameFragment fragment15 = (VirtualCardNameFragment) instance;
                fragment15.androidInjector = this.component.routes();
                fragment15.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment15.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
            // Reached for index 29 and for any other value not matched above, so an injector built
            // with a wrong index throws ClassCastException here unless the object happens to be a
            // VirtualCardWalletFragment.
            default:
                VirtualCardWalletFragment fragment16 = (VirtualCardWalletFragment) instance;
                fragment16.androidInjector = this.component.routes();
                fragment16.bottomSheet = this.component.bottomSheetHelperProvider.get();
                fragment16.viewModelFactory = this.component.viewModelFactoryProvider.get();
                break;
        }
    }
}
