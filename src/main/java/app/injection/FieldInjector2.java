/*
 * Fills the injectable fields of a screen object from a shared ApplicationInjector, with the
 * target class chosen by an integer id fixed at construction. inject reads that id and casts the
 * incoming object to the class mapped to it. It then assigns androidInjector from
 * component.routes() and bottomSheet and viewModelFactory from the component's providers, and adds
 * sharedPref for activities. The instance keeps only its two final fields and never changes them,
 * so one injector can be applied to many objects of its class, with each call querying the
 * component again. The only ordering the code needs is that the injector is constructed before
 * inject is used.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;
import app.preferences.EncryptedPrefs;
import qa.ooredoo.omm.ui.cashout.VoucherReviewFragment;
import qa.ooredoo.omm.ui.common.SearchActivity;
import qa.ooredoo.omm.ui.common.TransferSubmittedFragment;
import qa.ooredoo.omm.ui.login.SetMpinActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsTabFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillPayFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherOtpFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment;
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyFontQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampCommonActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment;
import qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment;

/**
 * Each instance serves one screen type, picked by id, and inject writes that type's
 * dependencies. Activities receive four fields: androidInjector, sharedPref, bottomSheet and
 * viewModelFactory. Fragments receive three: androidInjector, bottomSheet and viewModelFactory, and
 * never sharedPref.
 */
public final class FieldInjector2 implements AndroidInjector {
    /**
     * This is the source of every injected value. inject calls its routes() and reads its
     * bottomSheetHelperProvider, viewModelFactoryProvider and contextProvider fields, and it also
     * hands the component to the static providePreferences. Because the field is public, other
     * code can reach the same component through this injector.
     */
    public final ApplicationInjector component;
    // Selects which screen type this injector fills in
    public final int id;

    /**
     * The id must match the type of every object later passed to inject, and nothing here
     * checks it. Ids 0 to 28 each have their own branch. Any other value goes to the
     * VoucherReviewFragment branch.
     */
    public FieldInjector2(ApplicationInjector appComponent, int i) {
        this.id = i;
        // appComponent is not checked for null. A null component shows up only later, as a
        // NullPointerException at the first component access inside inject, after the cast for the
        // chosen branch has already succeeded.
        this.component = appComponent;
    }

    /**
     * Fields are written in place and nothing is returned. Calling this twice on the same object
     * overwrites each field with whatever routes() and the providers return the second time, and
     * nothing detects or prevents a repeat injection.
     */
    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        // Dispatch has two shapes: ids 0 to 4 are tested by equality, then a nest of != tests
        // descends one level per skipped id, and the matching else near the bottom serves that id.
        // Trace for id 9: it fails the tests for 0 to 4, passes i != 5 and i != 6, and fails the
        // equality tests for 7 and 8. Then i != 9 is false, so control drops to the else branch
        // for ValteTecApprovalTakeBackPicFragment.
        int i = this.id;
        if (i == 0) {
            // The cast comes first, so an object of the wrong class throws ClassCastException
            // before any field is touched and stays unchanged. A null obj passes the cast and
            // fails with a NullPointerException at the first field write. The same holds in every
            // branch.
            SearchActivity searchActivity = (SearchActivity) obj;
            // The assignments run one after another with no rollback. If a later step throws, the
            // fields written earlier in the branch stay set while the rest keep their previous
            // values.
            searchActivity.androidInjector = this.component.routes();
            // Activities get their preferences through the static ApplicationInjector.providePreferences,
            // not through a provider field. SplashScreenActivity is the one activity that bypasses
            // it.
            searchActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
            // Each injection asks the provider again instead of reusing a value held here. Whether
            // screens share one bottom sheet helper or one viewModel factory therefore depends
            // solely on how those providers are scoped.
            searchActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
            searchActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        } else if (i == 1) {
            SearchRecipientCountryActivity searchRecipientCountryActivity = (SearchRecipientCountryActivity) obj;
            searchRecipientCountryActivity.androidInjector = this.component.routes();
            // providePreferences is called anew for every activity injected. What it returns, and
            // whether repeated calls share one instance, is decided inside ApplicationInjector.
            searchRecipientCountryActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
            searchRecipientCountryActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
            searchRecipientCountryActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        } else if (i == 2) {
            SelectRecipientCountryFragment selectRecipientCountryFragment = (SelectRecipientCountryFragment) obj;
            selectRecipientCountryFragment.androidInjector = this.component.routes();
            selectRecipientCountryFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
            selectRecipientCountryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        } else if (i == 3) {
            SetMpinActivity setMpinActivity = (SetMpinActivity) obj;
            setMpinActivity.androidInjector = this.component.routes();
            setMpinActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
            setMpinActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
            setMpinActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        } else if (i == 4) {
            ShahryBillActivity shahryBillActivity = (ShahryBillActivity) obj;
            shahryBillActivity.androidInjector = this.component.routes();
            shahryBillActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
            shahryBillActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
            shahryBillActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        } else if (i != 5) {
            if (i != 6) {
                if (i == 7) {
                    // Id 7 maps to a fragment, so only the three common fields are set.
                    StarzPlayVoucherOtpFragment starzPlayVoucherOtpFragment = (StarzPlayVoucherOtpFragment) obj;
                    starzPlayVoucherOtpFragment.androidInjector = this.component.routes();
                    starzPlayVoucherOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                    starzPlayVoucherOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                } else if (i == 8) {
                    // Id 8 is an activity placed among fragment ids, so unlike its neighbours it
                    // also receives sharedPref.
                    ValteTecApprovalActivity valteTecApprovalActivity = (ValteTecApprovalActivity) obj;
                    valteTecApprovalActivity.androidInjector = this.component.routes();
                    valteTecApprovalActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                    valteTecApprovalActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                    valteTecApprovalActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                } else if (i != 9) {
                    if (i == 10) {
                        ValteTecApprovalVerifyFontQidFragment valteTecApprovalVerifyFontQidFragment = (ValteTecApprovalVerifyFontQidFragment) obj;
                        valteTecApprovalVerifyFontQidFragment.androidInjector = this.component.routes();
                        valteTecApprovalVerifyFontQidFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                        valteTecApprovalVerifyFontQidFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                    } else if (i != 11) {
                        if (i == 12) {
                            // Id 12 is an activity and receives sharedPref from
                            // providePreferences. The other ids that do so are 0, 1, 3, 4, 8, 18
                            // and 27.
                            ValteTecCreateActivity valteTecCreateActivity = (ValteTecCreateActivity) obj;
                            valteTecCreateActivity.androidInjector = this.component.routes();
                            valteTecCreateActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                            valteTecCreateActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                            valteTecCreateActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                        } else if (i != 13) {
                            // 14 is handled by the matching else further down
                            // (ValteTecRelationshipListFragment).
                            if (i != 14) {
                                // 15 is handled by the matching else further down
                                // (ValteTecSubmitFragment).
                                if (i != 15) {
                                    // Reaching this point means the id is none of 0 to 15. Ids 16
                                    // to 18 are matched by equality here, while 19, 20 and 21 fall
                                    // through the != tests to the else branches further down.
                                    if (i == 16) {
                                        ValteTecViewBackPicFragment valteTecViewBackPicFragment = (ValteTecViewBackPicFragment) obj;
                                        valteTecViewBackPicFragment.androidInjector = this.component.routes();
                                        valteTecViewBackPicFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                        valteTecViewBackPicFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                    } else if (i == 17) {
                                        ValtetecChangeOwnershipFragment valtetecChangeOwnershipFragment = (ValtetecChangeOwnershipFragment) obj;
                                        valtetecChangeOwnershipFragment.androidInjector = this.component.routes();
                                        valtetecChangeOwnershipFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                        valtetecChangeOwnershipFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                    } else if (i == 18) {
                                        TopUpRevampCommonActivity topUpRevampCommonActivity = (TopUpRevampCommonActivity) obj;
                                        topUpRevampCommonActivity.androidInjector = this.component.routes();
                                        topUpRevampCommonActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                                        topUpRevampCommonActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                        topUpRevampCommonActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                    } else if (i != 19) {
                                        if (i != 20) {
                                            if (i != 21) {
                                                // Here the id is known to lie outside 0 to 21. Ids
                                                // 22 to 28 are checked in order, and every other
                                                // value, whether negative or above 28, reaches the
                                                // final else.
                                                if (i == 22) {
                                                    UPBuyOfferDetailFragment uPBuyOfferDetailFragment = (UPBuyOfferDetailFragment) obj;
                                                    uPBuyOfferDetailFragment.androidInjector = this.component.routes();
                                                    uPBuyOfferDetailFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    uPBuyOfferDetailFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 23) {
                                                    UPOtpFragment uPOtpFragment = (UPOtpFragment) obj;
                                                    uPOtpFragment.androidInjector = this.component.routes();
                                                    uPOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    uPOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 24) {
                                                    UPPurchasedOfferPinFragment uPPurchasedOfferPinFragment = (UPPurchasedOfferPinFragment) obj;
                                                    uPPurchasedOfferPinFragment.androidInjector = this.component.routes();
                                                    uPPurchasedOfferPinFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    uPPurchasedOfferPinFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 25) {
                                                    UpMobileNumberFragment upMobileNumberFragment = (UpMobileNumberFragment) obj;
                                                    upMobileNumberFragment.androidInjector = this.component.routes();
                                                    upMobileNumberFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    upMobileNumberFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 26) {
                                                    VCStatementViewFragment vCStatementViewFragment = (VCStatementViewFragment) obj;
                                                    vCStatementViewFragment.androidInjector = this.component.routes();
                                                    vCStatementViewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    vCStatementViewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 27) {
                                                    VirtualCardActivity virtualCardActivity = (VirtualCardActivity) obj;
                                                    virtualCardActivity.androidInjector = this.component.routes();
                                                    virtualCardActivity.sharedPref = ApplicationInjector.providePreferences(this.component);
                                                    virtualCardActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    virtualCardActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else if (i == 28) {
                                                    VirtualCardOtpFragment virtualCardOtpFragment = (VirtualCardOtpFragment) obj;
                                                    virtualCardOtpFragment.androidInjector = this.component.routes();
                                                    virtualCardOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    virtualCardOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                } else {
                                                    // Take id 29 or -1 as an example: it fails every
                                                    // equality test and passes every != test above, so
                                                    // the object must be a VoucherReviewFragment or the
                                                    // cast throws. A mismatched id therefore usually
                                                    // shows up as a ClassCastException naming this class
                                                    // rather than the intended one.
                                                    VoucherReviewFragment voucherReviewFragment = (VoucherReviewFragment) obj;
                                                    voucherReviewFragment.androidInjector = this.component.routes();
                                                    voucherReviewFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                    voucherReviewFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                                }
                                            } else {
                                                // Reached only for id 21, where the innermost !=
                                                // test is false.
                                                TransferSubmittedFragment transferSubmittedFragment = (TransferSubmittedFragment) obj;
                                                transferSubmittedFragment.androidInjector = this.component.routes();
                                                transferSubmittedFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                                transferSubmittedFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                            }
                                        } else {
                                            // Reached only for id 20, from the i != 20 test.
                                            TransactionLimitsTabFragment transactionLimitsTabFragment = (TransactionLimitsTabFragment) obj;
                                            transactionLimitsTabFragment.androidInjector = this.component.routes();
                                            transactionLimitsTabFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                            transactionLimitsTabFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                        }
                                    } else {
                                        // Reached only for id 19. That is why this fragment's
                                        // branch sits below the branches for ids 22 to 28, even
                                        // though its id is smaller.
                                        TopUpRevampOtpFragment topUpRevampOtpFragment = (TopUpRevampOtpFragment) obj;
                                        topUpRevampOtpFragment.androidInjector = this.component.routes();
                                        topUpRevampOtpFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                        topUpRevampOtpFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                    }
                                } else {
                                    ValteTecSubmitFragment valteTecSubmitFragment = (ValteTecSubmitFragment) obj;
                                    valteTecSubmitFragment.androidInjector = this.component.routes();
                                    valteTecSubmitFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                    valteTecSubmitFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                                }
                            } else {
                                ValteTecRelationshipListFragment valteTecRelationshipListFragment = (ValteTecRelationshipListFragment) obj;
                                valteTecRelationshipListFragment.androidInjector = this.component.routes();
                                valteTecRelationshipListFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                                valteTecRelationshipListFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                            }
                        } else {
                            // Reached only for id 13, when the != 13 test above it is false.
                            ValteTecListFragment valteTecListFragment = (ValteTecListFragment) obj;
                            valteTecListFragment.androidInjector = this.component.routes();
                            valteTecListFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                            valteTecListFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                        }
                    } else {
                        // Reached only for id 11, from the i != 11 test.
                        ValteTecApprovalViewFrontPicFragment valteTecApprovalViewFrontPicFragment = (ValteTecApprovalViewFrontPicFragment) obj;
                        valteTecApprovalViewFrontPicFragment.androidInjector = this.component.routes();
                        valteTecApprovalViewFrontPicFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                        valteTecApprovalViewFrontPicFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                    }
                } else {
                    // Reached only for id 9, from the i != 9 test.
                    ValteTecApprovalTakeBackPicFragment valteTecApprovalTakeBackPicFragment = (ValteTecApprovalTakeBackPicFragment) obj;
                    valteTecApprovalTakeBackPicFragment.androidInjector = this.component.routes();
                    valteTecApprovalTakeBackPicFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
                    valteTecApprovalTakeBackPicFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                }
            } else {
                // Reached only for id 6. This is the only branch that reads contextProvider,
                // because here sharedPref is constructed directly instead of being obtained
                // through providePreferences.
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) obj;
                splashScreenActivity.androidInjector = this.component.routes();
                // The provider's result is cast to Context. A value of another type throws
                // ClassCastException after androidInjector has already been written.
                Context context = (Context) this.component.contextProvider.get();
                // The splash screen builds its EncryptedPrefs itself, under the same name as
                // ApplicationInjector.providePreferences, so what it writes the other screens read.
                splashScreenActivity.sharedPref = new EncryptedPrefs(context, "ooredoo_native_pref");
                // If the EncryptedPrefs constructor throws, this line and the next never run, so
                // bottomSheet and viewModelFactory keep their earlier values.
                splashScreenActivity.bottomSheet = this.component.bottomSheetHelperProvider.get();
                splashScreenActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
            }
        } else {
            // Reached only for id 5, from the outermost i != 5 test. The target is a fragment, so
            // it gets no sharedPref.
            ShahryBillPayFragment shahryBillPayFragment = (ShahryBillPayFragment) obj;
            shahryBillPayFragment.androidInjector = this.component.routes();
            shahryBillPayFragment.bottomSheet = this.component.bottomSheetHelperProvider.get();
            shahryBillPayFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        }
    }
}
