/*
 * Fills the injectable fields of one screen object from a shared ApplicationInjector, and the int
 * id chosen at construction decides which screen class inject expects. Each inject call casts its
 * target to that class and assigns androidInjector from routes(), then bottomSheet and
 * viewModelFactory from two provider fields. Activity ids also get sharedPref from a static
 * preferences method. The ApplicationInjector is the only shared state, and this class keeps
 * nothing between calls besides its two final fields. A caller must pair the id with an instance
 * of the matching class, because the id is never checked against the target's runtime type until
 * the cast runs.
 */
package app.injection;

import dagger.android.AndroidInjector;

import qa.ooredoo.omm.ui.cashout.VoucherStatusFragment;
import qa.ooredoo.omm.ui.localtransfer.SelectBankFragment;
import qa.ooredoo.omm.ui.login.SearchLoginCountryActivity;
import qa.ooredoo.omm.ui.login.SetTouchIdLoginActivity;
import qa.ooredoo.omm.ui.login.VerificationCodeActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillReviewFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment;
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecReviewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampConfirmFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampReviewFragment;
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPArchivedOfferFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardReviewFragment;

/**
 * Implements the Dagger AndroidInjector contract without a type argument, so inject accepts a
 * plain Object and all type safety rests on the cast at the top of each branch. Both fields are
 * final, so one instance keeps serving the same screen class for its whole life.
 */
public final class FragmentInjector implements AndroidInjector {
    /**
     * Branch selector for inject: 0 through 28 each name one screen class, and every other value,
     * negative ones included, falls through to the default branch. For example, id 29 and id -1
     * both make inject expect a VoucherStatusFragment.
     */
    public final int id;
    /**
     * Source of every value inject assigns. It is read again on each call and nothing from it is
     * cached in this class.
     */
    public final ApplicationInjector applicationInjector;

    /**
     * Both arguments are stored as given, with no check on id and no null check on
     * applicationInjector. A null injector only fails later, at the first routes() call inside
     * inject.
     */
    public FragmentInjector(ApplicationInjector applicationInjector, int id) {
        this.id = id;
        this.applicationInjector = applicationInjector;
    }

    // Injects the shared dependencies into the screen selected by id.
    @Override
    public final void inject(Object target) {
        // The cast in each branch runs before any assignment, so a target of the wrong class fails
        // with ClassCastException and keeps its fields untouched. A null target passes the cast
        // and fails with NullPointerException at the first field store, after routes() has already
        // been evaluated. If a provider throws midway, the fields assigned earlier in that branch
        // stay set.
        switch(this.id) {
            case 0: {
                qa.ooredoo.omm.ui.login.SearchLoginCountryActivity activity = (SearchLoginCountryActivity) target;
                // routes() is called anew in every branch, once per inject call, and this class
                // never reuses an earlier result.
                activity.androidInjector = this.applicationInjector.routes();
                // Only the activity branches (ids 0, 3, 6, 25 and 26) set sharedPref. The
                // fragment branches set just androidInjector, bottomSheet and viewModelFactory.
                // Adding an activity case means copying this line too, or its sharedPref field
                // stays at whatever it held before.
                activity.sharedPref = ApplicationInjector.providePreferences(this.applicationInjector);
                // Both providers are read fresh on every inject call, never cached in this
                // injector. Whether repeated calls share an instance is left to the provider held
                // by applicationInjector.
                activity.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                // viewModelFactory is assigned last in every branch. When inject returns normally,
                // every other field of that branch has already been set.
                activity.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 1 and 2 are the first fragment branches. They follow the activity pattern minus
            // the sharedPref step: androidInjector, then bottomSheet, then viewModelFactory.
            case 1: {
                qa.ooredoo.omm.ui.localtransfer.SelectBankFragment fragment = (SelectBankFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                // The two provider get() calls are independent of each other. Their order matters
                // only if one of them throws, which leaves androidInjector set and the later
                // fields unassigned.
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 2: {
                qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment fragment = (SelectRecipientFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 3: {
                qa.ooredoo.omm.ui.login.SetTouchIdLoginActivity activity = (SetTouchIdLoginActivity) target;
                activity.androidInjector = this.applicationInjector.routes();
                // sharedPref comes from a static method handed the held injector, not from a
                // provider field. Whether successive calls return the same object is up to that
                // method. The target class must declare a sharedPref field, or this branch does
                // not compile.
                activity.sharedPref = ApplicationInjector.providePreferences(this.applicationInjector);
                activity.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 4: {
                qa.ooredoo.omm.ui.payments.ShahryBillEnterAmountFragment fragment = (ShahryBillEnterAmountFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 4 and 5 are two fragments of one package placed next to each other. Ids are not
            // grouped by package in general: id 20 shares a package with id 2 yet sits far from
            // it.
            case 5: {
                qa.ooredoo.omm.ui.payments.ShahryBillReviewFragment fragment = (ShahryBillReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Id 6 is the third activity branch and matches ids 0 and 3 step for step. A change to
            // the activity pattern has to be repeated in all five activity branches by hand.
            case 6: {
                qa.ooredoo.omm.ui.ssm.SsmLocationsActivity activity = (SsmLocationsActivity) target;
                activity.androidInjector = this.applicationInjector.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.applicationInjector);
                activity.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 7: {
                qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherReviewFragment fragment = (StarzPlayVoucherReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 8 through 17 form one run of ten fragment branches from a single package. Each
            // makes the same three assignments, and only the cast target differs, so the import
            // for each class must stay in step with its case.
            case 8: {
                qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment fragment = (ValteTecApprovalDetailsFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 9: {
                qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment fragment = (ValteTecApprovalTakeFrontPicFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 10: {
                qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment fragment = (ValteTecApprovalVerifyQidFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 11: {
                qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment fragment = (ValteTecChildListFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 12: {
                qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment fragment = (ValteTecLimitFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 13: {
                qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment fragment = (ValteTecOTPFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 14: {
                qa.ooredoo.omm.ui.valtetec.ValteTecReviewFragment fragment = (ValteTecReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 15: {
                qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment fragment = (ValteTecTakeBackPicFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 16: {
                qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment fragment = (ValteTecViewFrontPicFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 17: {
                qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment fragment = (ValtetecDetailReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 18 and 19 share a package and differ only in the cast target. The injected
            // values come from the same providers as every other branch, so both screens get
            // factories of the same kind.
            case 18: {
                qa.ooredoo.omm.ui.topuprevamp.TopUpRevampConfirmFragment fragment = (TopUpRevampConfirmFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 19: {
                qa.ooredoo.omm.ui.topuprevamp.TopUpRevampReviewFragment fragment = (TopUpRevampReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 20: {
                qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment fragment = (TransferMethodFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 21 through 24 are fragments and id 25 is an activity from the same package tree.
            // Only id 25 receives sharedPref, following the fragment-versus-activity split rather
            // than the package.
            case 21: {
                qa.ooredoo.omm.ui.urbanpoint.fragment.UPArchivedOfferFragment fragment = (UPArchivedOfferFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 22: {
                qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment fragment = (UPBuyOffersFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 23: {
                qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferConfirmationFragment fragment = (UPPurchasedOfferConfirmationFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 24: {
                qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment fragment = (UPPurchasedOffersFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 25: {
                qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity activity = (UrbanPointActivity) target;
                activity.androidInjector = this.applicationInjector.routes();
                // Same four assignments in the same order as ids 0, 3 and 6. Here too, sharedPref
                // is set before bottomSheet, so a failing bottom-sheet provider still leaves the
                // preferences assigned.
                activity.sharedPref = ApplicationInjector.providePreferences(this.applicationInjector);
                activity.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 26: {
                qa.ooredoo.omm.ui.login.VerificationCodeActivity activity = (VerificationCodeActivity) target;
                activity.androidInjector = this.applicationInjector.routes();
                activity.sharedPref = ApplicationInjector.providePreferences(this.applicationInjector);
                activity.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                activity.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Ids 27 and 28 are the last numbered cases. A screen added as id 29 needs its own
            // case placed before default, because that id already reaches the default branch, and
            // its cast would fail for any class other than VoucherStatusFragment.
            case 27: {
                qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment fragment = (VirtualCardAmountFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            case 28: {
                qa.ooredoo.omm.ui.virtualcard.VirtualCardReviewFragment fragment = (VirtualCardReviewFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
            // Catch-all for every id outside 0 to 28, so an unintended id is never rejected here.
            // It surfaces only as a ClassCastException when the target is not a
            // VoucherStatusFragment, and it passes silently when it is one.
            default: {
                qa.ooredoo.omm.ui.cashout.VoucherStatusFragment fragment = (VoucherStatusFragment) target;
                fragment.androidInjector = this.applicationInjector.routes();
                fragment.bottomSheet = this.applicationInjector.bottomSheetHelperProvider.get();
                fragment.viewModelFactory = this.applicationInjector.viewModelFactoryProvider.get();
                break;
            }
        }
    }
}
