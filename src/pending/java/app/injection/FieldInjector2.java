package app.injection;

import android.content.Context;

import ad.MembersInjector;
import androidx.lifecycle.x0_2;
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
import app.util.BottomSheetHelper;

/**
 * Each instance serves one screen type, picked by id, and injectMembers writes that type's
 * dependencies. Activities receive four fields: androidInjector, sharedPref, bottomSheet and
 * viewModelFactory. Fragments receive three: viewModel, bottomSheet and viewModelFactory, and
 * never sharedPref.
 */
public final class FieldInjector2 implements MembersInjector {
    public final AppComponent component;
    // Selects which screen type this injector fills in
    public final int id;

    /**
     * The id must match the type of every object later passed to injectMembers, and nothing here
     * checks it. Ids 0 to 28 each have their own branch. Any other value goes to the
     * VoucherReviewFragment branch.
     */
    public FieldInjector2(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    /**
     * The object is cast to the type chosen by id before any field is written. A mismatched object
     * throws ClassCastException with nothing assigned. A null object passes the cast and then
     * throws NullPointerException at the first field write.
     */
    @Override // ad.MembersInjector
    public final void injectMembers(Object obj) {
        int i = this.id;
        if (i == 0) {
            SearchActivity searchActivity = (SearchActivity) obj;
            searchActivity.androidInjector = this.component.routes();
            // Activities get their preferences through the static AppComponent.providePreferences,
            // not through a provider field. SplashScreenActivity is the one activity that bypasses
            // it.
            searchActivity.sharedPref = AppComponent.providePreferences(this.component);
            // Provider results are cast to the declared field types. A binding of another type
            // throws ClassCastException here, after androidInjector and sharedPref on this object
            // are already set.
            searchActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            searchActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        } else if (i == 1) {
            SearchRecipientCountryActivity searchRecipientCountryActivity = (SearchRecipientCountryActivity) obj;
            searchRecipientCountryActivity.androidInjector = this.component.routes();
            searchRecipientCountryActivity.sharedPref = AppComponent.providePreferences(this.component);
            searchRecipientCountryActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            searchRecipientCountryActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        } else if (i == 2) {
            SelectRecipientCountryFragment selectRecipientCountryFragment = (SelectRecipientCountryFragment) obj;
            // In fragments the routes() result goes into the field named viewModel. Activities
            // store the same call's result as androidInjector.
            selectRecipientCountryFragment.viewModel = this.component.routes();
            selectRecipientCountryFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            selectRecipientCountryFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        } else if (i == 3) {
            SetMpinActivity setMpinActivity = (SetMpinActivity) obj;
            setMpinActivity.androidInjector = this.component.routes();
            setMpinActivity.sharedPref = AppComponent.providePreferences(this.component);
            setMpinActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            setMpinActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        } else if (i == 4) {
            ShahryBillActivity shahryBillActivity = (ShahryBillActivity) obj;
            shahryBillActivity.androidInjector = this.component.routes();
            shahryBillActivity.sharedPref = AppComponent.providePreferences(this.component);
            shahryBillActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            shahryBillActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        } else if (i != 5) {
            if (i != 6) {
                if (i == 7) {
                    StarzPlayVoucherOtpFragment starzPlayVoucherOtpFragment = (StarzPlayVoucherOtpFragment) obj;
                    starzPlayVoucherOtpFragment.viewModel = this.component.routes();
                    starzPlayVoucherOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                    starzPlayVoucherOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                } else if (i == 8) {
                    ValteTecApprovalActivity valteTecApprovalActivity = (ValteTecApprovalActivity) obj;
                    valteTecApprovalActivity.androidInjector = this.component.routes();
                    valteTecApprovalActivity.sharedPref = AppComponent.providePreferences(this.component);
                    valteTecApprovalActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                    valteTecApprovalActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                } else if (i != 9) {
                    if (i == 10) {
                        ValteTecApprovalVerifyFontQidFragment valteTecApprovalVerifyFontQidFragment = (ValteTecApprovalVerifyFontQidFragment) obj;
                        valteTecApprovalVerifyFontQidFragment.viewModel = this.component.routes();
                        valteTecApprovalVerifyFontQidFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                        valteTecApprovalVerifyFontQidFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                    } else if (i != 11) {
                        if (i == 12) {
                            ValteTecCreateActivity valteTecCreateActivity = (ValteTecCreateActivity) obj;
                            valteTecCreateActivity.androidInjector = this.component.routes();
                            valteTecCreateActivity.sharedPref = AppComponent.providePreferences(this.component);
                            valteTecCreateActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                            valteTecCreateActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                        } else if (i != 13) {
                            // 14 is handled by the matching else further down
                            // (ValteTecRelationshipListFragment).
                            if (i != 14) {
                                // 15 is handled by the matching else further down
                                // (ValteTecSubmitFragment).
                                if (i != 15) {
                                    if (i == 16) {
                                        ValteTecViewBackPicFragment valteTecViewBackPicFragment = (ValteTecViewBackPicFragment) obj;
                                        valteTecViewBackPicFragment.viewModel = this.component.routes();
                                        valteTecViewBackPicFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                        valteTecViewBackPicFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                    } else if (i == 17) {
                                        ValtetecChangeOwnershipFragment valtetecChangeOwnershipFragment = (ValtetecChangeOwnershipFragment) obj;
                                        valtetecChangeOwnershipFragment.viewModel = this.component.routes();
                                        valtetecChangeOwnershipFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                        valtetecChangeOwnershipFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                    } else if (i == 18) {
                                        TopUpRevampCommonActivity topUpRevampCommonActivity = (TopUpRevampCommonActivity) obj;
                                        topUpRevampCommonActivity.androidInjector = this.component.routes();
                                        topUpRevampCommonActivity.sharedPref = AppComponent.providePreferences(this.component);
                                        topUpRevampCommonActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                        topUpRevampCommonActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                    } else if (i != 19) {
                                        // 20 is handled by the matching else further down
                                        // (TransactionLimitsTabFragment).
                                        if (i != 20) {
                                            // 21 is handled by the matching else further down
                                            // (TransferSubmittedFragment).
                                            if (i != 21) {
                                                if (i == 22) {
                                                    UPBuyOfferDetailFragment uPBuyOfferDetailFragment = (UPBuyOfferDetailFragment) obj;
                                                    uPBuyOfferDetailFragment.viewModel = this.component.routes();
                                                    uPBuyOfferDetailFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    uPBuyOfferDetailFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 23) {
                                                    UPOtpFragment uPOtpFragment = (UPOtpFragment) obj;
                                                    uPOtpFragment.viewModel = this.component.routes();
                                                    uPOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    uPOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 24) {
                                                    UPPurchasedOfferPinFragment uPPurchasedOfferPinFragment = (UPPurchasedOfferPinFragment) obj;
                                                    uPPurchasedOfferPinFragment.viewModel = this.component.routes();
                                                    uPPurchasedOfferPinFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    uPPurchasedOfferPinFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 25) {
                                                    UpMobileNumberFragment upMobileNumberFragment = (UpMobileNumberFragment) obj;
                                                    upMobileNumberFragment.viewModel = this.component.routes();
                                                    upMobileNumberFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    upMobileNumberFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 26) {
                                                    VCStatementViewFragment vCStatementViewFragment = (VCStatementViewFragment) obj;
                                                    vCStatementViewFragment.viewModel = this.component.routes();
                                                    vCStatementViewFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    vCStatementViewFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 27) {
                                                    VirtualCardActivity virtualCardActivity = (VirtualCardActivity) obj;
                                                    virtualCardActivity.androidInjector = this.component.routes();
                                                    virtualCardActivity.sharedPref = AppComponent.providePreferences(this.component);
                                                    virtualCardActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    virtualCardActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else if (i == 28) {
                                                    VirtualCardOtpFragment virtualCardOtpFragment = (VirtualCardOtpFragment) obj;
                                                    virtualCardOtpFragment.viewModel = this.component.routes();
                                                    virtualCardOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    virtualCardOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                } else {
                                                    // Every id not matched above lands here, including
                                                    // values above 28 and negative ones. An unknown id
                                                    // is therefore treated as VoucherReviewFragment, and
                                                    // it fails only at this cast if the object is some
                                                    // other type.
                                                    VoucherReviewFragment voucherReviewFragment = (VoucherReviewFragment) obj;
                                                    voucherReviewFragment.viewModel = this.component.routes();
                                                    voucherReviewFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                    voucherReviewFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                                }
                                            } else {
                                                TransferSubmittedFragment transferSubmittedFragment = (TransferSubmittedFragment) obj;
                                                transferSubmittedFragment.viewModel = this.component.routes();
                                                transferSubmittedFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                                transferSubmittedFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                            }
                                        } else {
                                            TransactionLimitsTabFragment transactionLimitsTabFragment = (TransactionLimitsTabFragment) obj;
                                            transactionLimitsTabFragment.viewModel = this.component.routes();
                                            transactionLimitsTabFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                            transactionLimitsTabFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                        }
                                    } else {
                                        TopUpRevampOtpFragment topUpRevampOtpFragment = (TopUpRevampOtpFragment) obj;
                                        topUpRevampOtpFragment.viewModel = this.component.routes();
                                        topUpRevampOtpFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                        topUpRevampOtpFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                    }
                                } else {
                                    ValteTecSubmitFragment valteTecSubmitFragment = (ValteTecSubmitFragment) obj;
                                    valteTecSubmitFragment.viewModel = this.component.routes();
                                    valteTecSubmitFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                    valteTecSubmitFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                                }
                            } else {
                                ValteTecRelationshipListFragment valteTecRelationshipListFragment = (ValteTecRelationshipListFragment) obj;
                                valteTecRelationshipListFragment.viewModel = this.component.routes();
                                valteTecRelationshipListFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                                valteTecRelationshipListFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                            }
                        } else {
                            ValteTecListFragment valteTecListFragment = (ValteTecListFragment) obj;
                            valteTecListFragment.viewModel = this.component.routes();
                            valteTecListFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                            valteTecListFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                        }
                    } else {
                        ValteTecApprovalViewFrontPicFragment valteTecApprovalViewFrontPicFragment = (ValteTecApprovalViewFrontPicFragment) obj;
                        valteTecApprovalViewFrontPicFragment.viewModel = this.component.routes();
                        valteTecApprovalViewFrontPicFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                        valteTecApprovalViewFrontPicFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                    }
                } else {
                    ValteTecApprovalTakeBackPicFragment valteTecApprovalTakeBackPicFragment = (ValteTecApprovalTakeBackPicFragment) obj;
                    valteTecApprovalTakeBackPicFragment.viewModel = this.component.routes();
                    valteTecApprovalTakeBackPicFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                    valteTecApprovalTakeBackPicFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
                }
            } else {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) obj;
                splashScreenActivity.androidInjector = this.component.routes();
                // This context is used only to construct the preferences on the next line.
                Context context = (Context) this.component.contextProvider.get();
                // The splash screen does not use AppComponent.providePreferences. It builds a new
                // EncryptedPrefs on every injection from the component's context and the fixed
                // name "acme_native_pref". Changing that name makes this screen read a different
                // preferences store than before.
                splashScreenActivity.sharedPref = new EncryptedPrefs(context, "acme_native_pref");
                splashScreenActivity.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
                splashScreenActivity.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
            }
        } else {
            ShahryBillPayFragment shahryBillPayFragment = (ShahryBillPayFragment) obj;
            shahryBillPayFragment.viewModel = this.component.routes();
            shahryBillPayFragment.bottomSheet = (BottomSheetHelper) this.component.bottomSheetHelperProvider.get();
            shahryBillPayFragment.viewModelFactory = (x0_2) this.component.viewModelFactoryProvider.get();
        }
    }
}
