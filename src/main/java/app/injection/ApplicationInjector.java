/*
 * Builds and holds the application's object graph for Android injection. The constructor creates
 * nearly three hundred numbered provider objects, each given this injector and an integer. It then
 * builds a chain of DoubleCheck-cached providers that runs from the application object down to
 * clientProvider, which every ApiClient built here receives. routes() keys the numbered objects by
 * activity and fragment Class inside a dagger.android DispatchingAndroidInjector, and inject
 * stores a fresh one on the application. wireDependencies builds API clients, use-case providers
 * and per-screen factories on that chain, and registerViewModels maps view-model classes to them
 * behind viewModelFactoryProvider, reading what wireDependencies stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.factory.ParamSource;
import bi.ApiClient;
import app.preferences.PrefsProviderFactory;
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.BeneficiaryModel;
import qa.ooredoo.omm.ui.amlflow.AmlFlowModel;
import qa.ooredoo.omm.ui.cashin.CashInModel;
import qa.ooredoo.omm.ui.cashout.UiViewModelFactory;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModelFactory;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyModel;
import qa.ooredoo.omm.ui.splashscreen.SplashScreenProvider;
import app.usecase.DomainObjectProvider;
import app.usecase.EntityProvider;
import android.content.Context;
import qa.ooredoo.omm.OoredooApplication;
import java.util.Collections;
import java.util.Map;
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment;
import qa.ooredoo.omm.ui.amlflow.DocumentUploadFragment;
import qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity;
import qa.ooredoo.omm.ui.apprating.AppRatingActivity;
import qa.ooredoo.omm.ui.apprating.AppRatingRemarksFragment;
import qa.ooredoo.omm.ui.cashin.CashInActivity;
import qa.ooredoo.omm.ui.cashin.CashInFragment;
import qa.ooredoo.omm.ui.cashin.CashInReviewFragment;
import qa.ooredoo.omm.ui.cashout.CashOutActivity;
import qa.ooredoo.omm.ui.cashout.CashOutEnterAmountFragment;
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity;
import qa.ooredoo.omm.ui.cashout.CashOutOTPFragment;
import qa.ooredoo.omm.ui.cashout.VoucherReviewFragment;
import qa.ooredoo.omm.ui.cashout.VoucherStatusFragment;
import qa.ooredoo.omm.ui.common.ContactsSelectActivity;
import qa.ooredoo.omm.ui.common.DeepLinkNavigateActivity;
import qa.ooredoo.omm.ui.common.EnterAmountFragment;
import qa.ooredoo.omm.ui.common.EnterOtpFragment;
import qa.ooredoo.omm.ui.common.ReviewTransferFragment;
import qa.ooredoo.omm.ui.common.SearchActivity;
import qa.ooredoo.omm.ui.common.TransferSubmittedFragment;
import qa.ooredoo.omm.ui.common.WebViewFragment;
import qa.ooredoo.omm.ui.common.WebviewActivity;
import qa.ooredoo.omm.ui.dashboard.HomeFragment;
import qa.ooredoo.omm.ui.dashboard.MainActivity;
import qa.ooredoo.omm.ui.dashboard.NotificationsGroupFragment;
import qa.ooredoo.omm.ui.dashboard.ProfileFragment;
import qa.ooredoo.omm.ui.dashboard.QrScannerFragment;
import qa.ooredoo.omm.ui.dashboard.RecipientGroupFragment;
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCConfirmationFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdNumberFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdReviewFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCResetMPinFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCSelectIdFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment;
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment;
import qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHRecipientFragment;
import qa.ooredoo.omm.ui.exchangehouse.AmlEHSenderFragment;
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity;
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinEnterAmountFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinPassportFragment;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinSelectTransactionFragment;
import qa.ooredoo.omm.ui.fxrate.FxRateActivity;
import qa.ooredoo.omm.ui.fxrate.FxRateFragment;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity;
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersSearchActivity;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersBuyAgainFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersConfirmationFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersReviewFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectCountryFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersSelectProductFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersTabFragment;
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersWhomToGiftFragment;
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentReviewFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentStatusFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCalendarFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCategoryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCountryFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsPayAgainFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProductFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProviderFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDetailFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDurationFragment;
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment;
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpCalendarFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpConfirmationFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment;
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpSelectCountryFragment;
import qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRConfirmationFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRPaymentFragment;
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQRReviewFragment;
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity;
import qa.ooredoo.omm.ui.localtransfer.SelectBankFragment;
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment;
import qa.ooredoo.omm.ui.login.EnterMpinActivity;
import qa.ooredoo.omm.ui.login.EnterOtpActivity;
import qa.ooredoo.omm.ui.login.EnterQidActivity;
import qa.ooredoo.omm.ui.login.LoginActivity;
import qa.ooredoo.omm.ui.login.SearchLoginCountryActivity;
import qa.ooredoo.omm.ui.login.SetMpinActivity;
import qa.ooredoo.omm.ui.login.SetTouchIdLoginActivity;
import qa.ooredoo.omm.ui.login.VerificationCodeActivity;
import qa.ooredoo.omm.ui.more.ChangeLanguageActivity;
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity;
import qa.ooredoo.omm.ui.more.changempin.ConfirmNewMPinFragment;
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment;
import qa.ooredoo.omm.ui.more.changempin.OldMPinFragment;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity;
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOTPFragment;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsQidFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsFragment;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity;
import qa.ooredoo.omm.ui.more.settings.SettingsActivity;
import qa.ooredoo.omm.ui.more.terms.TermsActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsTabFragment;
import qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity;
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity;
import qa.ooredoo.omm.ui.onboarding.OnBoardingFragment;
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity;
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment;
import qa.ooredoo.omm.ui.payments.DPSAdmissionNumberFragment;
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.DPSPaymentActivity;
import qa.ooredoo.omm.ui.payments.DPSPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.DPSReviewFragment;
import qa.ooredoo.omm.ui.payments.InternationalAccountIdFragment;
import qa.ooredoo.omm.ui.payments.InternationalEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentActivity;
import qa.ooredoo.omm.ui.payments.InternationalPaymentAmountListFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentEnterPRNFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentListFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment;
import qa.ooredoo.omm.ui.payments.InternationalProviderListFragment;
import qa.ooredoo.omm.ui.payments.InternationalReviewFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardNumberFragment;
import qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity;
import qa.ooredoo.omm.ui.payments.KarwaPaymentStatusFragment;
import qa.ooredoo.omm.ui.payments.KarwaReviewFragment;
import qa.ooredoo.omm.ui.payments.PaymentsActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillActivity;
import qa.ooredoo.omm.ui.payments.ShahryBillEnterAmountFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillPayEnterOtpFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillPayFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillReviewFragment;
import qa.ooredoo.omm.ui.payments.ShahryBillStatusFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherDetailsFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherOtpFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherReviewFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherStatusFragment;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity;
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryRemarksFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryScheduleFragment;
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment;
import qa.ooredoo.omm.ui.promotions.PromotionsActivity;
import qa.ooredoo.omm.ui.promotions.PromotionsFragment;
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity;
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentFragment;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsReviewFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashSenderFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrDocsUploadFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.IFSCSearchActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrReviewTransfertFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.KeyAgentLocationActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.RoutingNumberSearchActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment;
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity;
import qa.ooredoo.omm.ui.splashscreen.InAppUpdateActivity;
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity;
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalDetailsFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyBackQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyFontQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalVerifyQidFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity;
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecParentQIDFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecReviewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecStatusViewFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewBackPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity;
import qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipFragment;
import qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampCommonActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampConfirmFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampReviewFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayAmountFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayCalenderFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayConfirmFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayMsisdnFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayOtpFragment;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayReviewFragment;
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPArchivedOfferFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPHomeFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferConfirmationFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPReviewPaymentFragment;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment;
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity;
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment;
import qa.ooredoo.omm.ui.virtualcard.VCStatementViewFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardNameFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardReviewFragment;
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment;
import qa.ooredoo.omm.ui.wallet.WalletActivity;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementFragment;
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementReviewFragment;
import qa.ooredoo.omm.ui.wallet.WalletFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementMonthsFragment;
import qa.ooredoo.omm.ui.wallet.WalletStatementViewFragment;
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment;
import javax.inject.Provider;
import qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory;
import java.util.HashMap;

/**
 * Final class, so it cannot be subclassed. It implements AndroidInjector and keeps everything
 * it holds as public fields that callers read directly. The mutable fields come first; the block
 * that starts with the self-reference field holds only final fields.
 */
public final class ApplicationInjector implements AndroidInjector {
    /**
     * Set in the constructor from an ApiClient on clientProvider with integer 1, through
     * EntityProvider's two-argument constructor. The same object is kept as leadEntityProvider and
     * entityProvider29. withSharedUseCases casts it to AmlDataSource, and each screen factory
     * built in this class receives it as the first of its eight shared arguments.
     */
    public EntityProvider entityProvider1;

    public AmlFlowModel amlFlowModel1;

    /**
     * registerViewModels points this at amlFlowScreenFactory1, which is registered for
     * CommonViewModel2. In the AmlFlowModel, BeneficiaryModel, SendMoneyModel and CashInModel
     * fields that get a value, the field's number runs one above the factory's trailing integer:
     * amlFlowModel2 holds the factory built with 1, and cashInModel15 holds the cash-in
     * ScreenProvider built with 14.
     */
    public AmlFlowModel amlFlowModel2;

    public EntityProvider entityProvider2;

    public BeneficiaryModel beneficiaryModel1;

    public ApiClient apiClient1;

    public EntityProvider entityProvider3;

    public AmlFlowModel amlFlowModel3;

    /**
     * Built with the literal (byte) 0 over ApiClient 4 and kept as baseEntityProvider and
     * entityProvider27. withSharedUseCases casts it to ApiRequestHandler for commonUseCase, and
     * the PaymentViewModel2 creator casts it to the same type, so whatever this EntityProvider
     * yields has to be an ApiRequestHandler.
     */
    public EntityProvider entityProvider4;

    public ParamSource paramSource1;

    /**
     * wireDependencies builds it on the shared client provider with 2 and wraps it at once in
     * client2EntityProvider with integer 1. That provider is read by cash-in ScreenProviders 0,
     * 11, 12, 13 and 17, by UiViewModelFactory 0 and 2, and by the PaymentViewModel2 creator,
     * which casts it to CashInOutRequestHandler.
     */
    public ApiClient apiClient2;

    /**
     * Same object as amlFlowScreenFactory3, which is registered for QrCodeViewModel. It gets a
     * value only when registerViewModels copies the factory over, after wireDependencies has built
     * it.
     */
    public AmlFlowModel amlFlowModel4;

    /**
     * registerViewModels sets it to sendMoneyScreenFactory0, built from sessionContext and
     * client26EntityProvider. That factory is registered for the ExchangeHouseViewModel in the
     * sendmoneyinternational package, not for the one in the exchangehouse package.
     */
    public SendMoneyModel sendMoneyModel1;

    public EntityProvider entityProvider5;

    /**
     * Same object as amlFlowScreenFactory4, whose one leading argument is client26EntityProvider;
     * it is registered for ExchangeHouseViewModel3. amlFlowScreenFactory20 and 21 take the same
     * arguments and differ only in their trailing integer.
     */
    public AmlFlowModel amlFlowModel5;

    /**
     * Constructed inside registerViewModels over baseEntityProvider with 5, not copied from a
     * wireDependencies factory, and registered for ForgotMpinCommonViewModel. amlFlowModel8 is
     * built from the same arguments with 7.
     */
    public AmlFlowModel amlFlowModel6;

    public BeneficiaryModel beneficiaryModel2;

    /**
     * Built in wireDependencies after client26EntityProvider, its first leading argument, which is
     * followed by tailEntityProvider, client28EntityProvider and leadEntityProvider. It carries
     * integer 1 and is registered for the dashboard DashboardViewModel.
     */
    public UiViewModelFactory uiViewModelFactory1;

    public EntityProvider entityProvider6;

    /**
     * Alias of cashInScreenProvider0, registered for CashInViewModel. Its leading arguments are
     * sessionContext, client2EntityProvider and param0EntityProvider, so param0EntityProvider
     * reaches that factory twice: once as a leading argument and once among the shared eight.
     */
    public CashInModel cashInModel1;

    /**
     * Registered for InternationalPaymentsViewModel. It takes domainObjectProvider0 as its second
     * leading argument, so it can only be built after that field is set. wireDependencies sets
     * that field early and builds this factory near its end.
     */
    public UiViewModelFactory uiViewModelFactory2;

    /**
     * Set in wireDependencies to a ParamSource on the shared client provider with integer 2. It is
     * the first argument of param2EntityProvider, the slot where other EntityProvider calls pass
     * an ApiClient.
     */
    public ParamSource paramSource2;

    /**
     * Alias of cashInScreenProvider1, registered for CommonViewModel3. cashInScreenProvider1, 2
     * and 3 share the leading arguments baseEntityProvider, client15EntityProvider and
     * client19EntityProvider, so only their trailing integers tell them apart.
     */
    public CashInModel cashInModel2;

    /**
     * Constructed in registerViewModels over extraEntityProvider with integer 6 and registered for
     * ForgotMpinDoneViewModel. Its arguments match amlFlowScreenFactory10 and 11 except for that
     * integer.
     */
    public AmlFlowModel amlFlowModel7;

    public EntityProvider entityProvider7;

    /**
     * Alias of cashInScreenProvider2, registered for OtpViewModel.
     */
    public CashInModel cashInModel3;

    /**
     * Alias of beneficiaryBlockScreenFactory2, built from sessionContext and baseEntityProvider
     * and registered for the common package's CommonViewModel. beneficiaryBlockScreenFactory19 and
     * the AppRatingViewModel factory lead with the same two arguments.
     */
    public BeneficiaryModel beneficiaryModel3;

    public ApiClient apiClient3;

    /**
     * Alias of beneficiaryBlockScreenFactory3, which leads with sessionContext and
     * client26EntityProvider and is registered for SendMoneyInternationalViewModel5.
     */
    public BeneficiaryModel beneficiaryModel4;

    /**
     * Alias of beneficiaryBlockScreenFactory4, the only factory built over client18EntityProvider;
     * it is registered for DashboardViewModel2.
     */
    public BeneficiaryModel beneficiaryModel5;

    public ApiClient apiClient4;

    /**
     * Constructed in registerViewModels with the same arguments as amlFlowModel6 but integer 7,
     * and registered for ForgotMpinViewModel.
     */
    public AmlFlowModel amlFlowModel8;

    public BeneficiaryModel beneficiaryModel6;

    /**
     * Built in wireDependencies from apiClient21, apiClient6 and paramSource with 0.
     * registerViewModels also wraps apiClient6 in a new EntityProvider with integer 12, so that
     * EntityProvider and this object hold the same ApiClient instance.
     */
    public DomainObjectProvider domainObjectProvider1;

    /**
     * Alias of beneficiaryBlockScreenFactory6, registered for the exchangehouse package's
     * ExchangeHouseViewModel. ExchangeHouseViewModel2 gets a separate factory with the same
     * arguments and integer 5.
     */
    public BeneficiaryModel beneficiaryModel7;

    public SplashScreenProvider splashScreenProvider;

    /**
     * Built in wireDependencies with nine leading arguments ahead of the shared eight and, unlike
     * the other screen factories, no trailing integer. leadEntityProvider, tailEntityProvider,
     * client20EntityProvider, client28EntityProvider and baseEntityProvider each appear twice in
     * its argument list. It reads domainObjectProvider0, param3EntityProvider and
     * param2EntityProvider, which are assigned just before it, and is registered for
     * DashboardViewModel3.
     */
    public DashboardViewModelFactory dashboardViewModelFactory;

    /**
     * Constructed in registerViewModels from param3EntityProvider and baseEntityProvider with 7
     * and registered for ForgotMpinViewModel2. param3EntityProvider must already have been set by
     * wireDependencies, or this factory captures null.
     */
    public BeneficiaryModel beneficiaryModel8;

    public BeneficiaryModel beneficiaryModel9;

    public ApiClient apiClient5;

    /**
     * Alias of cashInScreenProvider3, registered for TransferViewModel.
     */
    public CashInModel cashInModel4;

    public ApiClient apiClient6;

    public EntityProvider entityProvider8;

    /**
     * Alias of amlFlowScreenFactory8 over client15EntityProvider, registered for
     * LocalTransferInputViewModel. amlFlowScreenFactory9 has the same argument and backs
     * LocalTransferViewModel.
     */
    public AmlFlowModel amlFlowModel9;

    public EntityProvider entityProvider9;

    public UiViewModelFactory uiViewModelFactory3;

    public CashInModel cashInModel5;

    public AmlFlowModel amlFlowModel10;

    public ApiClient apiClient7;

    public CashInModel cashInModel6;

    public BeneficiaryModel beneficiaryModel10;

    public EntityProvider entityProvider10;

    public UiViewModelFactory uiViewModelFactory4;

    public ApiClient apiClient8;

    public BeneficiaryModel beneficiaryModel11;

    public CashInModel cashInModel7;

    public EntityProvider entityProvider11;

    public ApiClient apiClient9;

    public AmlFlowModel amlFlowModel11;

    public CashInModel cashInModel8;

    public ApiClient apiClient10;

    public CashInModel cashInModel9;

    public CashInModel cashInModel10;

    public DomainObjectProvider domainObjectProvider2;

    public SendMoneyModel sendMoneyModel2;

    public ApiClient apiClient11;

    public AmlFlowModel amlFlowModel12;

    public BeneficiaryModel beneficiaryModel12;

    public EntityProvider entityProvider12;

    public BeneficiaryModel beneficiaryModel13;

    public AmlFlowModel amlFlowModel13;

    public BeneficiaryModel beneficiaryModel14;

    public CashInModel cashInModel11;

    public ApiClient apiClient12;

    public SendMoneyModel sendMoneyModel3;

    public AmlFlowModel amlFlowModel14;

    public EntityProvider entityProvider13;

    public CashInModel cashInModel12;

    public BeneficiaryModel beneficiaryModel15;

    public BeneficiaryModel beneficiaryModel16;

    public ApiClient apiClient13;

    public BeneficiaryModel beneficiaryModel17;

    public ApiClient apiClient14;

    public EntityProvider entityProvider14;

    public AmlFlowModel amlFlowModel15;

    public EntityProvider entityProvider15;

    public CashInModel cashInModel13;

    public BeneficiaryModel beneficiaryModel18;

    public CashInModel cashInModel14;

    public CashInModel cashInModel15;

    public ApiClient apiClient15;

    public ApiClient apiClient16;

    public ParamSource paramSource3;

    public EntityProvider entityProvider16;

    public EntityProvider entityProvider17;

    public EntityProvider entityProvider18;

    public BeneficiaryModel beneficiaryModel19;

    public BeneficiaryModel beneficiaryModel20;

    public UiViewModelFactory uiViewModelFactory5;

    public AmlFlowModel amlFlowModel16;

    public ApiClient apiClient17;

    public EntityProvider entityProvider19;

    public ApiClient apiClient18;

    public EntityProvider entityProvider20;

    public BeneficiaryModel beneficiaryModel21;

    public EntityProvider entityProvider21;

    public CashInModel cashInModel16;

    public ApiClient apiClient19;

    public AmlFlowModel amlFlowModel17;

    public ApiClient apiClient20;

    public EntityProvider entityProvider22;

    public BeneficiaryModel beneficiaryModel22;

    public EntityProvider entityProvider23;

    public CashInModel cashInModel17;

    public ApiClient apiClient21;

    public BeneficiaryModel beneficiaryModel23;

    public UiViewModelFactory uiViewModelFactory6;

    public EntityProvider entityProvider24;

    public CashInModel cashInModel18;

    public Provider dataProvider1;

    public CashInModel cashInModel19;

    public BeneficiaryModel beneficiaryModel24;

    public ApiClient apiClient22;

    public AmlFlowModel amlFlowModel18;

    public EntityProvider entityProvider25;

    public CashInModel cashInModel20;

    public CashInModel cashInModel21;

    public BeneficiaryModel beneficiaryModel25;

    public SendMoneyModel sendMoneyModel4;

    public BeneficiaryModel beneficiaryModel26;

    public ApiClient apiClient23;

    public AmlFlowModel amlFlowModel19;

    public EntityProvider entityProvider26;

    public AmlFlowModel amlFlowModel20;

    public SendMoneyModel sendMoneyModel5;

    public AmlFlowModel amlFlowModel21;

    public SendMoneyModel sendMoneyModel6;

    public AmlFlowModel amlFlowModel22;

    public BeneficiaryModel beneficiaryModel27;

    public BeneficiaryModel beneficiaryModel28;

    public AmlFlowModel amlFlowModel23;

    public AmlFlowModel amlFlowModel24;

    public BeneficiaryModel beneficiaryModel29;

    public BeneficiaryModel beneficiaryModel30;

    public final ApplicationInjector applicationInjector = this;

    public final r.ModuleB applicationModule;

    public final EighthProviderGroup eighthGroupProvider1;

    public final FirstProviderGroup firstGroupProvider1;

    public final SecondProviderGroup secondGroupProvider1;

    public final SecondProviderGroup secondGroupProvider2;

    public final SecondProviderGroup secondGroupProvider3;

    public final ThirdProviderGroup thirdGroupProvider1;

    public final ThirdProviderGroup thirdGroupProvider2;

    public final FourthProviderGroup fourthGroupProvider1;

    public final FourthProviderGroup fourthGroupProvider2;

    public final FifthProviderGroup fifthGroupProvider1;

    public final FifthProviderGroup fifthGroupProvider2;

    public final SixthProviderGroup sixthGroupProvider1;

    public final SixthProviderGroup sixthGroupProvider2;

    public final SixthProviderGroup sixthGroupProvider3;

    public final SeventhProviderGroup seventhGroupProvider1;

    public final SeventhProviderGroup seventhGroupProvider2;

    public final SeventhProviderGroup seventhGroupProvider3;

    public final EighthProviderGroup eighthGroupProvider2;

    public final EighthProviderGroup eighthGroupProvider3;

    public final NinthProviderGroup ninthGroupProvider1;

    public final NinthProviderGroup ninthGroupProvider2;

    public final NinthProviderGroup ninthGroupProvider3;

    public final TenthProviderGroup tenthGroupProvider1;

    public final TenthProviderGroup tenthGroupProvider2;

    public final TenthProviderGroup tenthGroupProvider3;

    public final FirstProviderGroup firstGroupProvider2;

    public final FirstProviderGroup firstGroupProvider3;

    public final FirstProviderGroup firstGroupProvider4;

    public final FirstProviderGroup firstGroupProvider5;

    public final FirstProviderGroup firstGroupProvider6;

    public final FirstProviderGroup firstGroupProvider7;

    public final FirstProviderGroup firstGroupProvider8;

    public final FirstProviderGroup firstGroupProvider9;

    public final FirstProviderGroup firstGroupProvider10;

    public final SecondProviderGroup secondGroupProvider4;

    public final SecondProviderGroup secondGroupProvider5;

    public final SecondProviderGroup secondGroupProvider6;

    public final SecondProviderGroup secondGroupProvider7;

    public final SecondProviderGroup secondGroupProvider8;

    public final SecondProviderGroup secondGroupProvider9;

    public final SecondProviderGroup secondGroupProvider10;

    public final SecondProviderGroup secondGroupProvider11;

    public final SecondProviderGroup secondGroupProvider12;

    public final SecondProviderGroup secondGroupProvider13;

    public final SecondProviderGroup secondGroupProvider14;

    public final SecondProviderGroup secondGroupProvider15;

    public final SecondProviderGroup secondGroupProvider16;

    public final SecondProviderGroup secondGroupProvider17;

    public final SecondProviderGroup secondGroupProvider18;

    public final SecondProviderGroup secondGroupProvider19;

    public final SecondProviderGroup secondGroupProvider20;

    public final SecondProviderGroup secondGroupProvider21;

    public final SecondProviderGroup secondGroupProvider22;

    public final SecondProviderGroup secondGroupProvider23;

    public final SecondProviderGroup secondGroupProvider24;

    public final SecondProviderGroup secondGroupProvider25;

    public final SecondProviderGroup secondGroupProvider26;

    public final SecondProviderGroup secondGroupProvider27;

    public final SecondProviderGroup secondGroupProvider28;

    public final SecondProviderGroup secondGroupProvider29;

    public final SecondProviderGroup secondGroupProvider30;

    public final ThirdProviderGroup thirdGroupProvider3;

    public final ThirdProviderGroup thirdGroupProvider4;

    public final ThirdProviderGroup thirdGroupProvider5;

    public final ThirdProviderGroup thirdGroupProvider6;

    public final ThirdProviderGroup thirdGroupProvider7;

    public final ThirdProviderGroup thirdGroupProvider8;

    public final ThirdProviderGroup thirdGroupProvider9;

    public final ThirdProviderGroup thirdGroupProvider10;

    public final ThirdProviderGroup thirdGroupProvider11;

    public final ThirdProviderGroup thirdGroupProvider12;

    public final ThirdProviderGroup thirdGroupProvider13;

    public final ThirdProviderGroup thirdGroupProvider14;

    public final ThirdProviderGroup thirdGroupProvider15;

    public final ThirdProviderGroup thirdGroupProvider16;

    public final ThirdProviderGroup thirdGroupProvider17;

    public final ThirdProviderGroup thirdGroupProvider18;

    public final ThirdProviderGroup thirdGroupProvider19;

    public final ThirdProviderGroup thirdGroupProvider20;

    public final ThirdProviderGroup thirdGroupProvider21;

    public final ThirdProviderGroup thirdGroupProvider22;

    public final ThirdProviderGroup thirdGroupProvider23;

    public final ThirdProviderGroup thirdGroupProvider24;

    public final ThirdProviderGroup thirdGroupProvider25;

    public final ThirdProviderGroup thirdGroupProvider26;

    public final ThirdProviderGroup thirdGroupProvider27;

    public final ThirdProviderGroup thirdGroupProvider28;

    public final ThirdProviderGroup thirdGroupProvider29;

    public final ThirdProviderGroup thirdGroupProvider30;

    public final FourthProviderGroup fourthGroupProvider3;

    public final FourthProviderGroup fourthGroupProvider4;

    public final FourthProviderGroup fourthGroupProvider5;

    public final FourthProviderGroup fourthGroupProvider6;

    public final FourthProviderGroup fourthGroupProvider7;

    public final FourthProviderGroup fourthGroupProvider8;

    public final FourthProviderGroup fourthGroupProvider9;

    public final FourthProviderGroup fourthGroupProvider10;

    public final FourthProviderGroup fourthGroupProvider11;

    public final FourthProviderGroup fourthGroupProvider12;

    public final FifthProviderGroup fifthGroupProvider3;

    public final FifthProviderGroup fifthGroupProvider4;

    public final FifthProviderGroup fifthGroupProvider5;

    public final FifthProviderGroup fifthGroupProvider6;

    public final FifthProviderGroup fifthGroupProvider7;

    public final FifthProviderGroup fifthGroupProvider8;

    public final FifthProviderGroup fifthGroupProvider9;

    public final FifthProviderGroup fifthGroupProvider10;

    public final FifthProviderGroup fifthGroupProvider11;

    public final FifthProviderGroup fifthGroupProvider12;

    public final FifthProviderGroup fifthGroupProvider13;

    public final FifthProviderGroup fifthGroupProvider14;

    public final FifthProviderGroup fifthGroupProvider15;

    public final FifthProviderGroup fifthGroupProvider16;

    public final FifthProviderGroup fifthGroupProvider17;

    public final FifthProviderGroup fifthGroupProvider18;

    public final FifthProviderGroup fifthGroupProvider19;

    public final FifthProviderGroup fifthGroupProvider20;

    public final FifthProviderGroup fifthGroupProvider21;

    public final FifthProviderGroup fifthGroupProvider22;

    public final FifthProviderGroup fifthGroupProvider23;

    public final FifthProviderGroup fifthGroupProvider24;

    public final FifthProviderGroup fifthGroupProvider25;

    public final FifthProviderGroup fifthGroupProvider26;

    public final FifthProviderGroup fifthGroupProvider27;

    public final FifthProviderGroup fifthGroupProvider28;

    public final FifthProviderGroup fifthGroupProvider29;

    public final FifthProviderGroup fifthGroupProvider30;

    public final SixthProviderGroup sixthGroupProvider4;

    public final SixthProviderGroup sixthGroupProvider5;

    public final SixthProviderGroup sixthGroupProvider6;

    public final SixthProviderGroup sixthGroupProvider7;

    public final SixthProviderGroup sixthGroupProvider8;

    public final SixthProviderGroup sixthGroupProvider9;

    public final SixthProviderGroup sixthGroupProvider10;

    public final SixthProviderGroup sixthGroupProvider11;

    public final SixthProviderGroup sixthGroupProvider12;

    public final SixthProviderGroup sixthGroupProvider13;

    public final SixthProviderGroup sixthGroupProvider14;

    public final SixthProviderGroup sixthGroupProvider15;

    public final SixthProviderGroup sixthGroupProvider16;

    public final SixthProviderGroup sixthGroupProvider17;

    public final SixthProviderGroup sixthGroupProvider18;

    public final SixthProviderGroup sixthGroupProvider19;

    public final SixthProviderGroup sixthGroupProvider20;

    public final SixthProviderGroup sixthGroupProvider21;

    public final SixthProviderGroup sixthGroupProvider22;

    public final SixthProviderGroup sixthGroupProvider23;

    public final SixthProviderGroup sixthGroupProvider24;

    public final SixthProviderGroup sixthGroupProvider25;

    public final SixthProviderGroup sixthGroupProvider26;

    public final SixthProviderGroup sixthGroupProvider27;

    public final SixthProviderGroup sixthGroupProvider28;

    public final SixthProviderGroup sixthGroupProvider29;

    public final SixthProviderGroup sixthGroupProvider30;

    public final SeventhProviderGroup seventhGroupProvider4;

    public final SeventhProviderGroup seventhGroupProvider5;

    public final SeventhProviderGroup seventhGroupProvider6;

    public final SeventhProviderGroup seventhGroupProvider7;

    public final SeventhProviderGroup seventhGroupProvider8;

    public final SeventhProviderGroup seventhGroupProvider9;

    public final SeventhProviderGroup seventhGroupProvider10;

    public final SeventhProviderGroup seventhGroupProvider11;

    public final SeventhProviderGroup seventhGroupProvider12;

    public final SeventhProviderGroup seventhGroupProvider13;

    public final SeventhProviderGroup seventhGroupProvider14;

    public final SeventhProviderGroup seventhGroupProvider15;

    public final SeventhProviderGroup seventhGroupProvider16;

    public final SeventhProviderGroup seventhGroupProvider17;

    public final SeventhProviderGroup seventhGroupProvider18;

    public final SeventhProviderGroup seventhGroupProvider19;

    public final SeventhProviderGroup seventhGroupProvider20;

    public final SeventhProviderGroup seventhGroupProvider21;

    public final SeventhProviderGroup seventhGroupProvider22;

    public final SeventhProviderGroup seventhGroupProvider23;

    public final SeventhProviderGroup seventhGroupProvider24;

    public final SeventhProviderGroup seventhGroupProvider25;

    public final SeventhProviderGroup seventhGroupProvider26;

    public final SeventhProviderGroup seventhGroupProvider27;

    public final SeventhProviderGroup seventhGroupProvider28;

    public final SeventhProviderGroup seventhGroupProvider29;

    public final SeventhProviderGroup seventhGroupProvider30;

    public final EighthProviderGroup eighthGroupProvider4;

    public final EighthProviderGroup eighthGroupProvider5;

    public final EighthProviderGroup eighthGroupProvider6;

    public final EighthProviderGroup eighthGroupProvider7;

    public final EighthProviderGroup eighthGroupProvider8;

    public final EighthProviderGroup eighthGroupProvider9;

    public final EighthProviderGroup eighthGroupProvider10;

    public final EighthProviderGroup eighthGroupProvider11;

    public final EighthProviderGroup eighthGroupProvider12;

    public final EighthProviderGroup eighthGroupProvider13;

    public final EighthProviderGroup eighthGroupProvider14;

    public final EighthProviderGroup eighthGroupProvider15;

    public final EighthProviderGroup eighthGroupProvider16;

    public final EighthProviderGroup eighthGroupProvider17;

    public final EighthProviderGroup eighthGroupProvider18;

    public final EighthProviderGroup eighthGroupProvider19;

    public final EighthProviderGroup eighthGroupProvider20;

    public final EighthProviderGroup eighthGroupProvider21;

    public final EighthProviderGroup eighthGroupProvider22;

    public final EighthProviderGroup eighthGroupProvider23;

    public final EighthProviderGroup eighthGroupProvider24;

    public final EighthProviderGroup eighthGroupProvider25;

    public final EighthProviderGroup eighthGroupProvider26;

    public final EighthProviderGroup eighthGroupProvider27;

    public final EighthProviderGroup eighthGroupProvider28;

    public final EighthProviderGroup eighthGroupProvider29;

    public final EighthProviderGroup eighthGroupProvider30;

    public final NinthProviderGroup ninthGroupProvider4;

    public final NinthProviderGroup ninthGroupProvider5;

    public final NinthProviderGroup ninthGroupProvider6;

    public final NinthProviderGroup ninthGroupProvider7;

    public final NinthProviderGroup ninthGroupProvider8;

    public final NinthProviderGroup ninthGroupProvider9;

    public final NinthProviderGroup ninthGroupProvider10;

    public final NinthProviderGroup ninthGroupProvider11;

    public final NinthProviderGroup ninthGroupProvider12;

    public final NinthProviderGroup ninthGroupProvider13;

    public final NinthProviderGroup ninthGroupProvider14;

    public final NinthProviderGroup ninthGroupProvider15;

    public final NinthProviderGroup ninthGroupProvider16;

    public final NinthProviderGroup ninthGroupProvider17;

    public final NinthProviderGroup ninthGroupProvider18;

    public final NinthProviderGroup ninthGroupProvider19;

    public final NinthProviderGroup ninthGroupProvider20;

    public final NinthProviderGroup ninthGroupProvider21;

    public final NinthProviderGroup ninthGroupProvider22;

    public final NinthProviderGroup ninthGroupProvider23;

    public final NinthProviderGroup ninthGroupProvider24;

    public final NinthProviderGroup ninthGroupProvider25;

    public final NinthProviderGroup ninthGroupProvider26;

    public final NinthProviderGroup ninthGroupProvider27;

    public final NinthProviderGroup ninthGroupProvider28;

    public final NinthProviderGroup ninthGroupProvider29;

    public final NinthProviderGroup ninthGroupProvider30;

    public final TenthProviderGroup tenthGroupProvider4;

    public final TenthProviderGroup tenthGroupProvider5;

    public final TenthProviderGroup tenthGroupProvider6;

    public final TenthProviderGroup tenthGroupProvider7;

    public final TenthProviderGroup tenthGroupProvider8;

    public final TenthProviderGroup tenthGroupProvider9;

    public final TenthProviderGroup tenthGroupProvider10;

    public final TenthProviderGroup tenthGroupProvider11;

    public final TenthProviderGroup tenthGroupProvider12;

    public final TenthProviderGroup tenthGroupProvider13;

    public final TenthProviderGroup tenthGroupProvider14;

    public final TenthProviderGroup tenthGroupProvider15;

    public final TenthProviderGroup tenthGroupProvider16;

    public final TenthProviderGroup tenthGroupProvider17;

    public final TenthProviderGroup tenthGroupProvider18;

    public final TenthProviderGroup tenthGroupProvider19;

    public final TenthProviderGroup tenthGroupProvider20;

    public final TenthProviderGroup tenthGroupProvider21;

    public final TenthProviderGroup tenthGroupProvider22;

    public final TenthProviderGroup tenthGroupProvider23;

    public final TenthProviderGroup tenthGroupProvider24;

    public final TenthProviderGroup tenthGroupProvider25;

    public final TenthProviderGroup tenthGroupProvider26;

    public final TenthProviderGroup tenthGroupProvider27;

    public final TenthProviderGroup tenthGroupProvider28;

    public final TenthProviderGroup tenthGroupProvider29;

    public final TenthProviderGroup tenthGroupProvider30;

    public final FirstProviderGroup firstGroupProvider11;

    public final FirstProviderGroup firstGroupProvider12;

    public final FirstProviderGroup firstGroupProvider13;

    public final FirstProviderGroup firstGroupProvider14;

    public final FirstProviderGroup firstGroupProvider15;

    public final FirstProviderGroup firstGroupProvider16;

    public final FirstProviderGroup firstGroupProvider17;

    public final FirstProviderGroup firstGroupProvider18;

    public final FirstProviderGroup firstGroupProvider19;

    public final FirstProviderGroup firstGroupProvider20;

    public final FirstProviderGroup firstGroupProvider21;

    public final FirstProviderGroup firstGroupProvider22;

    public final FirstProviderGroup firstGroupProvider23;

    public final FirstProviderGroup firstGroupProvider24;

    public final FirstProviderGroup firstGroupProvider25;

    public final FirstProviderGroup firstGroupProvider26;

    public final FirstProviderGroup firstGroupProvider27;

    public final FirstProviderGroup firstGroupProvider28;

    public final FirstProviderGroup firstGroupProvider29;

    public final FirstProviderGroup firstGroupProvider30;

    public final ug.AppModule dataConfig;

    public final Provider dataProvider2;

    public final Provider dataProvider3;

    public final Provider dataProvider4;

    public final PrefsProviderFactory prefsProviderFactory;

    public final Provider dataProvider5;

    public final ParamSource paramSource4;

    public final EntityProvider entityProvider27;

    public final EntityProvider entityProvider28;

    public final EntityProvider entityProvider29;

    public final EntityProvider entityProvider30;

    // ---- the providers the constructor builds (ApplicationInjector.2) ----
/**
 * Builds and holds every provider object for the application, and through inject gives the
 * application its android injector. Every provider field is final and set once in the constructor.
 * Each provider also gets an integer along with this. Within one provider type that integer is
 * different for each instance and runs from 0 to 29, and the same numbers recur across the other
 * types.
 */
    public final r.ModuleB moduleB;
    public final MiscProviderSet miscProviders20;
    public final ComponentHolder componentHolder24;
    public final TransferProviderSet transferProviders5;
    public final TransferProviderSet transferProviders16;
    public final TransferProviderSet transferProviders27;
    public final FactorySwitchProvider factoryProvider8;
    public final FactorySwitchProvider factoryProvider19;
    public final ServiceProvider serviceProvider0;
    public final ServiceProvider serviceProvider11;
    public final PaymentProviderSet paymentProviders10;
    public final PaymentProviderSet paymentProviders21;
    public final FragmentRouteGroup fragmentRoutes2;
    public final FragmentRouteGroup fragmentRoutes13;
    public final FragmentRouteGroup fragmentRoutes24;
    public final ActivityRouteGroup activityRoutes5;
    public final ActivityRouteGroup activityRoutes16;
    public final ActivityRouteGroup activityRoutes27;
    public final MiscProviderSet miscProviders8;
    public final MiscProviderSet miscProviders19;
    public final CashProviderSet cashProviders1;
    public final CashProviderSet cashProviders12;
    public final CashProviderSet cashProviders23;
    public final BindingProviderSet bindingProviders4;
    public final BindingProviderSet bindingProviders15;
    public final BindingProviderSet bindingProviders26;
    public final ComponentHolder componentHolder7;
    public final ComponentHolder componentHolder18;
    public final ComponentHolder componentHolder22;
    public final ComponentHolder componentHolder23;
    public final ComponentHolder componentHolder25;
    public final ComponentHolder componentHolder26;
    public final ComponentHolder componentHolder27;
    public final ComponentHolder componentHolder28;
    public final ComponentHolder componentHolder29;
    public final TransferProviderSet transferProviders0;
    public final TransferProviderSet transferProviders1;
    public final TransferProviderSet transferProviders2;
    public final TransferProviderSet transferProviders3;
    public final TransferProviderSet transferProviders4;
    public final TransferProviderSet transferProviders6;
    public final TransferProviderSet transferProviders7;
    public final TransferProviderSet transferProviders8;
    public final TransferProviderSet transferProviders9;
    public final TransferProviderSet transferProviders10;
    public final TransferProviderSet transferProviders11;
    public final TransferProviderSet transferProviders12;
    public final TransferProviderSet transferProviders13;
    public final TransferProviderSet transferProviders14;
    public final TransferProviderSet transferProviders15;
    public final TransferProviderSet transferProviders17;
    public final TransferProviderSet transferProviders18;
    public final TransferProviderSet transferProviders19;
    public final TransferProviderSet transferProviders20;
    public final TransferProviderSet transferProviders21;
    public final TransferProviderSet transferProviders22;
    public final TransferProviderSet transferProviders23;
    public final TransferProviderSet transferProviders24;
    public final TransferProviderSet transferProviders25;
    public final TransferProviderSet transferProviders26;
    public final TransferProviderSet transferProviders28;
    public final TransferProviderSet transferProviders29;
    public final FactorySwitchProvider factoryProvider0;
    public final FactorySwitchProvider factoryProvider1;
    public final FactorySwitchProvider factoryProvider2;
    public final FactorySwitchProvider factoryProvider3;
    public final FactorySwitchProvider factoryProvider4;
    public final FactorySwitchProvider factoryProvider5;
    public final FactorySwitchProvider factoryProvider6;
    public final FactorySwitchProvider factoryProvider7;
    public final FactorySwitchProvider factoryProvider9;
    public final FactorySwitchProvider factoryProvider10;
    public final FactorySwitchProvider factoryProvider11;
    public final FactorySwitchProvider factoryProvider12;
    public final FactorySwitchProvider factoryProvider13;
    public final FactorySwitchProvider factoryProvider14;
    public final FactorySwitchProvider factoryProvider15;
    public final FactorySwitchProvider factoryProvider16;
    public final FactorySwitchProvider factoryProvider17;
    public final FactorySwitchProvider factoryProvider18;
    public final FactorySwitchProvider factoryProvider20;
    public final FactorySwitchProvider factoryProvider21;
    public final FactorySwitchProvider factoryProvider22;
    public final FactorySwitchProvider factoryProvider23;
    public final FactorySwitchProvider factoryProvider24;
    public final FactorySwitchProvider factoryProvider25;
    public final FactorySwitchProvider factoryProvider26;
    public final FactorySwitchProvider factoryProvider27;
    public final FactorySwitchProvider factoryProvider28;
    public final FactorySwitchProvider factoryProvider29;
    public final ServiceProvider serviceProvider1;
    public final ServiceProvider serviceProvider2;
    public final ServiceProvider serviceProvider3;
    public final ServiceProvider serviceProvider4;
    public final ServiceProvider serviceProvider5;
    public final ServiceProvider serviceProvider6;
    public final ServiceProvider serviceProvider7;
    public final ServiceProvider serviceProvider8;
    public final ServiceProvider serviceProvider9;
    public final ServiceProvider serviceProvider10;
    public final PaymentProviderSet paymentProviders0;
    public final PaymentProviderSet paymentProviders1;
    public final PaymentProviderSet paymentProviders2;
    public final PaymentProviderSet paymentProviders3;
    public final PaymentProviderSet paymentProviders4;
    public final PaymentProviderSet paymentProviders5;
    public final PaymentProviderSet paymentProviders6;
    public final PaymentProviderSet paymentProviders7;
    public final PaymentProviderSet paymentProviders8;
    public final PaymentProviderSet paymentProviders9;
    public final PaymentProviderSet paymentProviders11;
    public final PaymentProviderSet paymentProviders12;
    public final PaymentProviderSet paymentProviders13;
    public final PaymentProviderSet paymentProviders14;
    public final PaymentProviderSet paymentProviders15;
    public final PaymentProviderSet paymentProviders16;
    public final PaymentProviderSet paymentProviders17;
    public final PaymentProviderSet paymentProviders18;
    public final PaymentProviderSet paymentProviders19;
    public final PaymentProviderSet paymentProviders20;
    public final PaymentProviderSet paymentProviders22;
    public final PaymentProviderSet paymentProviders23;
    public final PaymentProviderSet paymentProviders24;
    public final PaymentProviderSet paymentProviders25;
    public final PaymentProviderSet paymentProviders26;
    public final PaymentProviderSet paymentProviders27;
    public final PaymentProviderSet paymentProviders28;
    public final PaymentProviderSet paymentProviders29;
    public final FragmentRouteGroup fragmentRoutes0;
    public final FragmentRouteGroup fragmentRoutes1;
    public final FragmentRouteGroup fragmentRoutes3;
    public final FragmentRouteGroup fragmentRoutes4;
    public final FragmentRouteGroup fragmentRoutes5;
    public final FragmentRouteGroup fragmentRoutes6;
    public final FragmentRouteGroup fragmentRoutes7;
    public final FragmentRouteGroup fragmentRoutes8;
    public final FragmentRouteGroup fragmentRoutes9;
    public final FragmentRouteGroup fragmentRoutes10;
    public final FragmentRouteGroup fragmentRoutes11;
    public final FragmentRouteGroup fragmentRoutes12;
    public final FragmentRouteGroup fragmentRoutes14;
    public final FragmentRouteGroup fragmentRoutes15;
    public final FragmentRouteGroup fragmentRoutes16;
    public final FragmentRouteGroup fragmentRoutes17;
    public final FragmentRouteGroup fragmentRoutes18;
    public final FragmentRouteGroup fragmentRoutes19;
    public final FragmentRouteGroup fragmentRoutes20;
    public final FragmentRouteGroup fragmentRoutes21;
    public final FragmentRouteGroup fragmentRoutes22;
    public final MiscProviderSet miscProviders0;

    public ApplicationInjector(ug.AppModule appModule, r.ModuleA moduleA, r.ModuleB moduleB, OoredooApplication application) {
        this.moduleB = moduleB;
        miscProviders20 = new MiscProviderSet(this, 20);
        componentHolder24 = new ComponentHolder(this, 24);
        transferProviders5 = new TransferProviderSet(this, 5);
        transferProviders16 = new TransferProviderSet(this, 16);
        transferProviders27 = new TransferProviderSet(this, 27);
        factoryProvider8 = new FactorySwitchProvider(this, 8);
        factoryProvider19 = new FactorySwitchProvider(this, 19);
        serviceProvider0 = new ServiceProvider(this, 0);
        serviceProvider11 = new ServiceProvider(this, 11);
        paymentProviders10 = new PaymentProviderSet(this, 10);
        paymentProviders21 = new PaymentProviderSet(this, 21);
        fragmentRoutes2 = new FragmentRouteGroup(this, 2);
        fragmentRoutes13 = new FragmentRouteGroup(this, 13);
        fragmentRoutes24 = new FragmentRouteGroup(this, 24);
        activityRoutes5 = new ActivityRouteGroup(this, 5);
        activityRoutes16 = new ActivityRouteGroup(this, 16);
        activityRoutes27 = new ActivityRouteGroup(this, 27);
        miscProviders8 = new MiscProviderSet(this, 8);
        miscProviders19 = new MiscProviderSet(this, 19);
        cashProviders1 = new CashProviderSet(this, 1);
        cashProviders12 = new CashProviderSet(this, 12);
        cashProviders23 = new CashProviderSet(this, 23);
        bindingProviders4 = new BindingProviderSet(this, 4);
        bindingProviders15 = new BindingProviderSet(this, 15);
        bindingProviders26 = new BindingProviderSet(this, 26);
        componentHolder7 = new ComponentHolder(this, 7);
        componentHolder18 = new ComponentHolder(this, 18);
        componentHolder22 = new ComponentHolder(this, 22);
        componentHolder23 = new ComponentHolder(this, 23);
        componentHolder25 = new ComponentHolder(this, 25);
        componentHolder26 = new ComponentHolder(this, 26);
        componentHolder27 = new ComponentHolder(this, 27);
        componentHolder28 = new ComponentHolder(this, 28);
        componentHolder29 = new ComponentHolder(this, 29);
        transferProviders0 = new TransferProviderSet(this, 0);
        transferProviders1 = new TransferProviderSet(this, 1);
        transferProviders2 = new TransferProviderSet(this, 2);
        transferProviders3 = new TransferProviderSet(this, 3);
        transferProviders4 = new TransferProviderSet(this, 4);
        transferProviders6 = new TransferProviderSet(this, 6);
        transferProviders7 = new TransferProviderSet(this, 7);
        transferProviders8 = new TransferProviderSet(this, 8);
        transferProviders9 = new TransferProviderSet(this, 9);
        transferProviders10 = new TransferProviderSet(this, 10);
        transferProviders11 = new TransferProviderSet(this, 11);
        transferProviders12 = new TransferProviderSet(this, 12);
        transferProviders13 = new TransferProviderSet(this, 13);
        transferProviders14 = new TransferProviderSet(this, 14);
        transferProviders15 = new TransferProviderSet(this, 15);
        transferProviders17 = new TransferProviderSet(this, 17);
        transferProviders18 = new TransferProviderSet(this, 18);
        transferProviders19 = new TransferProviderSet(this, 19);
        transferProviders20 = new TransferProviderSet(this, 20);
        transferProviders21 = new TransferProviderSet(this, 21);
        transferProviders22 = new TransferProviderSet(this, 22);
        transferProviders23 = new TransferProviderSet(this, 23);
        transferProviders24 = new TransferProviderSet(this, 24);
        transferProviders25 = new TransferProviderSet(this, 25);
        transferProviders26 = new TransferProviderSet(this, 26);
        transferProviders28 = new TransferProviderSet(this, 28);
        transferProviders29 = new TransferProviderSet(this, 29);
        factoryProvider0 = new FactorySwitchProvider(this, 0);
        factoryProvider1 = new FactorySwitchProvider(this, 1);
        factoryProvider2 = new FactorySwitchProvider(this, 2);
        factoryProvider3 = new FactorySwitchProvider(this, 3);
        factoryProvider4 = new FactorySwitchProvider(this, 4);
        factoryProvider5 = new FactorySwitchProvider(this, 5);
        factoryProvider6 = new FactorySwitchProvider(this, 6);
        factoryProvider7 = new FactorySwitchProvider(this, 7);
        factoryProvider9 = new FactorySwitchProvider(this, 9);
        factoryProvider10 = new FactorySwitchProvider(this, 10);
        factoryProvider11 = new FactorySwitchProvider(this, 11);
        factoryProvider12 = new FactorySwitchProvider(this, 12);
        factoryProvider13 = new FactorySwitchProvider(this, 13);
        factoryProvider14 = new FactorySwitchProvider(this, 14);
        factoryProvider15 = new FactorySwitchProvider(this, 15);
        factoryProvider16 = new FactorySwitchProvider(this, 16);
        factoryProvider17 = new FactorySwitchProvider(this, 17);
        factoryProvider18 = new FactorySwitchProvider(this, 18);
        factoryProvider20 = new FactorySwitchProvider(this, 20);
        factoryProvider21 = new FactorySwitchProvider(this, 21);
        factoryProvider22 = new FactorySwitchProvider(this, 22);
        factoryProvider23 = new FactorySwitchProvider(this, 23);
        factoryProvider24 = new FactorySwitchProvider(this, 24);
        factoryProvider25 = new FactorySwitchProvider(this, 25);
        factoryProvider26 = new FactorySwitchProvider(this, 26);
        factoryProvider27 = new FactorySwitchProvider(this, 27);
        factoryProvider28 = new FactorySwitchProvider(this, 28);
        factoryProvider29 = new FactorySwitchProvider(this, 29);
        serviceProvider1 = new ServiceProvider(this, 1);
        serviceProvider2 = new ServiceProvider(this, 2);
        serviceProvider3 = new ServiceProvider(this, 3);
        serviceProvider4 = new ServiceProvider(this, 4);
        serviceProvider5 = new ServiceProvider(this, 5);
        serviceProvider6 = new ServiceProvider(this, 6);
        serviceProvider7 = new ServiceProvider(this, 7);
        serviceProvider8 = new ServiceProvider(this, 8);
        serviceProvider9 = new ServiceProvider(this, 9);
        serviceProvider10 = new ServiceProvider(this, 10);
        paymentProviders0 = new PaymentProviderSet(this, 0);
        paymentProviders1 = new PaymentProviderSet(this, 1);
        paymentProviders2 = new PaymentProviderSet(this, 2);
        paymentProviders3 = new PaymentProviderSet(this, 3);
        paymentProviders4 = new PaymentProviderSet(this, 4);
        paymentProviders5 = new PaymentProviderSet(this, 5);
        paymentProviders6 = new PaymentProviderSet(this, 6);
        paymentProviders7 = new PaymentProviderSet(this, 7);
        paymentProviders8 = new PaymentProviderSet(this, 8);
        paymentProviders9 = new PaymentProviderSet(this, 9);
        paymentProviders11 = new PaymentProviderSet(this, 11);
        paymentProviders12 = new PaymentProviderSet(this, 12);
        paymentProviders13 = new PaymentProviderSet(this, 13);
        paymentProviders14 = new PaymentProviderSet(this, 14);
        paymentProviders15 = new PaymentProviderSet(this, 15);
        paymentProviders16 = new PaymentProviderSet(this, 16);
        paymentProviders17 = new PaymentProviderSet(this, 17);
        paymentProviders18 = new PaymentProviderSet(this, 18);
        paymentProviders19 = new PaymentProviderSet(this, 19);
        paymentProviders20 = new PaymentProviderSet(this, 20);
        paymentProviders22 = new PaymentProviderSet(this, 22);
        paymentProviders23 = new PaymentProviderSet(this, 23);
        paymentProviders24 = new PaymentProviderSet(this, 24);
        paymentProviders25 = new PaymentProviderSet(this, 25);
        paymentProviders26 = new PaymentProviderSet(this, 26);
        paymentProviders27 = new PaymentProviderSet(this, 27);
        paymentProviders28 = new PaymentProviderSet(this, 28);
        paymentProviders29 = new PaymentProviderSet(this, 29);
        fragmentRoutes0 = new FragmentRouteGroup(this, 0);
        fragmentRoutes1 = new FragmentRouteGroup(this, 1);
        fragmentRoutes3 = new FragmentRouteGroup(this, 3);
        fragmentRoutes4 = new FragmentRouteGroup(this, 4);
        fragmentRoutes5 = new FragmentRouteGroup(this, 5);
        fragmentRoutes6 = new FragmentRouteGroup(this, 6);
        fragmentRoutes7 = new FragmentRouteGroup(this, 7);
        fragmentRoutes8 = new FragmentRouteGroup(this, 8);
        fragmentRoutes9 = new FragmentRouteGroup(this, 9);
        fragmentRoutes10 = new FragmentRouteGroup(this, 10);
        fragmentRoutes11 = new FragmentRouteGroup(this, 11);
        fragmentRoutes12 = new FragmentRouteGroup(this, 12);
        fragmentRoutes14 = new FragmentRouteGroup(this, 14);
        fragmentRoutes15 = new FragmentRouteGroup(this, 15);
        fragmentRoutes16 = new FragmentRouteGroup(this, 16);
        fragmentRoutes17 = new FragmentRouteGroup(this, 17);
        fragmentRoutes18 = new FragmentRouteGroup(this, 18);
        fragmentRoutes19 = new FragmentRouteGroup(this, 19);
        fragmentRoutes20 = new FragmentRouteGroup(this, 20);
        fragmentRoutes21 = new FragmentRouteGroup(this, 21);
        fragmentRoutes22 = new FragmentRouteGroup(this, 22);
        fragmentRoutes23 = new FragmentRouteGroup(this, 23);
        fragmentRoutes25 = new FragmentRouteGroup(this, 25);
        fragmentRoutes26 = new FragmentRouteGroup(this, 26);
        fragmentRoutes27 = new FragmentRouteGroup(this, 27);
        fragmentRoutes28 = new FragmentRouteGroup(this, 28);
        fragmentRoutes29 = new FragmentRouteGroup(this, 29);
        activityRoutes0 = new ActivityRouteGroup(this, 0);
        activityRoutes1 = new ActivityRouteGroup(this, 1);
        activityRoutes2 = new ActivityRouteGroup(this, 2);
        activityRoutes3 = new ActivityRouteGroup(this, 3);
        activityRoutes4 = new ActivityRouteGroup(this, 4);
        activityRoutes6 = new ActivityRouteGroup(this, 6);
        activityRoutes7 = new ActivityRouteGroup(this, 7);
        activityRoutes8 = new ActivityRouteGroup(this, 8);
        activityRoutes9 = new ActivityRouteGroup(this, 9);
        activityRoutes10 = new ActivityRouteGroup(this, 10);
        activityRoutes11 = new ActivityRouteGroup(this, 11);
        activityRoutes12 = new ActivityRouteGroup(this, 12);
        activityRoutes13 = new ActivityRouteGroup(this, 13);
        activityRoutes14 = new ActivityRouteGroup(this, 14);
        activityRoutes15 = new ActivityRouteGroup(this, 15);
        activityRoutes17 = new ActivityRouteGroup(this, 17);
        activityRoutes18 = new ActivityRouteGroup(this, 18);
        activityRoutes19 = new ActivityRouteGroup(this, 19);
        activityRoutes20 = new ActivityRouteGroup(this, 20);
        activityRoutes21 = new ActivityRouteGroup(this, 21);
        activityRoutes22 = new ActivityRouteGroup(this, 22);
        activityRoutes23 = new ActivityRouteGroup(this, 23);
        activityRoutes24 = new ActivityRouteGroup(this, 24);
        activityRoutes25 = new ActivityRouteGroup(this, 25);
        activityRoutes26 = new ActivityRouteGroup(this, 26);
        activityRoutes28 = new ActivityRouteGroup(this, 28);
        activityRoutes29 = new ActivityRouteGroup(this, 29);
        miscProviders0 = new MiscProviderSet(this, 0);
        miscProviders1 = new MiscProviderSet(this, 1);
        miscProviders2 = new MiscProviderSet(this, 2);
        miscProviders3 = new MiscProviderSet(this, 3);
        miscProviders4 = new MiscProviderSet(this, 4);
        miscProviders5 = new MiscProviderSet(this, 5);
        miscProviders6 = new MiscProviderSet(this, 6);
        miscProviders7 = new MiscProviderSet(this, 7);
        miscProviders30 = new MiscProviderSet(this, 30);
        miscProviders9 = new MiscProviderSet(this, 9);
        miscProviders10 = new MiscProviderSet(this, 10);
        miscProviders11 = new MiscProviderSet(this, 11);
        miscProviders12 = new MiscProviderSet(this, 12);
        miscProviders13 = new MiscProviderSet(this, 13);
        miscProviders14 = new MiscProviderSet(this, 14);
        miscProviders15 = new MiscProviderSet(this, 15);
        miscProviders16 = new MiscProviderSet(this, 16);
        miscProviders17 = new MiscProviderSet(this, 17);
        miscProviders18 = new MiscProviderSet(this, 18);
        miscProviders21 = new MiscProviderSet(this, 21);
        miscProviders22 = new MiscProviderSet(this, 22);
        miscProviders23 = new MiscProviderSet(this, 23);
        miscProviders24 = new MiscProviderSet(this, 24);
        miscProviders25 = new MiscProviderSet(this, 25);
        miscProviders26 = new MiscProviderSet(this, 26);
        miscProviders27 = new MiscProviderSet(this, 27);
        miscProviders28 = new MiscProviderSet(this, 28);
        miscProviders29 = new MiscProviderSet(this, 29);
        cashProviders0 = new CashProviderSet(this, 0);
        cashProviders2 = new CashProviderSet(this, 2);
        cashProviders3 = new CashProviderSet(this, 3);
        cashProviders4 = new CashProviderSet(this, 4);
        cashProviders5 = new CashProviderSet(this, 5);
        cashProviders6 = new CashProviderSet(this, 6);
        cashProviders7 = new CashProviderSet(this, 7);
        cashProviders8 = new CashProviderSet(this, 8);
        cashProviders9 = new CashProviderSet(this, 9);
        cashProviders10 = new CashProviderSet(this, 10);
        cashProviders11 = new CashProviderSet(this, 11);
        cashProviders13 = new CashProviderSet(this, 13);
        cashProviders14 = new CashProviderSet(this, 14);
        cashProviders15 = new CashProviderSet(this, 15);
        cashProviders16 = new CashProviderSet(this, 16);
        cashProviders17 = new CashProviderSet(this, 17);
        cashProviders18 = new CashProviderSet(this, 18);
        cashProviders19 = new CashProviderSet(this, 19);
        cashProviders20 = new CashProviderSet(this, 20);
        cashProviders21 = new CashProviderSet(this, 21);
        cashProviders22 = new CashProviderSet(this, 22);
        cashProviders24 = new CashProviderSet(this, 24);
        cashProviders25 = new CashProviderSet(this, 25);
        cashProviders26 = new CashProviderSet(this, 26);
        cashProviders27 = new CashProviderSet(this, 27);
        cashProviders28 = new CashProviderSet(this, 28);
        cashProviders29 = new CashProviderSet(this, 29);
        bindingProviders0 = new BindingProviderSet(this, 0);
        bindingProviders1 = new BindingProviderSet(this, 1);
        bindingProviders2 = new BindingProviderSet(this, 2);
        bindingProviders3 = new BindingProviderSet(this, 3);
        bindingProviders5 = new BindingProviderSet(this, 5);
        bindingProviders6 = new BindingProviderSet(this, 6);
        bindingProviders7 = new BindingProviderSet(this, 7);
        bindingProviders8 = new BindingProviderSet(this, 8);
        bindingProviders9 = new BindingProviderSet(this, 9);
        bindingProviders10 = new BindingProviderSet(this, 10);
        bindingProviders11 = new BindingProviderSet(this, 11);
        bindingProviders12 = new BindingProviderSet(this, 12);
        bindingProviders13 = new BindingProviderSet(this, 13);
        bindingProviders14 = new BindingProviderSet(this, 14);
        bindingProviders16 = new BindingProviderSet(this, 16);
        bindingProviders17 = new BindingProviderSet(this, 17);
        bindingProviders18 = new BindingProviderSet(this, 18);
        bindingProviders19 = new BindingProviderSet(this, 19);
        bindingProviders20 = new BindingProviderSet(this, 20);
        bindingProviders21 = new BindingProviderSet(this, 21);
        bindingProviders22 = new BindingProviderSet(this, 22);
        bindingProviders23 = new BindingProviderSet(this, 23);
        bindingProviders24 = new BindingProviderSet(this, 24);
        bindingProviders25 = new BindingProviderSet(this, 25);
        bindingProviders27 = new BindingProviderSet(this, 27);
        bindingProviders28 = new BindingProviderSet(this, 28);
        bindingProviders29 = new BindingProviderSet(this, 29);
        componentHolder0 = new ComponentHolder(this, 0);
        componentHolder1 = new ComponentHolder(this, 1);
        componentHolder2 = new ComponentHolder(this, 2);
        componentHolder3 = new ComponentHolder(this, 3);
        componentHolder4 = new ComponentHolder(this, 4);
        componentHolder5 = new ComponentHolder(this, 5);
        componentHolder6 = new ComponentHolder(this, 6);
        componentHolder8 = new ComponentHolder(this, 8);
        componentHolder9 = new ComponentHolder(this, 9);
        componentHolder10 = new ComponentHolder(this, 10);
        componentHolder11 = new ComponentHolder(this, 11);
        componentHolder12 = new ComponentHolder(this, 12);
        componentHolder13 = new ComponentHolder(this, 13);
        componentHolder14 = new ComponentHolder(this, 14);
        componentHolder15 = new ComponentHolder(this, 15);
        componentHolder16 = new ComponentHolder(this, 16);
        componentHolder17 = new ComponentHolder(this, 17);
        componentHolder19 = new ComponentHolder(this, 19);
        componentHolder20 = new ComponentHolder(this, 20);
        componentHolder21 = new ComponentHolder(this, 21);
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        applicationProvider = new cd.InstanceProvider(0, application);
        contextProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(moduleA, applicationProvider, 2));
        moduleBProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(moduleB, contextProvider, 1));
        appModuleProvider = dagger.internal.DoubleCheck.provider(new cd.InstanceProvider(3, appModule));
        cd.InstanceProvider moduleBInstance = new cd.InstanceProvider(2, moduleB);
        moduleFactory = new app.preferences.PrefsProviderFactory(contextProvider, moduleBInstance);
        javax.inject.Provider moduleProvider = dagger.internal.DoubleCheck.provider(new ug.ModuleProvider(appModule, applicationProvider, moduleFactory, 0));
        javax.inject.Provider moduleChainProvider = dagger.internal.DoubleCheck.provider(new ug.ModuleProvider(appModule, appModuleProvider, moduleProvider, 1));
        clientProvider = dagger.internal.DoubleCheck.provider(new app.preferences.PrefsProviderFactory(appModule, moduleChainProvider, 3));
        bi.ApiClient apiClient4 = new bi.ApiClient(clientProvider, 4);
        paramSource = new app.factory.ParamSource(contextProvider, 4);
        entityProvider4 = new app.usecase.EntityProvider(apiClient4, paramSource, (byte) 0);
        bi.ApiClient apiClient17 = new bi.ApiClient(clientProvider, 17);
        entityProvider17 = new app.usecase.EntityProvider(apiClient17, paramSource, 0);
        bi.ApiClient apiClient1 = new bi.ApiClient(clientProvider, 1);
        entityProvider1 = new app.usecase.EntityProvider(apiClient1, paramSource);
        bi.ApiClient apiClient11 = new bi.ApiClient(clientProvider, 11);
        entityProvider11 = new app.usecase.EntityProvider(apiClient11, paramSource, '\0');
        // These two calls run only after every field in this constructor is assigned, so anything
        // they read is already set. Calling them earlier would expose fields that are still null.
        // The objects built above, also under the names routes(), wireDependencies() and the
        // screens' injectors read them by.
        bottomSheetHelperProvider = moduleBProvider;
        prefsProviderFactory = moduleFactory;
        paramSource4 = paramSource;
        applicationModule = moduleB;
        dataConfig = appModule;
        dataProvider1 = moduleBProvider;
        dataProvider2 = applicationProvider;
        dataProvider3 = contextProvider;
        dataProvider4 = appModuleProvider;
        dataProvider5 = clientProvider;
        provider = clientProvider;
        auxProvider = contextProvider;
        sessionContext = applicationProvider;
        baseEntityProvider = entityProvider4;
        extraEntityProvider = entityProvider17;
        leadEntityProvider = entityProvider1;
        tailEntityProvider = entityProvider11;
        entityProvider27 = entityProvider4;
        entityProvider28 = entityProvider17;
        entityProvider29 = entityProvider1;
        entityProvider30 = entityProvider11;
        firstGroupProvider1 = componentHolder0;
        firstGroupProvider2 = componentHolder1;
        firstGroupProvider3 = componentHolder2;
        firstGroupProvider4 = componentHolder3;
        firstGroupProvider5 = componentHolder4;
        firstGroupProvider6 = componentHolder5;
        firstGroupProvider7 = componentHolder6;
        firstGroupProvider8 = componentHolder7;
        firstGroupProvider9 = componentHolder8;
        firstGroupProvider10 = componentHolder9;
        firstGroupProvider11 = componentHolder10;
        firstGroupProvider12 = componentHolder11;
        firstGroupProvider13 = componentHolder12;
        firstGroupProvider14 = componentHolder13;
        firstGroupProvider15 = componentHolder14;
        firstGroupProvider16 = componentHolder15;
        firstGroupProvider17 = componentHolder16;
        firstGroupProvider18 = componentHolder17;
        firstGroupProvider19 = componentHolder18;
        firstGroupProvider20 = componentHolder19;
        firstGroupProvider21 = componentHolder20;
        firstGroupProvider22 = componentHolder21;
        firstGroupProvider23 = componentHolder22;
        firstGroupProvider24 = componentHolder23;
        firstGroupProvider25 = componentHolder24;
        firstGroupProvider26 = componentHolder25;
        firstGroupProvider27 = componentHolder26;
        firstGroupProvider28 = componentHolder27;
        firstGroupProvider29 = componentHolder28;
        firstGroupProvider30 = componentHolder29;
        secondGroupProvider1 = transferProviders0;
        secondGroupProvider2 = transferProviders1;
        secondGroupProvider3 = transferProviders2;
        secondGroupProvider4 = transferProviders3;
        secondGroupProvider5 = transferProviders4;
        secondGroupProvider6 = transferProviders5;
        secondGroupProvider7 = transferProviders6;
        secondGroupProvider8 = transferProviders7;
        secondGroupProvider9 = transferProviders8;
        secondGroupProvider10 = transferProviders9;
        secondGroupProvider11 = transferProviders10;
        secondGroupProvider12 = transferProviders11;
        secondGroupProvider13 = transferProviders12;
        secondGroupProvider14 = transferProviders13;
        secondGroupProvider15 = transferProviders14;
        secondGroupProvider16 = transferProviders15;
        secondGroupProvider17 = transferProviders16;
        secondGroupProvider18 = transferProviders17;
        secondGroupProvider19 = transferProviders18;
        secondGroupProvider20 = transferProviders19;
        secondGroupProvider21 = transferProviders20;
        secondGroupProvider22 = transferProviders21;
        secondGroupProvider23 = transferProviders22;
        secondGroupProvider24 = transferProviders23;
        secondGroupProvider25 = transferProviders24;
        secondGroupProvider26 = transferProviders25;
        secondGroupProvider27 = transferProviders26;
        secondGroupProvider28 = transferProviders27;
        secondGroupProvider29 = transferProviders28;
        secondGroupProvider30 = transferProviders29;
        thirdGroupProvider1 = factoryProvider0;
        thirdGroupProvider2 = factoryProvider1;
        thirdGroupProvider3 = factoryProvider2;
        thirdGroupProvider4 = factoryProvider3;
        thirdGroupProvider5 = factoryProvider4;
        thirdGroupProvider6 = factoryProvider5;
        thirdGroupProvider7 = factoryProvider6;
        thirdGroupProvider8 = factoryProvider7;
        thirdGroupProvider9 = factoryProvider8;
        thirdGroupProvider10 = factoryProvider9;
        thirdGroupProvider11 = factoryProvider10;
        thirdGroupProvider12 = factoryProvider11;
        thirdGroupProvider13 = factoryProvider12;
        thirdGroupProvider14 = factoryProvider13;
        thirdGroupProvider15 = factoryProvider14;
        thirdGroupProvider16 = factoryProvider15;
        thirdGroupProvider17 = factoryProvider16;
        thirdGroupProvider18 = factoryProvider17;
        thirdGroupProvider19 = factoryProvider18;
        thirdGroupProvider20 = factoryProvider19;
        thirdGroupProvider21 = factoryProvider20;
        thirdGroupProvider22 = factoryProvider21;
        thirdGroupProvider23 = factoryProvider22;
        thirdGroupProvider24 = factoryProvider23;
        thirdGroupProvider25 = factoryProvider24;
        thirdGroupProvider26 = factoryProvider25;
        thirdGroupProvider27 = factoryProvider26;
        thirdGroupProvider28 = factoryProvider27;
        thirdGroupProvider29 = factoryProvider28;
        thirdGroupProvider30 = factoryProvider29;
        fourthGroupProvider1 = serviceProvider0;
        fourthGroupProvider2 = serviceProvider1;
        fourthGroupProvider3 = serviceProvider2;
        fourthGroupProvider4 = serviceProvider3;
        fourthGroupProvider5 = serviceProvider4;
        fourthGroupProvider6 = serviceProvider5;
        fourthGroupProvider7 = serviceProvider6;
        fourthGroupProvider8 = serviceProvider7;
        fourthGroupProvider9 = serviceProvider8;
        fourthGroupProvider10 = serviceProvider9;
        fourthGroupProvider11 = serviceProvider10;
        fourthGroupProvider12 = serviceProvider11;
        fifthGroupProvider1 = paymentProviders0;
        fifthGroupProvider2 = paymentProviders1;
        fifthGroupProvider3 = paymentProviders2;
        fifthGroupProvider4 = paymentProviders3;
        fifthGroupProvider5 = paymentProviders4;
        fifthGroupProvider6 = paymentProviders5;
        fifthGroupProvider7 = paymentProviders6;
        fifthGroupProvider8 = paymentProviders7;
        fifthGroupProvider9 = paymentProviders8;
        fifthGroupProvider10 = paymentProviders9;
        fifthGroupProvider11 = paymentProviders10;
        fifthGroupProvider12 = paymentProviders11;
        fifthGroupProvider13 = paymentProviders12;
        fifthGroupProvider14 = paymentProviders13;
        fifthGroupProvider15 = paymentProviders14;
        fifthGroupProvider16 = paymentProviders15;
        fifthGroupProvider17 = paymentProviders16;
        fifthGroupProvider18 = paymentProviders17;
        fifthGroupProvider19 = paymentProviders18;
        fifthGroupProvider20 = paymentProviders19;
        fifthGroupProvider21 = paymentProviders20;
        fifthGroupProvider22 = paymentProviders21;
        fifthGroupProvider23 = paymentProviders22;
        fifthGroupProvider24 = paymentProviders23;
        fifthGroupProvider25 = paymentProviders24;
        fifthGroupProvider26 = paymentProviders25;
        fifthGroupProvider27 = paymentProviders26;
        fifthGroupProvider28 = paymentProviders27;
        fifthGroupProvider29 = paymentProviders28;
        fifthGroupProvider30 = paymentProviders29;
        sixthGroupProvider1 = fragmentRoutes0;
        sixthGroupProvider2 = fragmentRoutes1;
        sixthGroupProvider3 = fragmentRoutes2;
        sixthGroupProvider4 = fragmentRoutes3;
        sixthGroupProvider5 = fragmentRoutes4;
        sixthGroupProvider6 = fragmentRoutes5;
        sixthGroupProvider7 = fragmentRoutes6;
        sixthGroupProvider8 = fragmentRoutes7;
        sixthGroupProvider9 = fragmentRoutes8;
        sixthGroupProvider10 = fragmentRoutes9;
        sixthGroupProvider11 = fragmentRoutes10;
        sixthGroupProvider12 = fragmentRoutes11;
        sixthGroupProvider13 = fragmentRoutes12;
        sixthGroupProvider14 = fragmentRoutes13;
        sixthGroupProvider15 = fragmentRoutes14;
        sixthGroupProvider16 = fragmentRoutes15;
        sixthGroupProvider17 = fragmentRoutes16;
        sixthGroupProvider18 = fragmentRoutes17;
        sixthGroupProvider19 = fragmentRoutes18;
        sixthGroupProvider20 = fragmentRoutes19;
        sixthGroupProvider21 = fragmentRoutes20;
        sixthGroupProvider22 = fragmentRoutes21;
        sixthGroupProvider23 = fragmentRoutes22;
        sixthGroupProvider24 = fragmentRoutes23;
        sixthGroupProvider25 = fragmentRoutes24;
        sixthGroupProvider26 = fragmentRoutes25;
        sixthGroupProvider27 = fragmentRoutes26;
        sixthGroupProvider28 = fragmentRoutes27;
        sixthGroupProvider29 = fragmentRoutes28;
        sixthGroupProvider30 = fragmentRoutes29;
        seventhGroupProvider1 = activityRoutes0;
        seventhGroupProvider2 = activityRoutes1;
        seventhGroupProvider3 = activityRoutes2;
        seventhGroupProvider4 = activityRoutes3;
        seventhGroupProvider5 = activityRoutes4;
        seventhGroupProvider6 = activityRoutes5;
        seventhGroupProvider7 = activityRoutes6;
        seventhGroupProvider8 = activityRoutes7;
        seventhGroupProvider9 = activityRoutes8;
        seventhGroupProvider10 = activityRoutes9;
        seventhGroupProvider11 = activityRoutes10;
        seventhGroupProvider12 = activityRoutes11;
        seventhGroupProvider13 = activityRoutes12;
        seventhGroupProvider14 = activityRoutes13;
        seventhGroupProvider15 = activityRoutes14;
        seventhGroupProvider16 = activityRoutes15;
        seventhGroupProvider17 = activityRoutes16;
        seventhGroupProvider18 = activityRoutes17;
        seventhGroupProvider19 = activityRoutes18;
        seventhGroupProvider20 = activityRoutes19;
        seventhGroupProvider21 = activityRoutes20;
        seventhGroupProvider22 = activityRoutes21;
        seventhGroupProvider23 = activityRoutes22;
        seventhGroupProvider24 = activityRoutes23;
        seventhGroupProvider25 = activityRoutes24;
        seventhGroupProvider26 = activityRoutes25;
        seventhGroupProvider27 = activityRoutes26;
        seventhGroupProvider28 = activityRoutes27;
        seventhGroupProvider29 = activityRoutes28;
        seventhGroupProvider30 = activityRoutes29;
        eighthGroupProvider1 = miscProviders0;
        eighthGroupProvider2 = miscProviders1;
        eighthGroupProvider3 = miscProviders2;
        eighthGroupProvider4 = miscProviders3;
        eighthGroupProvider5 = miscProviders4;
        eighthGroupProvider6 = miscProviders5;
        eighthGroupProvider7 = miscProviders6;
        eighthGroupProvider8 = miscProviders7;
        eighthGroupProvider9 = miscProviders8;
        eighthGroupProvider10 = miscProviders9;
        eighthGroupProvider11 = miscProviders10;
        eighthGroupProvider12 = miscProviders11;
        eighthGroupProvider13 = miscProviders12;
        eighthGroupProvider14 = miscProviders13;
        eighthGroupProvider15 = miscProviders14;
        eighthGroupProvider16 = miscProviders15;
        eighthGroupProvider17 = miscProviders16;
        eighthGroupProvider18 = miscProviders17;
        eighthGroupProvider19 = miscProviders18;
        eighthGroupProvider20 = miscProviders19;
        eighthGroupProvider21 = miscProviders20;
        eighthGroupProvider22 = miscProviders21;
        eighthGroupProvider23 = miscProviders22;
        eighthGroupProvider24 = miscProviders23;
        eighthGroupProvider25 = miscProviders24;
        eighthGroupProvider26 = miscProviders25;
        eighthGroupProvider27 = miscProviders26;
        eighthGroupProvider28 = miscProviders27;
        eighthGroupProvider29 = miscProviders28;
        eighthGroupProvider30 = miscProviders29;
        ninthGroupProvider1 = cashProviders0;
        ninthGroupProvider2 = cashProviders1;
        ninthGroupProvider3 = cashProviders2;
        ninthGroupProvider4 = cashProviders3;
        ninthGroupProvider5 = cashProviders4;
        ninthGroupProvider6 = cashProviders5;
        ninthGroupProvider7 = cashProviders6;
        ninthGroupProvider8 = cashProviders7;
        ninthGroupProvider9 = cashProviders8;
        ninthGroupProvider10 = cashProviders9;
        ninthGroupProvider11 = cashProviders10;
        ninthGroupProvider12 = cashProviders11;
        ninthGroupProvider13 = cashProviders12;
        ninthGroupProvider14 = cashProviders13;
        ninthGroupProvider15 = cashProviders14;
        ninthGroupProvider16 = cashProviders15;
        ninthGroupProvider17 = cashProviders16;
        ninthGroupProvider18 = cashProviders17;
        ninthGroupProvider19 = cashProviders18;
        ninthGroupProvider20 = cashProviders19;
        ninthGroupProvider21 = cashProviders20;
        ninthGroupProvider22 = cashProviders21;
        ninthGroupProvider23 = cashProviders22;
        ninthGroupProvider24 = cashProviders23;
        ninthGroupProvider25 = cashProviders24;
        ninthGroupProvider26 = cashProviders25;
        ninthGroupProvider27 = cashProviders26;
        ninthGroupProvider28 = cashProviders27;
        ninthGroupProvider29 = cashProviders28;
        ninthGroupProvider30 = cashProviders29;
        tenthGroupProvider1 = bindingProviders0;
        tenthGroupProvider2 = bindingProviders1;
        tenthGroupProvider3 = bindingProviders2;
        tenthGroupProvider4 = bindingProviders3;
        tenthGroupProvider5 = bindingProviders4;
        tenthGroupProvider6 = bindingProviders5;
        tenthGroupProvider7 = bindingProviders6;
        tenthGroupProvider8 = bindingProviders7;
        tenthGroupProvider9 = bindingProviders8;
        tenthGroupProvider10 = bindingProviders9;
        tenthGroupProvider11 = bindingProviders10;
        tenthGroupProvider12 = bindingProviders11;
        tenthGroupProvider13 = bindingProviders12;
        tenthGroupProvider14 = bindingProviders13;
        tenthGroupProvider15 = bindingProviders14;
        tenthGroupProvider16 = bindingProviders15;
        tenthGroupProvider17 = bindingProviders16;
        tenthGroupProvider18 = bindingProviders17;
        tenthGroupProvider19 = bindingProviders18;
        tenthGroupProvider20 = bindingProviders19;
        tenthGroupProvider21 = bindingProviders20;
        tenthGroupProvider22 = bindingProviders21;
        tenthGroupProvider23 = bindingProviders22;
        tenthGroupProvider24 = bindingProviders23;
        tenthGroupProvider25 = bindingProviders24;
        tenthGroupProvider26 = bindingProviders25;
        tenthGroupProvider27 = bindingProviders26;
        tenthGroupProvider28 = bindingProviders27;
        tenthGroupProvider29 = bindingProviders28;
        tenthGroupProvider30 = bindingProviders29;
        searchRecipientCountryActivity = fragmentRoutes0;
        enterOtpSendMoneyActivity = fragmentRoutes1;
        transferSubmittedActivity = fragmentRoutes2;
        keyAgentLocationActivity = activityRoutes0;
        otherExchangeSearchBankBranchActivity = activityRoutes1;
        otherExchangeSearchNationalityActivity = activityRoutes2;
        ooredooWalletActivity = componentHolder1;
        contactsSelectActivity = componentHolder12;
        recipientManagementActivity = componentHolder23;
        sendMoneyActivity = bindingProviders4;
        searchActivity = bindingProviders15;
        ifscSearchActivity = bindingProviders26;
        valteTecViewBackPicFragment = fragmentRoutes3;
        valteTecLimitFragment = fragmentRoutes4;
        valteTecApprovalListFragment = fragmentRoutes5;
        valteTecApprovalDetailsFragment = fragmentRoutes6;
        valteTecApprovalVerifyQidFragment = fragmentRoutes7;
        paySalaryFragment = fragmentRoutes8;
        paySalaryMsisdnFragment = fragmentRoutes9;
        paySalaryQidFragment = fragmentRoutes10;
        paySalaryAmountFragment = fragmentRoutes11;
        paySalaryScheduleFragment = fragmentRoutes12;
        paySalaryReviewFragment = fragmentRoutes13;
        paySalaryStatusFragment = fragmentRoutes14;
        paySalaryHistoryFragment = fragmentRoutes15;
        paySalaryOtpFragment = fragmentRoutes16;
        paySalaryRemarksFragment = fragmentRoutes17;
        karwaCardEnterOtpFragment = fragmentRoutes18;
        dpsEnterOtpFragment = fragmentRoutes19;
        internationalEnterAmountFragment = fragmentRoutes20;
        valteTecApprovalVerifyFontQidFragment = fragmentRoutes21;
        valteTecApprovalVerifyBackQidFragment = fragmentRoutes22;
        valteTecApprovalTakeFrontPicFragment = fragmentRoutes23;
        valteTecApprovalViewFrontPicFragment = fragmentRoutes24;
        valteTecApprovalTakeBackPicFragment = fragmentRoutes25;
        valteTecApprovalViewBackPicFragment = fragmentRoutes26;
        valtetecDetailReviewFragment = fragmentRoutes27;
        valteTecReviewFragment = fragmentRoutes28;
        valteTecOtpFragment = fragmentRoutes29;
        valteTecSubmitFragment = activityRoutes3;
        valteTecStatusViewFragment = activityRoutes4;
        valtetecChangeOwnershipFragment = activityRoutes5;
        helpAndSupportFragment = activityRoutes6;
        helpAndSupportDetailFragment = activityRoutes7;
        inviteFriendsFragment = activityRoutes8;
        inviteFriendsMobileNumberFragment = activityRoutes9;
        inviteFriendsQidFragment = activityRoutes10;
        oldMPinFragment = factoryProvider2;
        newMPinFragment = activityRoutes11;
        confirmNewMPinFragment = activityRoutes12;
        recurringPaymentsFragment = activityRoutes13;
        recurringPaymentDetailsFragment = activityRoutes14;
        onBoardingFragment = activityRoutes15;
        walletFragment = activityRoutes16;
        walletStatementMonthsFragment = activityRoutes17;
        walletStatementViewFragment = activityRoutes18;
        walletWithdrawalOtpFragment = activityRoutes19;
        walletCardReplacementFragment = activityRoutes20;
        walletCardReplacementReviewFragment = activityRoutes21;
        cashInReviewFragment = activityRoutes22;
        cashOutOtpFragment = activityRoutes23;
        irAddBenfOtpFragment = activityRoutes24;
        ehAddBenfOtpFragment = activityRoutes25;
        forgotMpinPassportFragment = activityRoutes26;
        forgotMpinEnterAmountFragment = activityRoutes27;
        forgotMpinSelectTransactionFragment = activityRoutes28;
        promotionsFragment = factoryProvider1;
        internalAmlBeneficiaryAdditionalInfoFragment = activityRoutes29;
        enrollOtpFragment = componentHolder0;
        topUpRevampReviewFragment = componentHolder2;
        topUpRevampConfirmFragment = componentHolder3;
        topUpRevampOtpFragment = componentHolder4;
        schedulePayMsisdnFragment = componentHolder5;
        schedulePayAmountFragment = componentHolder6;
        schedulePayCalenderFragment = componentHolder7;
        schedulePayReviewFragment = componentHolder8;
        schedulePayOtpFragment = componentHolder9;
        schedulePayConfirmFragment = componentHolder10;
        giftVouchersHomeFragment = componentHolder11;
        giftVouchersBuyAgainFragment = componentHolder13;
        giftVouchersSelectProductFragment = componentHolder14;
        giftVouchersWhomToGiftFragment = componentHolder15;
        giftVouchersReviewFragment = componentHolder16;
        giftVouchersOtpFragment = componentHolder17;
        giftVouchersConfirmationFragment = componentHolder18;
        giftVouchersSelectCountryFragment = componentHolder19;
        giftVouchersTabFragment = componentHolder20;
        transferMethodFragment = componentHolder21;
        fxRateFragment = componentHolder22;
        internationalTopUpHomeFragment = componentHolder24;
        internationalTopUpSelectCountryFragment = componentHolder25;
        internationalTopUpOtpFragment = componentHolder26;
        internationalTopUpEnterMobileNumberFragment = componentHolder27;
        internationalTopUpReviewFragment = componentHolder28;
        internationalTopUpConfirmationFragment = componentHolder29;
        starzPlayVoucherDetailsFragment = bindingProviders0;
        starzPlayVoucherReviewFragment = bindingProviders1;
        starzPlayVoucherOtpFragment = bindingProviders2;
        starzPlayVoucherStatusFragment = bindingProviders3;
        upHomeFragment = bindingProviders5;
        upBuyOffersFragment = bindingProviders6;
        upBuyOfferDetailFragment = bindingProviders7;
        upMobileNumberFragment = bindingProviders8;
        upReviewPaymentFragment = bindingProviders9;
        upOtpFragment = bindingProviders10;
        upBuyOfferConfirmationFragment = bindingProviders11;
        upPurchasedOffersFragment = bindingProviders12;
        upPurchasedOfferDetailFragment = bindingProviders13;
        upPurchasedOfferPinFragment = bindingProviders14;
        upPurchasedOfferConfirmationFragment = bindingProviders16;
        upArchivedOfferFragment = bindingProviders17;
        webViewFragment = bindingProviders18;
        karwaQrPaymentFragment = bindingProviders19;
        karwaQrReviewFragment = bindingProviders20;
        karwaQrOtpFragment = bindingProviders21;
        karwaQrConfirmationFragment = bindingProviders22;
        internationalPaymentDetailsFragment = bindingProviders23;
        internationalPaymentVarAmountFragment = bindingProviders24;
        internationalPaymentEnterPrnFragment = bindingProviders25;
        ekycSelectIdFragment = bindingProviders27;
        ekycIdNumberFragment = bindingProviders28;
        ekycVideoVerificationFragment = bindingProviders29;
        sessionProvider = factoryProvider20;
        loginActivity = cashProviders24;
        mainActivity = transferProviders5;
        enterOtpActivity = transferProviders16;
        setMpinActivity = transferProviders27;
        verificationCodeActivity = miscProviders8;
        enterMpinActivity = miscProviders19;
        setTouchIdLoginActivity = serviceProvider0;
        enterQidActivity = serviceProvider11;
        registrationDoneActivity = paymentProviders10;
        searchRecipientActivity = paymentProviders21;
        fxRateActivity = factoryProvider8;
        localTransferActivity = factoryProvider19;
        webviewActivity = cashProviders7;
        paymentsActivity = cashProviders18;
        karwaCardPaymentActivity = cashProviders22;
        shahryBillActivity = cashProviders23;
        cashInActivity = cashProviders25;
        cashOutActivity = cashProviders26;
        cashOutIntermediaryActivity = cashProviders27;
        dpsPaymentActivity = cashProviders28;
        internationalPaymentActivity = cashProviders29;
        valteTecListActivity = transferProviders0;
        valteTecCreateActivity = transferProviders1;
        valteTecApprovalActivity = transferProviders2;
        valtetecChangeOwnershipActivity = transferProviders3;
        paySalaryActivity = transferProviders4;
        viewProfileActivity = transferProviders6;
        settingsActivity = transferProviders7;
        termsActivity = transferProviders8;
        helpAndSupportActivity = transferProviders9;
        inviteFriendsActivity = transferProviders10;
        changeMPinActivity = transferProviders11;
        savedPaymentsActivity = transferProviders12;
        recurringPaymentsActivity = transferProviders13;
        transactionLimitsActivity = transferProviders14;
        walletActivity = transferProviders15;
        routingNumberSearchActivity = transferProviders17;
        onBoardingActivity = transferProviders18;
        changeLanguageActivity = transferProviders19;
        qrCodeViewActivity = transferProviders20;
        forgotMpinNewActivity = transferProviders21;
        promotionsActivity = transferProviders22;
        documentsUploadActivity = transferProviders23;
        ssmLocationsActivity = transferProviders24;
        otherMerchantsActivity = transferProviders25;
        amlIrActivity = transferProviders26;
        amlIrSearchActivity = transferProviders28;
        virtualCardActivity = transferProviders29;
        inAppUpdateActivity = miscProviders0;
        appRatingActivity = miscProviders1;
        searchLoginCountryActivity = miscProviders2;
        enrollBiometricActivity = miscProviders3;
        schedulePayActivity = miscProviders4;
        topUpRevampHomeActivity = miscProviders5;
        topUpRevampCommonActivity = miscProviders6;
        giftVouchersActivity = miscProviders7;
        internationalTopUpActivity = miscProviders9;
        voucherSubscriptionActivity = miscProviders10;
        deepLinkNavigateActivity = miscProviders11;
        urbanPointActivity = miscProviders12;
        karwaScanAndPayActivity = miscProviders13;
        addBeneficiaryUpiIdActivity = miscProviders14;
        ekycActivity = miscProviders15;
        intlPaymentsActivity = miscProviders16;
        selectBankFragment = miscProviders17;
        whoIsRecipientFragment = miscProviders18;
        reviewTransferFragment = miscProviders20;
        transferSubmittedFragment = miscProviders21;
        walletWhoIsRecipientFragment = miscProviders22;
        enterAmountFragment = miscProviders23;
        enterOtpFragment = miscProviders24;
        homeFragment = miscProviders25;
        qrScannerFragment = miscProviders26;
        recipientGroupFragment = miscProviders27;
        profileFragment = miscProviders28;
        selectRecipientFragment = miscProviders29;
        selectRecipientCountryFragment = serviceProvider1;
        irWhoIsRecipientFragment = serviceProvider2;
        additionalInformationFragment = serviceProvider3;
        irReviewTransfertFragment = serviceProvider4;
        otherExchangeRecipientInformationFragment = serviceProvider5;
        otherExchangeReviewTransfertFragment = serviceProvider6;
        irEnterAmountFragment = serviceProvider7;
        karwaCardNumberFragment = serviceProvider8;
        shahryBillPayFragment = serviceProvider9;
        shahryBillEnterAmountFragment = serviceProvider10;
        shahryBillReviewFragment = paymentProviders0;
        shahryBillStatusFragment = paymentProviders1;
        cashInFragment = paymentProviders2;
        cashOutEnterAmountFragment = paymentProviders3;
        voucherStatusFragment = paymentProviders4;
        voucherReviewFragment = paymentProviders5;
        karwaCardEnterAmountFragment = paymentProviders6;
        dpsAdmissionNumberFragment = paymentProviders7;
        dpsReviewFragment = paymentProviders8;
        karwaReviewFragment = paymentProviders9;
        dpsPaymentStatusFragment = paymentProviders11;
        karwaPaymentStatusFragment = paymentProviders12;
        internationalPaymentListFragment = paymentProviders13;
        internationalProviderListFragment = paymentProviders14;
        internationalPaymentAmountListFragment = paymentProviders15;
        internationalAccountIdFragment = paymentProviders16;
        internationalReviewFragment = paymentProviders17;
        internationalPaymentStatusFragment = paymentProviders18;
        internationalEnterOtpFragment = paymentProviders19;
        shahryBillPayEnterOtpFragment = paymentProviders20;
        valteTecListFragment = paymentProviders22;
        valteTecChildListFragment = paymentProviders23;
        valteTecRelationshipListFragment = paymentProviders24;
        valteTecParentQidFragment = paymentProviders25;
        valteTecChildQidFragment = paymentProviders26;
        valteTecTakeFrontPicFragment = paymentProviders27;
        valteTecTakeBackPicFragment = paymentProviders28;
        valteTecViewFrontPicFragment = paymentProviders29;
        wireDependencies();
        registerViewModels();
    }

    public static app.preferences.EncryptedPrefs providePreferences(ApplicationInjector injector) {
        Context context = (Context) injector.contextProvider.get();
        return new app.preferences.EncryptedPrefs(context, "ooredoo_native_pref");
    }

    @Override
    public final void inject(Object instance) {
        ((OoredooApplication) instance).androidInjector = routes();
    }

    // ---- routes (ApplicationInjector.3) ----
// Holds the injector factory providers and builds the dispatching injector that maps
// each activity and fragment class to its provider.
    public final SplashScreenFactoryProvider sessionProvider;
    public final LoginFactoryProvider loginActivity;
    /**
     * Value for MainActivity. The MainFactoryProvider type is shared with enterOtpActivity,
     * setMpinActivity and the block of activity fields from valteTecListActivity through
     * virtualCardActivity.
     */
    public final MainFactoryProvider mainActivity;
    public final MainFactoryProvider enterOtpActivity;
    public final MainFactoryProvider setMpinActivity;
    public final VerificationCodeFactoryProvider verificationCodeActivity;
    public final VerificationCodeFactoryProvider enterMpinActivity;
    public final SetTouchIdLoginFactoryProvider setTouchIdLoginActivity;
    public final SetTouchIdLoginFactoryProvider enterQidActivity;
    /**
     * Value for RegistrationDoneActivity. The RegistrationDoneFactoryProvider type also serves
     * searchRecipientActivity and the fragment fields from shahryBillReviewFragment through
     * valteTecViewFrontPicFragment.
     */
    public final RegistrationDoneFactoryProvider registrationDoneActivity;
    public final RegistrationDoneFactoryProvider searchRecipientActivity;
    /**
     * The SearchRecipientCountryFactoryProvider type covers these three activity fields and the
     * fragment fields from valteTecViewBackPicFragment through
     * valteTecApprovalViewFrontPicFragment.
     */
    public final SearchRecipientCountryFactoryProvider searchRecipientCountryActivity;
    public final SearchRecipientCountryFactoryProvider enterOtpSendMoneyActivity;
    public final SearchRecipientCountryFactoryProvider transferSubmittedActivity;
    /**
     * The KeyAgentLocationFactoryProvider type covers these three search-style activity fields
     * and, further down, valteTecSubmitFragment.
     */
    public final KeyAgentLocationFactoryProvider keyAgentLocationActivity;
    public final KeyAgentLocationFactoryProvider otherExchangeSearchBankBranchActivity;
    public final KeyAgentLocationFactoryProvider otherExchangeSearchNationalityActivity;
    public final SplashScreenFactoryProvider fxRateActivity;
    public final SplashScreenFactoryProvider localTransferActivity;
    public final OoredooWalletFactoryProvider ooredooWalletActivity;
    public final OoredooWalletFactoryProvider contactsSelectActivity;
    public final OoredooWalletFactoryProvider recipientManagementActivity;
    public final SendMoneyFactoryProvider sendMoneyActivity;
    public final SendMoneyFactoryProvider searchActivity;
    public final SendMoneyFactoryProvider ifscSearchActivity;
    public final LoginFactoryProvider webviewActivity;
    public final LoginFactoryProvider paymentsActivity;
    public final LoginFactoryProvider karwaCardPaymentActivity;
    public final LoginFactoryProvider shahryBillActivity;
    public final LoginFactoryProvider cashInActivity;
    public final LoginFactoryProvider cashOutActivity;
    public final LoginFactoryProvider cashOutIntermediaryActivity;
    public final LoginFactoryProvider dpsPaymentActivity;
    public final LoginFactoryProvider internationalPaymentActivity;
    public final MainFactoryProvider valteTecListActivity;
    public final MainFactoryProvider valteTecCreateActivity;
    public final MainFactoryProvider valteTecApprovalActivity;
    public final MainFactoryProvider valtetecChangeOwnershipActivity;
    public final MainFactoryProvider paySalaryActivity;
    public final MainFactoryProvider viewProfileActivity;
    public final MainFactoryProvider settingsActivity;
    public final MainFactoryProvider termsActivity;
    public final MainFactoryProvider helpAndSupportActivity;
    public final MainFactoryProvider inviteFriendsActivity;
    public final MainFactoryProvider changeMPinActivity;
    public final MainFactoryProvider savedPaymentsActivity;
    public final MainFactoryProvider recurringPaymentsActivity;
    public final MainFactoryProvider transactionLimitsActivity;
    public final MainFactoryProvider walletActivity;
    public final MainFactoryProvider routingNumberSearchActivity;
    public final MainFactoryProvider onBoardingActivity;
    public final MainFactoryProvider changeLanguageActivity;
    public final MainFactoryProvider qrCodeViewActivity;
    public final MainFactoryProvider forgotMpinNewActivity;
    public final MainFactoryProvider promotionsActivity;
    public final MainFactoryProvider documentsUploadActivity;
    public final MainFactoryProvider ssmLocationsActivity;
    public final MainFactoryProvider otherMerchantsActivity;
    public final MainFactoryProvider amlIrActivity;
    public final MainFactoryProvider amlIrSearchActivity;
    public final MainFactoryProvider virtualCardActivity;
    public final VerificationCodeFactoryProvider inAppUpdateActivity;
    public final VerificationCodeFactoryProvider appRatingActivity;
    public final VerificationCodeFactoryProvider searchLoginCountryActivity;
    public final VerificationCodeFactoryProvider enrollBiometricActivity;
    public final VerificationCodeFactoryProvider schedulePayActivity;
    public final VerificationCodeFactoryProvider topUpRevampHomeActivity;
    public final VerificationCodeFactoryProvider topUpRevampCommonActivity;
    public final VerificationCodeFactoryProvider giftVouchersActivity;
    public final VerificationCodeFactoryProvider internationalTopUpActivity;
    public final VerificationCodeFactoryProvider voucherSubscriptionActivity;
    public final VerificationCodeFactoryProvider deepLinkNavigateActivity;
    public final VerificationCodeFactoryProvider urbanPointActivity;
    public final VerificationCodeFactoryProvider karwaScanAndPayActivity;
    public final VerificationCodeFactoryProvider addBeneficiaryUpiIdActivity;
    public final VerificationCodeFactoryProvider ekycActivity;
    public final VerificationCodeFactoryProvider intlPaymentsActivity;
    public final VerificationCodeFactoryProvider selectBankFragment;
    public final VerificationCodeFactoryProvider whoIsRecipientFragment;
    public final VerificationCodeFactoryProvider reviewTransferFragment;
    public final VerificationCodeFactoryProvider transferSubmittedFragment;
    public final VerificationCodeFactoryProvider walletWhoIsRecipientFragment;
    public final VerificationCodeFactoryProvider enterAmountFragment;
    public final VerificationCodeFactoryProvider enterOtpFragment;
    public final VerificationCodeFactoryProvider homeFragment;
    public final VerificationCodeFactoryProvider qrScannerFragment;
    public final VerificationCodeFactoryProvider recipientGroupFragment;
    public final VerificationCodeFactoryProvider profileFragment;
    public final VerificationCodeFactoryProvider selectRecipientFragment;
    public final SetTouchIdLoginFactoryProvider selectRecipientCountryFragment;
    public final SetTouchIdLoginFactoryProvider irWhoIsRecipientFragment;
    public final SetTouchIdLoginFactoryProvider additionalInformationFragment;
    public final SetTouchIdLoginFactoryProvider irReviewTransfertFragment;
    public final SetTouchIdLoginFactoryProvider otherExchangeRecipientInformationFragment;
    public final SetTouchIdLoginFactoryProvider otherExchangeReviewTransfertFragment;
    public final SetTouchIdLoginFactoryProvider irEnterAmountFragment;
    public final SetTouchIdLoginFactoryProvider karwaCardNumberFragment;
    public final SetTouchIdLoginFactoryProvider shahryBillPayFragment;
    public final SetTouchIdLoginFactoryProvider shahryBillEnterAmountFragment;
    public final RegistrationDoneFactoryProvider shahryBillReviewFragment;
    public final RegistrationDoneFactoryProvider shahryBillStatusFragment;
    public final RegistrationDoneFactoryProvider cashInFragment;
    public final RegistrationDoneFactoryProvider cashOutEnterAmountFragment;
    public final RegistrationDoneFactoryProvider voucherStatusFragment;
    public final RegistrationDoneFactoryProvider voucherReviewFragment;
    public final RegistrationDoneFactoryProvider karwaCardEnterAmountFragment;
    public final RegistrationDoneFactoryProvider dpsAdmissionNumberFragment;
    public final RegistrationDoneFactoryProvider dpsReviewFragment;
    public final RegistrationDoneFactoryProvider karwaReviewFragment;
    public final RegistrationDoneFactoryProvider dpsPaymentStatusFragment;
    public final RegistrationDoneFactoryProvider karwaPaymentStatusFragment;
    public final RegistrationDoneFactoryProvider internationalPaymentListFragment;
    public final RegistrationDoneFactoryProvider internationalProviderListFragment;
    public final RegistrationDoneFactoryProvider internationalPaymentAmountListFragment;
    public final RegistrationDoneFactoryProvider internationalAccountIdFragment;
    public final RegistrationDoneFactoryProvider internationalReviewFragment;
    public final RegistrationDoneFactoryProvider internationalPaymentStatusFragment;
    public final RegistrationDoneFactoryProvider internationalEnterOtpFragment;
    public final RegistrationDoneFactoryProvider shahryBillPayEnterOtpFragment;
    public final RegistrationDoneFactoryProvider valteTecListFragment;
    public final RegistrationDoneFactoryProvider valteTecChildListFragment;
    public final RegistrationDoneFactoryProvider valteTecRelationshipListFragment;
    public final RegistrationDoneFactoryProvider valteTecParentQidFragment;
    public final RegistrationDoneFactoryProvider valteTecChildQidFragment;
    public final RegistrationDoneFactoryProvider valteTecTakeFrontPicFragment;
    public final RegistrationDoneFactoryProvider valteTecTakeBackPicFragment;
    public final RegistrationDoneFactoryProvider valteTecViewFrontPicFragment;
    public final SearchRecipientCountryFactoryProvider valteTecViewBackPicFragment;
    public final SearchRecipientCountryFactoryProvider valteTecLimitFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalListFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalDetailsFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalVerifyQidFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryMsisdnFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryQidFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryAmountFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryScheduleFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryReviewFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryStatusFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryHistoryFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryOtpFragment;
    public final SearchRecipientCountryFactoryProvider paySalaryRemarksFragment;
    public final SearchRecipientCountryFactoryProvider karwaCardEnterOtpFragment;
    public final SearchRecipientCountryFactoryProvider dpsEnterOtpFragment;
    public final SearchRecipientCountryFactoryProvider internationalEnterAmountFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalVerifyFontQidFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalVerifyBackQidFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalTakeFrontPicFragment;
    public final SearchRecipientCountryFactoryProvider valteTecApprovalViewFrontPicFragment;
    /**
     * Same type as keyAgentLocationActivity. It is the value for ValteTecSubmitFragment.
     */
    public final KeyAgentLocationFactoryProvider valteTecSubmitFragment;

    /**
     * Builds the lookup table that maps each activity or fragment class to the provider that
     * injects it, and wraps it in a new DispatchingAndroidInjector. Nothing is cached: every call allocates a
     * fresh map and fresh wrappers. A Class key matches only that exact Class object. A screen
     * class that is absent here, including a subclass of a listed one, has no entry.
     */
    public final dagger.android.DispatchingAndroidInjector routes() {
        Map routes = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(282);
        routes.put(SplashScreenActivity.class, factoryProvider20);
        routes.put(LoginActivity.class, cashProviders24);
        routes.put(MainActivity.class, transferProviders5);
        routes.put(EnterOtpActivity.class, transferProviders16);
        routes.put(SetMpinActivity.class, transferProviders27);
        routes.put(VerificationCodeActivity.class, miscProviders8);
        routes.put(EnterMpinActivity.class, miscProviders19);
        routes.put(SetTouchIdLoginActivity.class, serviceProvider0);
        routes.put(EnterQidActivity.class, serviceProvider11);
        routes.put(RegistrationDoneActivity.class, paymentProviders10);
        routes.put(SearchRecipientActivity.class, paymentProviders21);
        routes.put(SearchRecipientCountryActivity.class, searchRecipientCountryActivity);
        routes.put(EnterOtpSendMoneyActivity.class, enterOtpSendMoneyActivity);
        routes.put(TransferSubmittedActivity.class, transferSubmittedActivity);
        routes.put(KeyAgentLocationActivity.class, keyAgentLocationActivity);
        routes.put(OtherExchangeSearchBankBranchActivity.class, otherExchangeSearchBankBranchActivity);
        routes.put(OtherExchangeSearchNationalityActivity.class, otherExchangeSearchNationalityActivity);
        routes.put(FxRateActivity.class, factoryProvider8);
        routes.put(LocalTransferActivity.class, factoryProvider19);
        routes.put(OoredooWalletActivity.class, ooredooWalletActivity);
        routes.put(ContactsSelectActivity.class, contactsSelectActivity);
        routes.put(RecipientManagementActivity.class, recipientManagementActivity);
        routes.put(SendMoneyActivity.class, sendMoneyActivity);
        routes.put(SearchActivity.class, searchActivity);
        routes.put(IFSCSearchActivity.class, ifscSearchActivity);
        routes.put(WebviewActivity.class, cashProviders7);
        routes.put(PaymentsActivity.class, cashProviders18);
        routes.put(KarwaCardPaymentActivity.class, cashProviders22);
        routes.put(ShahryBillActivity.class, cashProviders23);
        routes.put(CashInActivity.class, cashProviders25);
        routes.put(CashOutActivity.class, cashProviders26);
        routes.put(CashOutIntermediaryActivity.class, cashProviders27);
        routes.put(DPSPaymentActivity.class, cashProviders28);
        routes.put(InternationalPaymentActivity.class, cashProviders29);
        routes.put(ValteTecListActivity.class, transferProviders0);
        routes.put(ValteTecCreateActivity.class, transferProviders1);
        routes.put(ValteTecApprovalActivity.class, transferProviders2);
        routes.put(ValtetecChangeOwnershipActivity.class, transferProviders3);
        routes.put(PaySalaryActivity.class, transferProviders4);
        routes.put(ViewProfileActivity.class, transferProviders6);
        routes.put(SettingsActivity.class, transferProviders7);
        routes.put(TermsActivity.class, transferProviders8);
        routes.put(HelpAndSupportActivity.class, transferProviders9);
        routes.put(InviteFriendsActivity.class, transferProviders10);
        routes.put(ChangeMPinActivity.class, transferProviders11);
        routes.put(SavedPaymentsActivity.class, transferProviders12);
        routes.put(RecurringPaymentsActivity.class, transferProviders13);
        routes.put(TransactionLimitsActivity.class, transferProviders14);
        routes.put(WalletActivity.class, transferProviders15);
        routes.put(RoutingNumberSearchActivity.class, transferProviders17);
        routes.put(OnBoardingActivity.class, transferProviders18);
        routes.put(ChangeLanguageActivity.class, transferProviders19);
        routes.put(QrCodeViewActivity.class, transferProviders20);
        routes.put(ForgotMpinNewActivity.class, transferProviders21);
        routes.put(PromotionsActivity.class, transferProviders22);
        routes.put(DocumentsUploadActivity.class, transferProviders23);
        routes.put(SsmLocationsActivity.class, transferProviders24);
        routes.put(OtherMerchantsActivity.class, transferProviders25);
        routes.put(AmlIrActivity.class, transferProviders26);
        routes.put(AmlIrSearchActivity.class, transferProviders28);
        routes.put(VirtualCardActivity.class, transferProviders29);
        routes.put(InAppUpdateActivity.class, miscProviders0);
        routes.put(AppRatingActivity.class, miscProviders1);
        routes.put(SearchLoginCountryActivity.class, miscProviders2);
        routes.put(EnrollBiometricActivity.class, miscProviders3);
        routes.put(SchedulePayActivity.class, miscProviders4);
        routes.put(TopUpRevampHomeActivity.class, miscProviders5);
        routes.put(TopUpRevampCommonActivity.class, miscProviders6);
        routes.put(GiftVouchersActivity.class, miscProviders7);
        routes.put(GiftVouchersSearchActivity.class, miscProviders30);
        routes.put(InternationalTopUpActivity.class, miscProviders9);
        routes.put(VoucherSubscriptionActivity.class, miscProviders10);
        routes.put(DeepLinkNavigateActivity.class, miscProviders11);
        routes.put(UrbanPointActivity.class, miscProviders12);
        routes.put(KarwaScanAndPayActivity.class, miscProviders13);
        routes.put(AddBeneficiaryUPIiDActivity.class, miscProviders14);
        routes.put(EKYCActivity.class, miscProviders15);
        routes.put(IntlPaymentsActivity.class, miscProviders16);
        routes.put(SelectBankFragment.class, miscProviders17);
        routes.put(WhoIsRecipientFragment.class, miscProviders18);
        routes.put(ReviewTransferFragment.class, miscProviders20);
        routes.put(TransferSubmittedFragment.class, miscProviders21);
        routes.put(WalletWhoIsRecipientFragment.class, miscProviders22);
        routes.put(EnterAmountFragment.class, miscProviders23);
        routes.put(EnterOtpFragment.class, miscProviders24);
        routes.put(HomeFragment.class, miscProviders25);
        routes.put(QrScannerFragment.class, miscProviders26);
        routes.put(RecipientGroupFragment.class, miscProviders27);
        routes.put(ProfileFragment.class, miscProviders28);
        routes.put(SelectRecipientFragment.class, miscProviders29);
        routes.put(SelectRecipientCountryFragment.class, serviceProvider1);
        routes.put(IRWhoIsRecipientFragmentNew.class, serviceProvider2);
        routes.put(AdditionalInformationFragment.class, serviceProvider3);
        routes.put(IrReviewTransfertFragment.class, serviceProvider4);
        routes.put(OtherExchangeHouseRecipientInformationFragment.class, serviceProvider5);
        routes.put(OtherExchangeHouseReviewTransfertFragment.class, serviceProvider6);
        routes.put(IrEnterAmountFragment.class, serviceProvider7);
        routes.put(KarwaCardNumberFragment.class, serviceProvider8);
        routes.put(ShahryBillPayFragment.class, serviceProvider9);
        routes.put(ShahryBillEnterAmountFragment.class, serviceProvider10);
        routes.put(ShahryBillReviewFragment.class, paymentProviders0);
        routes.put(ShahryBillStatusFragment.class, paymentProviders1);
        routes.put(CashInFragment.class, paymentProviders2);
        routes.put(CashOutEnterAmountFragment.class, paymentProviders3);
        routes.put(VoucherStatusFragment.class, paymentProviders4);
        routes.put(VoucherReviewFragment.class, paymentProviders5);
        routes.put(KarwaCardEnterAmountFragment.class, paymentProviders6);
        routes.put(DPSAdmissionNumberFragment.class, paymentProviders7);
        routes.put(DPSReviewFragment.class, paymentProviders8);
        routes.put(KarwaReviewFragment.class, paymentProviders9);
        routes.put(DPSPaymentStatusFragment.class, paymentProviders11);
        routes.put(KarwaPaymentStatusFragment.class, paymentProviders12);
        routes.put(InternationalPaymentListFragment.class, paymentProviders13);
        routes.put(InternationalProviderListFragment.class, paymentProviders14);
        routes.put(InternationalPaymentAmountListFragment.class, paymentProviders15);
        routes.put(InternationalAccountIdFragment.class, paymentProviders16);
        routes.put(InternationalReviewFragment.class, paymentProviders17);
        routes.put(InternationalPaymentStatusFragment.class, paymentProviders18);
        routes.put(InternationalEnterOtpFragment.class, paymentProviders19);
        routes.put(ShahryBillPayEnterOtpFragment.class, paymentProviders20);
        routes.put(ValteTecListFragment.class, paymentProviders22);
        routes.put(ValteTecChildListFragment.class, paymentProviders23);
        routes.put(ValteTecRelationshipListFragment.class, paymentProviders24);
        routes.put(ValteTecParentQIDFragment.class, paymentProviders25);
        routes.put(ValteTecChildQIDFragment.class, paymentProviders26);
        routes.put(ValteTecTakeFrontPicFragment.class, paymentProviders27);
        routes.put(ValteTecTakeBackPicFragment.class, paymentProviders28);
        routes.put(ValteTecViewFrontPicFragment.class, paymentProviders29);
        routes.put(ValteTecViewBackPicFragment.class, valteTecViewBackPicFragment);
        routes.put(ValteTecLimitFragment.class, valteTecLimitFragment);
        routes.put(ValteTecApprovalListFragment.class, valteTecApprovalListFragment);
        routes.put(ValteTecApprovalDetailsFragment.class, valteTecApprovalDetailsFragment);
        routes.put(ValteTecApprovalVerifyQidFragment.class, valteTecApprovalVerifyQidFragment);
        routes.put(PaySalaryFragment.class, paySalaryFragment);
        routes.put(PaySalaryMsisdnFragment.class, paySalaryMsisdnFragment);
        routes.put(PaySalaryQidFragment.class, paySalaryQidFragment);
        routes.put(PaySalaryAmountFragment.class, paySalaryAmountFragment);
        routes.put(PaySalaryScheduleFragment.class, paySalaryScheduleFragment);
        routes.put(PaySalaryReviewFragment.class, paySalaryReviewFragment);
        routes.put(PaySalaryStatusFragment.class, paySalaryStatusFragment);
        routes.put(PaySalaryHistoryFragment.class, paySalaryHistoryFragment);
        routes.put(PaySalaryOtpFragment.class, paySalaryOtpFragment);
        routes.put(PaySalaryRemarksFragment.class, paySalaryRemarksFragment);
        routes.put(KarwaCardEnterOtpFragment.class, karwaCardEnterOtpFragment);
        routes.put(DPSEnterOtpFragment.class, dpsEnterOtpFragment);
        routes.put(InternationalEnterAmountFragment.class, internationalEnterAmountFragment);
        routes.put(ValteTecApprovalVerifyFontQidFragment.class, valteTecApprovalVerifyFontQidFragment);
        routes.put(ValteTecApprovalVerifyBackQidFragment.class, valteTecApprovalVerifyBackQidFragment);
        routes.put(ValteTecApprovalTakeFrontPicFragment.class, valteTecApprovalTakeFrontPicFragment);
        routes.put(ValteTecApprovalViewFrontPicFragment.class, valteTecApprovalViewFrontPicFragment);
        routes.put(ValteTecApprovalTakeBackPicFragment.class, valteTecApprovalTakeBackPicFragment);
        routes.put(ValteTecApprovalViewBackPicFragment.class, valteTecApprovalViewBackPicFragment);
        routes.put(ValtetecDetailReviewFragment.class, valtetecDetailReviewFragment);
        routes.put(ValteTecReviewFragment.class, valteTecReviewFragment);
        routes.put(ValteTecOTPFragment.class, valteTecOtpFragment);
        // ValteTecSubmitFragment is the one fragment keyed to a KeyAgentLocationFactoryProvider
        // field.
        routes.put(ValteTecSubmitFragment.class, valteTecSubmitFragment);
        routes.put(ValteTecStatusViewFragment.class, valteTecStatusViewFragment);
        routes.put(ValtetecChangeOwnershipFragment.class, valtetecChangeOwnershipFragment);
        routes.put(HelpAndSupportFragment.class, helpAndSupportFragment);
        routes.put(HelpAndSupportDetailFragment.class, helpAndSupportDetailFragment);
        routes.put(InviteFriendsFragment.class, inviteFriendsFragment);
        routes.put(InviteFriendsMobileNumberFragment.class, inviteFriendsMobileNumberFragment);
        routes.put(InviteFriendsQidFragment.class, inviteFriendsQidFragment);
        routes.put(OldMPinFragment.class, oldMPinFragment);
        routes.put(NewMPinFragment.class, newMPinFragment);
        routes.put(ConfirmNewMPinFragment.class, confirmNewMPinFragment);
        routes.put(RecurringPaymentsFragment.class, recurringPaymentsFragment);
        routes.put(RecurringPaymentDetailsFragment.class, recurringPaymentDetailsFragment);
        routes.put(OnBoardingFragment.class, onBoardingFragment);
        routes.put(WalletFragment.class, walletFragment);
        routes.put(WalletStatementMonthsFragment.class, walletStatementMonthsFragment);
        routes.put(WalletStatementViewFragment.class, walletStatementViewFragment);
        routes.put(WalletWithdrawalOtpFragment.class, walletWithdrawalOtpFragment);
        routes.put(WalletCardReplacementFragment.class, walletCardReplacementFragment);
        routes.put(WalletCardReplacementReviewFragment.class, walletCardReplacementReviewFragment);
        routes.put(CashInReviewFragment.class, cashInReviewFragment);
        routes.put(CashOutOTPFragment.class, cashOutOtpFragment);
        routes.put(IRAddBenfOTPFragment.class, irAddBenfOtpFragment);
        routes.put(EHAddBenfOTPFragment.class, ehAddBenfOtpFragment);
        routes.put(ForgotMpinPassportFragment.class, forgotMpinPassportFragment);
        routes.put(ForgotMpinEnterAmountFragment.class, forgotMpinEnterAmountFragment);
        routes.put(ForgotMpinSelectTransactionFragment.class, forgotMpinSelectTransactionFragment);
        routes.put(ForgotMpinDoneFragment.class, factoryProvider0);
        routes.put(PromotionsFragment.class, promotionsFragment);
        routes.put(InternalAmlBeneficiaryAdditionalInfoFragment.class, internalAmlBeneficiaryAdditionalInfoFragment);
        routes.put(NotificationsGroupFragment.class, factoryProvider3);
        routes.put(DocumentUploadFragment.class, factoryProvider4);
        routes.put(AmlIrBankSenderFragment.class, factoryProvider5);
        routes.put(AmlIrBankRecipientFragment.class, factoryProvider6);
        routes.put(AmlIrCashSenderFragment.class, factoryProvider7);
        routes.put(AmlIrCashRecipientFragment.class, factoryProvider9);
        routes.put(AmlIrDocsUploadFragment.class, factoryProvider10);
        routes.put(VirtualCardNameFragment.class, factoryProvider11);
        routes.put(VirtualCardAmountFragment.class, factoryProvider12);
        routes.put(VirtualCardReviewFragment.class, factoryProvider13);
        routes.put(VirtualCardWalletFragment.class, factoryProvider14);
        routes.put(VCStatementViewFragment.class, factoryProvider15);
        routes.put(VCStatementMonthsFragment.class, factoryProvider16);
        routes.put(VirtualCardOtpFragment.class, factoryProvider17);
        routes.put(OtherMerchantsPaymentFragment.class, factoryProvider18);
        routes.put(OtherMerchantsReviewFragment.class, factoryProvider21);
        routes.put(OtherMerchantsConfirmFragment.class, factoryProvider22);
        routes.put(OtherMerchantsOTPFragment.class, factoryProvider23);
        routes.put(SelectExchangeHouseFragment.class, factoryProvider24);
        routes.put(AppRatingRemarksFragment.class, factoryProvider25);
        routes.put(InviteFriendsOTPFragment.class, factoryProvider26);
        routes.put(AmlEHSenderFragment.class, factoryProvider27);
        routes.put(AmlEHRecipientFragment.class, factoryProvider28);
        routes.put(TransactionLimitsTabFragment.class, factoryProvider29);
        routes.put(EnrollOTPFragment.class, enrollOtpFragment);
        routes.put(TopUpRevampReviewFragment.class, topUpRevampReviewFragment);
        routes.put(TopUpRevampConfirmFragment.class, topUpRevampConfirmFragment);
        routes.put(TopUpRevampOtpFragment.class, topUpRevampOtpFragment);
        routes.put(SchedulePayMsisdnFragment.class, schedulePayMsisdnFragment);
        routes.put(SchedulePayAmountFragment.class, schedulePayAmountFragment);
        routes.put(SchedulePayCalenderFragment.class, schedulePayCalenderFragment);
        routes.put(SchedulePayReviewFragment.class, schedulePayReviewFragment);
        routes.put(SchedulePayOtpFragment.class, schedulePayOtpFragment);
        routes.put(SchedulePayConfirmFragment.class, schedulePayConfirmFragment);
        routes.put(GiftVouchersHomeFragment.class, giftVouchersHomeFragment);
        routes.put(GiftVouchersBuyAgainFragment.class, giftVouchersBuyAgainFragment);
        routes.put(GiftVouchersSelectProductFragment.class, giftVouchersSelectProductFragment);
        routes.put(GiftVouchersWhomToGiftFragment.class, giftVouchersWhomToGiftFragment);
        routes.put(GiftVouchersReviewFragment.class, giftVouchersReviewFragment);
        routes.put(GiftVouchersOtpFragment.class, giftVouchersOtpFragment);
        routes.put(GiftVouchersConfirmationFragment.class, giftVouchersConfirmationFragment);
        routes.put(GiftVouchersSelectCountryFragment.class, giftVouchersSelectCountryFragment);
        routes.put(GiftVouchersTabFragment.class, giftVouchersTabFragment);
        routes.put(TransferMethodFragment.class, transferMethodFragment);
        routes.put(FxRateFragment.class, fxRateFragment);
        routes.put(InternationalTopUpHomeFragment.class, internationalTopUpHomeFragment);
        routes.put(InternationalTopUpSelectCountryFragment.class, internationalTopUpSelectCountryFragment);
        routes.put(InternationalTopUpOtpFragment.class, internationalTopUpOtpFragment);
        routes.put(InternationalTopUpEnterMobileNumberFragment.class, internationalTopUpEnterMobileNumberFragment);
        routes.put(InternationalTopUpReviewFragment.class, internationalTopUpReviewFragment);
        routes.put(InternationalTopUpConfirmationFragment.class, internationalTopUpConfirmationFragment);
        routes.put(StarzPlayVoucherDetailsFragment.class, starzPlayVoucherDetailsFragment);
        routes.put(StarzPlayVoucherReviewFragment.class, starzPlayVoucherReviewFragment);
        routes.put(StarzPlayVoucherOtpFragment.class, starzPlayVoucherOtpFragment);
        routes.put(StarzPlayVoucherStatusFragment.class, starzPlayVoucherStatusFragment);
        routes.put(UPHomeFragment.class, upHomeFragment);
        routes.put(UPBuyOffersFragment.class, upBuyOffersFragment);
        routes.put(UPBuyOfferDetailFragment.class, upBuyOfferDetailFragment);
        routes.put(UpMobileNumberFragment.class, upMobileNumberFragment);
        routes.put(UPReviewPaymentFragment.class, upReviewPaymentFragment);
        routes.put(UPOtpFragment.class, upOtpFragment);
        routes.put(UPBuyOfferConfirmationFragment.class, upBuyOfferConfirmationFragment);
        routes.put(UPPurchasedOffersFragment.class, upPurchasedOffersFragment);
        routes.put(UPPurchasedOfferDetailFragment.class, upPurchasedOfferDetailFragment);
        routes.put(UPPurchasedOfferPinFragment.class, upPurchasedOfferPinFragment);
        routes.put(UPPurchasedOfferConfirmationFragment.class, upPurchasedOfferConfirmationFragment);
        routes.put(UPArchivedOfferFragment.class, upArchivedOfferFragment);
        routes.put(WebViewFragment.class, webViewFragment);
        routes.put(KarwaQRPaymentFragment.class, karwaQrPaymentFragment);
        routes.put(KarwaQRReviewFragment.class, karwaQrReviewFragment);
        routes.put(KarwaQROtpFragment.class, karwaQrOtpFragment);
        routes.put(KarwaQRConfirmationFragment.class, karwaQrConfirmationFragment);
        routes.put(InternationalPaymentDetailsFragment.class, internationalPaymentDetailsFragment);
        routes.put(InternationalPaymentVarAmountFragment.class, internationalPaymentVarAmountFragment);
        routes.put(InternationalPaymentEnterPRNFragment.class, internationalPaymentEnterPrnFragment);
        routes.put(EKYCSelectIdFragment.class, ekycSelectIdFragment);
        routes.put(EKYCIdNumberFragment.class, ekycIdNumberFragment);
        routes.put(EKYCVideoVerificationFragment.class, ekycVideoVerificationFragment);
        routes.put(EKYCVideoStatusFragment.class, cashProviders0);
        routes.put(EKYCIdReviewFragment.class, cashProviders1);
        routes.put(EKYCEmpReviewFragment.class, cashProviders2);
        routes.put(EKYCConfirmationFragment.class, cashProviders3);
        routes.put(EKYCResetMPinFragment.class, cashProviders4);
        routes.put(InternationalTopUpCalendarFragment.class, cashProviders5);
        routes.put(IntlPaymentsCountryFragment.class, cashProviders6);
        routes.put(IntlPaymentsProviderFragment.class, cashProviders8);
        routes.put(IntlPaymentsCategoryFragment.class, cashProviders9);
        routes.put(IntlPaymentsDetailFragment.class, cashProviders10);
        routes.put(IntlPaymentEnterPRNFragment.class, cashProviders11);
        routes.put(IntlPaymentsProductFragment.class, cashProviders12);
        routes.put(IntlPaymentsPayAgainFragment.class, cashProviders13);
        routes.put(IntlPaymentsVarAmountFragment.class, cashProviders14);
        routes.put(IntlPaymentReviewFragment.class, cashProviders15);
        routes.put(IntlPaymentEnterOtpFragment.class, cashProviders16);
        routes.put(IntlPaymentStatusFragment.class, cashProviders17);
        routes.put(IntlPaymentsCalendarFragment.class, cashProviders19);
        routes.put(IntlPaymentsScheduleDetailFragment.class, cashProviders20);
        routes.put(IntlPaymentsScheduleDurationFragment.class, cashProviders21);
        Map immutableRoutes = routes.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(routes);
        Map immutableNamed = Collections.emptyMap();
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(immutableRoutes, immutableNamed);
    }

    // ---- screen factories (ApplicationInjector.4) ----
    public EntityProvider client20EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory21;
    public EntityProvider client28EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory6;
    public EntityProvider param0EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory8;
    public Provider paramSource5;
    public ScreenFactory sendMoneyScreenFactory4;
    public EntityProvider client19EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory11;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory20;
    public EntityProvider param3EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider1;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider3;
    public EntityProvider param2EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider2;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory2;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory9;
    public DomainObjectProvider domainObjectProvider0;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory21;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory26;
    public ApiClient apiClient26;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider11;
    public EntityProvider client26EntityProvider;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory16;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider13;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider0;
    public EntityProvider client18EntityProvider;
    public UiViewModelFactory uiViewModelFactory0;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory4;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider12;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory23;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider15;
    public ScreenFactory sendMoneyScreenFactory5;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory3;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory18;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory3;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory14;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider4;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory1;
    public EntityProvider client10EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory11;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory16;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory12;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory13;
    public EntityProvider client13EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory10;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider8;
    public ApiClient apiClient27;
    public EntityProvider client27EntityProvider;
    public EntityProvider client3EntityProvider;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory13;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory14;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory15;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory10;
    public ApiClient apiClient25;
    public ApiClient apiClient24;
    public EntityProvider client25EntityProvider;
    public EntityProvider client24EntityProvider;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider9;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory18;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory28;
    public EntityProvider client23EntityProvider;
    public ScreenFactory sendMoneyScreenFactory2;

    // Builds the shared providers first, then every screen factory that depends on them.
    public final void wireDependencies() {
        this.client20EntityProvider = new EntityProvider(new ApiClient(this.provider, 20),
                (Provider) this.paramSource);
        this.client28EntityProvider = new EntityProvider(new ApiClient(this.provider, 28),
                (Provider) this.paramSource, (byte) 0);
        this.param0EntityProvider = new EntityProvider(new ParamSource(this.provider, 0), this.paramSource);
        this.paramSource5 = () -> new rg.NetworkStatusLiveData((android.content.Context) this.auxProvider.get());
        this.sendMoneyScreenFactory4 = new ScreenFactory(this.baseEntityProvider, this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 4);
        this.amlFlowScreenFactory11 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 11);
        this.param3EntityProvider = new EntityProvider(new ParamSource(this.provider, 3), this.paramSource, (byte) 0);
        this.paramSource2 = new ParamSource(this.provider, 2);
        this.param2EntityProvider = new EntityProvider(this.paramSource2, this.paramSource, 28);
        // apiClient21 and apiClient6 must exist before domainObjectProvider1 is built on line 137.
        this.apiClient21 = new ApiClient(this.provider, 21);
        this.apiClient6 = new ApiClient(this.provider, 6);
        this.apiClient22 = new ApiClient(this.provider, 22);
        this.apiClient14 = new ApiClient(this.provider, 14);
        // The payment use case (variant 1, clients 22 and 14), which the dashboard factory,
        // cashInScreenProvider9, 11, 12, 13 and amlFlowScreenFactory16 cast it to.
        this.domainObjectProvider0 = new DomainObjectProvider(this.apiClient22, this.apiClient14, this.paramSource, 1);
        this.dashboardViewModelFactory = new DashboardViewModelFactory(this.sessionContext, this.tailEntityProvider,
                this.client20EntityProvider, this.param3EntityProvider, this.leadEntityProvider,
                this.param2EntityProvider, this.baseEntityProvider, this.client28EntityProvider,
                this.domainObjectProvider0, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory);
        this.apiClient26 = new ApiClient(this.provider, 26);
        this.client26EntityProvider = new EntityProvider((Provider) this.apiClient26,
                (Provider) this.paramSource, 22);
        this.uiViewModelFactory1 = new UiViewModelFactory(this.client26EntityProvider, this.tailEntityProvider,
                this.client28EntityProvider, this.leadEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 1);
        this.apiClient18 = new ApiClient(this.provider, 18);
        this.client18EntityProvider = new EntityProvider((Provider) this.apiClient18,
                (Provider) this.paramSource, 16);
        this.beneficiaryBlockScreenFactory4 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client18EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 4);
        // The QR use case (variant 0, clients 21 and 6), for amlFlowScreenFactory3, the only
        // factory here that receives it (QrCodeViewModel).
        this.domainObjectProvider1 = new DomainObjectProvider(this.apiClient21, this.apiClient6, this.paramSource, 0);
        this.amlFlowScreenFactory3 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.domainObjectProvider1,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 3);
        this.beneficiaryBlockScreenFactory3 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 3);
        this.cashInScreenProvider4 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.client28EntityProvider,
                this.sessionContext, this.leadEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 4);
        this.amlFlowScreenFactory1 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 1);
        this.beneficiaryBlockScreenFactory11 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 11);
        this.beneficiaryBlockScreenFactory12 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 12);
        this.amlFlowScreenFactory13 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 13);
        this.beneficiaryBlockScreenFactory10 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 10);
        this.apiClient27 = new ApiClient(this.provider, 27);
        this.client27EntityProvider = new EntityProvider((Provider) this.apiClient27,
                (Provider) this.paramSource, 23);
        this.beneficiaryBlockScreenFactory13 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.extraEntityProvider, this.client27EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 13);
        this.amlFlowScreenFactory10 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.extraEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 10);
        this.apiClient24 = new ApiClient(this.provider, 24);
        this.client24EntityProvider = new EntityProvider((Provider) this.apiClient24,
                (Provider) this.paramSource, 20);
        this.amlFlowScreenFactory18 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client24EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 18);
        this.beneficiaryBlockScreenFactory28 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 28);
        this.apiClient2 = new ApiClient(this.provider, 2);
        this.client2EntityProvider = new EntityProvider((Provider) this.apiClient2,
                (Provider) this.paramSource, 1);
        this.cashInScreenProvider17 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client26EntityProvider, this.client2EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 17);
        this.apiClient15 = new ApiClient(this.provider, 15);
        this.client15EntityProvider = new EntityProvider((Provider) this.apiClient15,
                (Provider) this.paramSource, 13);
        this.cashInScreenProvider16 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 16);
        this.sendMoneyScreenFactory2 = new ScreenFactory(this.client26EntityProvider, this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 2);
        this.apiClient8 = new ApiClient(this.provider, 8);
        this.client8EntityProvider = new EntityProvider((Provider) this.apiClient8,
                (Provider) this.paramSource, 6);
        this.sendMoneyScreenFactory1 = new ScreenFactory(this.client26EntityProvider, this.client8EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 1);
        this.sendMoneyScreenFactory0 = new ScreenFactory(this.sessionContext, this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 0);
        this.beneficiaryBlockScreenFactory29 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 29);
        this.amlFlowScreenFactory4 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 4);
        this.beneficiaryBlockScreenFactory25 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 25);
        this.amlFlowScreenFactory21 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 21);
        this.beneficiaryBlockScreenFactory6 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 6);
        this.amlFlowScreenFactory8 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 8);
        this.apiClient19 = new ApiClient(this.provider, 19);
        this.client19EntityProvider = new EntityProvider((Provider) this.apiClient19,
                (Provider) this.paramSource, 17);
        this.beneficiaryBlockScreenFactory20 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client19EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 20);
        this.cashInScreenProvider1 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 1);
        this.cashInScreenProvider3 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 3);
        this.cashInScreenProvider2 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.baseEntityProvider,
                this.client15EntityProvider, this.client19EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 2);
        this.beneficiaryBlockScreenFactory2 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 2);
        this.amlFlowScreenFactory9 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client15EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 9);
        this.beneficiaryBlockScreenFactory21 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client15EntityProvider, this.client26EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 21);
        this.beneficiaryBlockScreenFactory26 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 26);
        this.cashInScreenProvider11 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 11);
        this.amlFlowScreenFactory16 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.domainObjectProvider0,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 16);
        this.cashInScreenProvider13 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 13);
        this.cashInScreenProvider0 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.client2EntityProvider, this.param0EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0);
        this.uiViewModelFactory0 = new UiViewModelFactory(this.sessionContext, this.client2EntityProvider,
                this.param0EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0);
        this.cashInScreenProvider12 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 12);
        this.amlFlowScreenFactory23 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client28EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 23);
        this.cashInScreenProvider15 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.client20EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 15);
        this.sendMoneyScreenFactory5 = new ScreenFactory(this.sessionContext, this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 5);
        this.beneficiaryBlockScreenFactory18 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client27EntityProvider, this.extraEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 18);
        this.beneficiaryBlockScreenFactory15 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client27EntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 15);
        this.amlFlowScreenFactory14 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 14);
        this.apiClient10 = new ApiClient(this.provider, 10);
        this.client10EntityProvider = new EntityProvider((Provider) this.apiClient10,
                (Provider) this.paramSource, 8);
        this.beneficiaryBlockScreenFactory16 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client10EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 16);
        this.apiClient13 = new ApiClient(this.provider, 13);
        this.client13EntityProvider = new EntityProvider((Provider) this.apiClient13,
                (Provider) this.paramSource, 11);
        this.cashInScreenProvider8 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.extraEntityProvider,
                this.client13EntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 8);
        this.apiClient3 = new ApiClient(this.provider, 3);
        this.client3EntityProvider = new EntityProvider((Provider) this.apiClient3,
                (Provider) this.paramSource, 2);
        this.beneficiaryBlockScreenFactory14 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client3EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 14);
        this.apiClient25 = new ApiClient(this.provider, 25);
        this.client25EntityProvider = new EntityProvider((Provider) this.apiClient25,
                (Provider) this.paramSource, 21);
        this.cashInScreenProvider9 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.domainObjectProvider0, this.client25EntityProvider, this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 9);
        this.apiClient23 = new ApiClient(this.provider, 23);
        this.client23EntityProvider = new EntityProvider((Provider) this.apiClient23,
                (Provider) this.paramSource, 19);
        this.beneficiaryBlockScreenFactory17 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.client23EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 17);
        this.cashInScreenProvider10 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.param0EntityProvider,
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 10);
        this.beneficiaryBlockScreenFactory19 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 19);
        this.amlFlowScreenFactory20 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.client26EntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5,
                this.prefsProviderFactory, 20);
        this.cashInScreenProvider20 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.param3EntityProvider,
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 20);
        this.beneficiaryBlockScreenFactory27 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 27);
        // The top-up screens' view models (ScreenProvider 7, 18, 19) over the international top-up
        // (EntityProvider 10) and top-up (25) use cases, whose repositories are ApiClient 12 and 29.
        this.apiClient12 = new ApiClient(this.provider, 12);
        EntityProvider client12EntityProvider = new EntityProvider((Provider) this.apiClient12, (Provider) this.paramSource, 10);
        EntityProvider client29EntityProvider = new EntityProvider((Provider) new ApiClient(this.provider, 29), (Provider) this.paramSource, 25);
        this.cashInModel8 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                client12EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 7);
        this.cashInModel19 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                this.baseEntityProvider, client29EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 18);
        this.cashInModel20 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.sessionContext,
                client29EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 19);
        // The gift-voucher, discount-offer and virtual-card view models (beneficiary-block ScreenFactory 8,
        // UiViewModelFactory 4 and 5) over their use cases (EntityProvider 7, 27, 28 and the wallet's),
        // whose repositories are ApiClient 9, 7, 5 and 16.
        EntityProvider client9EntityProvider = new EntityProvider((Provider) new ApiClient(this.provider, 9), (Provider) this.paramSource, 7);
        EntityProvider client7EntityProvider = new EntityProvider((Provider) new ApiClient(this.provider, 7), (Provider) this.paramSource, 27);
        EntityProvider client5EntityProvider = new EntityProvider((Provider) new ApiClient(this.provider, 5), (Provider) this.paramSource, 28);
        EntityProvider client16EntityProvider = new EntityProvider((Provider) new ApiClient(this.provider, 16), (Provider) this.paramSource, 29);
        this.beneficiaryBlockScreenFactory8 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.sessionContext, client9EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 8);
        this.uiViewModelFactory4 = new UiViewModelFactory(this.sessionContext, client7EntityProvider,
                this.extraEntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 4);
        this.uiViewModelFactory5 = new UiViewModelFactory(client5EntityProvider, client16EntityProvider,
                this.sessionContext, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 5);
        // The international payments' view model (kind 2): the application, the payment, common and cash-in/out handlers.
        this.uiViewModelFactory2 = new UiViewModelFactory(this.sessionContext, this.domainObjectProvider0,
                this.baseEntityProvider, this.client2EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 2);
        // The AML screens' view model (kind 3, AmlIrActivity and its sheets): the application, the send-money, common and AML handlers.
        this.uiViewModelFactory3 = new UiViewModelFactory(this.sessionContext, this.client26EntityProvider,
                this.baseEntityProvider, this.leadEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 3);
    }

    // ---- the same objects under the other names the component's parts use ----
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory20;
    public qa.ooredoo.omm.ui.amlflow.ScreenFactory amlFlowScreenFactory4;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory17;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory19;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory25;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory27;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory8;
    public qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory beneficiaryBlockScreenFactory29;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider10;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider16;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider17;
    public qa.ooredoo.omm.ui.cashin.ScreenProvider cashInScreenProvider20;
    public EntityProvider client15EntityProvider;
    public EntityProvider client2EntityProvider;
    public EntityProvider client8EntityProvider;
    public qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory sendMoneyScreenFactory0;
    public qa.ooredoo.omm.ui.sendmoneyinternational.ScreenFactory sendMoneyScreenFactory1;
    public final FragmentRouteGroup fragmentRoutes23;
    public final FragmentRouteGroup fragmentRoutes25;
    public final FragmentRouteGroup fragmentRoutes26;
    public final FragmentRouteGroup fragmentRoutes27;
    public final FragmentRouteGroup fragmentRoutes28;
    public final FragmentRouteGroup fragmentRoutes29;
    public final ActivityRouteGroup activityRoutes0;
    public final ActivityRouteGroup activityRoutes1;
    public final ActivityRouteGroup activityRoutes2;
    public final ActivityRouteGroup activityRoutes3;
    public final ActivityRouteGroup activityRoutes4;
    public final ActivityRouteGroup activityRoutes6;
    public final ActivityRouteGroup activityRoutes7;
    public final ActivityRouteGroup activityRoutes8;
    public final ActivityRouteGroup activityRoutes9;
    public final ActivityRouteGroup activityRoutes10;
    public final ActivityRouteGroup activityRoutes11;
    public final ActivityRouteGroup activityRoutes12;
    public final ActivityRouteGroup activityRoutes13;
    public final ActivityRouteGroup activityRoutes14;
    public final ActivityRouteGroup activityRoutes15;
    public final ActivityRouteGroup activityRoutes17;
    public final ActivityRouteGroup activityRoutes18;
    public final ActivityRouteGroup activityRoutes19;
    public final ActivityRouteGroup activityRoutes20;
    public final ActivityRouteGroup activityRoutes21;
    public final ActivityRouteGroup activityRoutes22;
    public final ActivityRouteGroup activityRoutes23;
    public final ActivityRouteGroup activityRoutes24;
    public final ActivityRouteGroup activityRoutes25;
    public final ActivityRouteGroup activityRoutes26;
    public final ActivityRouteGroup activityRoutes28;
    public final ActivityRouteGroup activityRoutes29;
    public final MiscProviderSet miscProviders1;
    public final MiscProviderSet miscProviders2;
    public final MiscProviderSet miscProviders3;
    public final MiscProviderSet miscProviders4;
    public final MiscProviderSet miscProviders5;
    public final MiscProviderSet miscProviders6;
    public final MiscProviderSet miscProviders7;
    public final MiscProviderSet miscProviders9;
    public final MiscProviderSet miscProviders10;
    public final MiscProviderSet miscProviders11;
    public final MiscProviderSet miscProviders12;
    public final MiscProviderSet miscProviders13;
    public final MiscProviderSet miscProviders14;
    public final MiscProviderSet miscProviders15;
    public final MiscProviderSet miscProviders16;
    public final MiscProviderSet miscProviders17;
    public final MiscProviderSet miscProviders18;
    public final MiscProviderSet miscProviders21;
    public final MiscProviderSet miscProviders22;
    public final MiscProviderSet miscProviders23;
    public final MiscProviderSet miscProviders24;
    public final MiscProviderSet miscProviders25;
    public final MiscProviderSet miscProviders26;
    public final MiscProviderSet miscProviders27;
    public final MiscProviderSet miscProviders28;
    public final MiscProviderSet miscProviders29;
    public final MiscProviderSet miscProviders30;
    public final CashProviderSet cashProviders0;
    public final CashProviderSet cashProviders2;
    public final CashProviderSet cashProviders3;
    public final CashProviderSet cashProviders4;
    public final CashProviderSet cashProviders5;
    public final CashProviderSet cashProviders6;
    public final CashProviderSet cashProviders7;
    public final CashProviderSet cashProviders8;
    public final CashProviderSet cashProviders9;
    public final CashProviderSet cashProviders10;
    public final CashProviderSet cashProviders11;
    public final CashProviderSet cashProviders13;
    public final CashProviderSet cashProviders14;
    public final CashProviderSet cashProviders15;
    public final CashProviderSet cashProviders16;
    public final CashProviderSet cashProviders17;
    public final CashProviderSet cashProviders18;
    public final CashProviderSet cashProviders19;
    public final CashProviderSet cashProviders20;
    public final CashProviderSet cashProviders21;
    public final CashProviderSet cashProviders22;
    public final CashProviderSet cashProviders24;
    public final CashProviderSet cashProviders25;
    public final CashProviderSet cashProviders26;
    public final CashProviderSet cashProviders27;
    public final CashProviderSet cashProviders28;
    public final CashProviderSet cashProviders29;
    public final BindingProviderSet bindingProviders0;
    public final BindingProviderSet bindingProviders1;
    public final BindingProviderSet bindingProviders2;
    public final BindingProviderSet bindingProviders3;
    public final BindingProviderSet bindingProviders5;
    public final BindingProviderSet bindingProviders6;
    public final BindingProviderSet bindingProviders7;
    public final BindingProviderSet bindingProviders8;
    public final BindingProviderSet bindingProviders9;
    public final BindingProviderSet bindingProviders10;
    public final BindingProviderSet bindingProviders11;
    public final BindingProviderSet bindingProviders12;
    public final BindingProviderSet bindingProviders13;
    public final BindingProviderSet bindingProviders14;
    public final BindingProviderSet bindingProviders16;
    public final BindingProviderSet bindingProviders17;
    public final BindingProviderSet bindingProviders18;
    public final BindingProviderSet bindingProviders19;
    public final BindingProviderSet bindingProviders20;
    public final BindingProviderSet bindingProviders21;
    public final BindingProviderSet bindingProviders22;
    public final BindingProviderSet bindingProviders23;
    public final BindingProviderSet bindingProviders24;
    public final BindingProviderSet bindingProviders25;
    public final BindingProviderSet bindingProviders27;
    public final BindingProviderSet bindingProviders28;
    public final BindingProviderSet bindingProviders29;
    public final ComponentHolder componentHolder0;
    public final ComponentHolder componentHolder1;
    public final ComponentHolder componentHolder2;
    public final ComponentHolder componentHolder3;
    public final ComponentHolder componentHolder4;
    public final ComponentHolder componentHolder5;
    public final ComponentHolder componentHolder6;
    public final ComponentHolder componentHolder8;
    public final ComponentHolder componentHolder9;
    public final ComponentHolder componentHolder10;
    public final ComponentHolder componentHolder11;
    public final ComponentHolder componentHolder12;
    public final ComponentHolder componentHolder13;
    public final ComponentHolder componentHolder14;
    public final ComponentHolder componentHolder15;
    public final ComponentHolder componentHolder16;
    public final ComponentHolder componentHolder17;
    public final ComponentHolder componentHolder19;
    public final ComponentHolder componentHolder20;
    public final ComponentHolder componentHolder21;
    public final Provider applicationProvider;
    public final Provider contextProvider;
    public final Provider moduleBProvider;
    public final Provider appModuleProvider;
    public final app.preferences.PrefsProviderFactory moduleFactory;
    public final Provider clientProvider;
    public final app.factory.ParamSource paramSource;
    public final Provider<app.util.BottomSheetHelper> bottomSheetHelperProvider;
    public final Provider provider;
    public final Provider auxProvider;
    public final Provider sessionContext;
    public final EntityProvider baseEntityProvider;
    public final EntityProvider extraEntityProvider;
    public final EntityProvider leadEntityProvider;
    public final EntityProvider tailEntityProvider;
    public final Provider valteTecApprovalTakeBackPicFragment;
    public final Provider valteTecApprovalViewBackPicFragment;
    public final Provider valtetecDetailReviewFragment;
    public final Provider valteTecReviewFragment;
    public final Provider valteTecOtpFragment;
    public final Provider valteTecStatusViewFragment;
    public final Provider valtetecChangeOwnershipFragment;
    public final Provider helpAndSupportFragment;
    public final Provider helpAndSupportDetailFragment;
    public final Provider inviteFriendsFragment;
    public final Provider inviteFriendsMobileNumberFragment;
    public final Provider inviteFriendsQidFragment;
    public final Provider oldMPinFragment;
    public final Provider newMPinFragment;
    public final Provider confirmNewMPinFragment;
    public final Provider recurringPaymentsFragment;
    public final Provider recurringPaymentDetailsFragment;
    public final Provider onBoardingFragment;
    public final Provider walletFragment;
    public final Provider walletStatementMonthsFragment;
    public final Provider walletStatementViewFragment;
    public final Provider walletWithdrawalOtpFragment;
    public final Provider walletCardReplacementFragment;
    public final Provider walletCardReplacementReviewFragment;
    public final Provider cashInReviewFragment;
    public final Provider cashOutOtpFragment;
    public final Provider irAddBenfOtpFragment;
    public final Provider ehAddBenfOtpFragment;
    public final Provider forgotMpinPassportFragment;
    public final Provider forgotMpinEnterAmountFragment;
    public final Provider forgotMpinSelectTransactionFragment;
    public final Provider promotionsFragment;
    public final Provider internalAmlBeneficiaryAdditionalInfoFragment;
    public final Provider enrollOtpFragment;
    public final Provider topUpRevampReviewFragment;
    public final Provider topUpRevampConfirmFragment;
    public final Provider topUpRevampOtpFragment;
    public final Provider schedulePayMsisdnFragment;
    public final Provider schedulePayAmountFragment;
    public final Provider schedulePayCalenderFragment;
    public final Provider schedulePayReviewFragment;
    public final Provider schedulePayOtpFragment;
    public final Provider schedulePayConfirmFragment;
    public final Provider giftVouchersHomeFragment;
    public final Provider giftVouchersBuyAgainFragment;
    public final Provider giftVouchersSelectProductFragment;
    public final Provider giftVouchersWhomToGiftFragment;
    public final Provider giftVouchersReviewFragment;
    public final Provider giftVouchersOtpFragment;
    public final Provider giftVouchersConfirmationFragment;
    public final Provider giftVouchersSelectCountryFragment;
    public final Provider giftVouchersTabFragment;
    public final Provider transferMethodFragment;
    public final Provider fxRateFragment;
    public final Provider internationalTopUpHomeFragment;
    public final Provider internationalTopUpSelectCountryFragment;
    public final Provider internationalTopUpOtpFragment;
    public final Provider internationalTopUpEnterMobileNumberFragment;
    public final Provider internationalTopUpReviewFragment;
    public final Provider internationalTopUpConfirmationFragment;
    public final Provider starzPlayVoucherDetailsFragment;
    public final Provider starzPlayVoucherReviewFragment;
    public final Provider starzPlayVoucherOtpFragment;
    public final Provider starzPlayVoucherStatusFragment;
    public final Provider upHomeFragment;
    public final Provider upBuyOffersFragment;
    public final Provider upBuyOfferDetailFragment;
    public final Provider upMobileNumberFragment;
    public final Provider upReviewPaymentFragment;
    public final Provider upOtpFragment;
    public final Provider upBuyOfferConfirmationFragment;
    public final Provider upPurchasedOffersFragment;
    public final Provider upPurchasedOfferDetailFragment;
    public final Provider upPurchasedOfferPinFragment;
    public final Provider upPurchasedOfferConfirmationFragment;
    public final Provider upArchivedOfferFragment;
    public final Provider webViewFragment;
    public final Provider karwaQrPaymentFragment;
    public final Provider karwaQrReviewFragment;
    public final Provider karwaQrOtpFragment;
    public final Provider karwaQrConfirmationFragment;
    public final Provider internationalPaymentDetailsFragment;
    public final Provider internationalPaymentVarAmountFragment;
    public final Provider internationalPaymentEnterPrnFragment;
    public final Provider ekycSelectIdFragment;
    public final Provider ekycIdNumberFragment;
    public final Provider ekycVideoVerificationFragment;
    public Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Builds the view-model factory the screens' injectors hand out: each view-model class maps to
     * the screen factory wireDependencies built for it.
     */
    public final void registerViewModels() {
        // The screen factories under the names the component's first field list gives them.
        amlFlowModel2 = amlFlowScreenFactory1;
        amlFlowModel4 = amlFlowScreenFactory3;
        amlFlowModel5 = amlFlowScreenFactory4;
        amlFlowModel9 = amlFlowScreenFactory8;
        amlFlowModel10 = amlFlowScreenFactory9;
        amlFlowModel11 = amlFlowScreenFactory10;
        amlFlowModel12 = amlFlowScreenFactory11;
        amlFlowModel14 = amlFlowScreenFactory13;
        beneficiaryModel3 = beneficiaryBlockScreenFactory2;
        beneficiaryModel4 = beneficiaryBlockScreenFactory3;
        beneficiaryModel5 = beneficiaryBlockScreenFactory4;
        beneficiaryModel7 = beneficiaryBlockScreenFactory6;
        beneficiaryModel11 = beneficiaryBlockScreenFactory10;
        beneficiaryModel12 = beneficiaryBlockScreenFactory11;
        beneficiaryModel13 = beneficiaryBlockScreenFactory12;
        beneficiaryModel14 = beneficiaryBlockScreenFactory13;
        beneficiaryModel15 = beneficiaryBlockScreenFactory14;
        beneficiaryModel17 = beneficiaryBlockScreenFactory16;
        beneficiaryModel18 = beneficiaryBlockScreenFactory17;
        beneficiaryModel19 = beneficiaryBlockScreenFactory18;
        beneficiaryModel20 = beneficiaryBlockScreenFactory19;
        sendMoneyModel1 = sendMoneyScreenFactory0;
        sendMoneyModel2 = sendMoneyScreenFactory1;
        sendMoneyModel3 = sendMoneyScreenFactory2;
        sendMoneyModel5 = sendMoneyScreenFactory4;
        cashInModel1 = cashInScreenProvider0;
        cashInModel2 = cashInScreenProvider1;
        cashInModel3 = cashInScreenProvider2;
        cashInModel4 = cashInScreenProvider3;
        cashInModel5 = cashInScreenProvider4;
        cashInModel9 = cashInScreenProvider8;
        cashInModel10 = cashInScreenProvider9;
        cashInModel11 = cashInScreenProvider10;
        cashInModel12 = cashInScreenProvider11;
        cashInModel13 = cashInScreenProvider12;
        cashInModel14 = cashInScreenProvider13;
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        creators.put(qa.ooredoo.omm.ui.splashscreen.SplashViewModel.class, sendMoneyScreenFactory4);
        creators.put(qa.ooredoo.omm.ui.login.LoginViewModel2.class, amlFlowScreenFactory11);
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3.class, dashboardViewModelFactory);
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel.class, uiViewModelFactory1);
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel2.class, beneficiaryBlockScreenFactory4);
        // The recipients tab's view model (the application and the send-money handler); no screen factory case builds it.
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel.class, () -> withSharedUseCases(new qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel(
                    (android.app.Application) sessionContext.get(), (app.usecase.SendMoneyInternationalRequestHandler) client26EntityProvider.get())));
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel.class, amlFlowScreenFactory3);
        // The More menu's QR screen (ViewQrCodeViewModel): the same QR use case, screen id 15.
        creators.put(qa.ooredoo.omm.ui.more.viewqrcode.ViewQrCodeViewModel.class, new qa.ooredoo.omm.ui.amlflow.ScreenFactory(
                domainObjectProvider1, leadEntityProvider, tailEntityProvider, client20EntityProvider, client28EntityProvider,
                baseEntityProvider, param0EntityProvider, paramSource5, prefsProviderFactory, 15));
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5.class, beneficiaryBlockScreenFactory3);
        creators.put(qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel.class, cashInScreenProvider4);
        creators.put(qa.ooredoo.omm.ui.common.CommonViewModel2.class, amlFlowScreenFactory1);
        creators.put(qa.ooredoo.omm.ui.login.LoginViewModel.class, beneficiaryBlockScreenFactory11);
        creators.put(qa.ooredoo.omm.ui.login.BiometricEnrollViewModel2.class, beneficiaryBlockScreenFactory12);
        creators.put(qa.ooredoo.omm.ui.login.BiometricEnrollViewModel.class, amlFlowScreenFactory13);
        creators.put(qa.ooredoo.omm.ui.login.LoginViewModel4.class, beneficiaryBlockScreenFactory10);
        creators.put(qa.ooredoo.omm.ui.login.LoginSettingsViewModel.class, beneficiaryBlockScreenFactory13);
        creators.put(qa.ooredoo.omm.ui.login.LoginViewModel3.class, amlFlowScreenFactory10);
        // The forgotten-MPIN steps' view models: amlflow cases 5 to 7 (the fields amlFlowModel6 to 8 name them) and
        // beneficiary-block case 7 over the wallet use case (EntityProvider 29); nothing registered them.
        amlFlowModel6 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 5);
        amlFlowModel7 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.extraEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 6);
        amlFlowModel8 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 7);
        beneficiaryModel8 = new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(this.param3EntityProvider, this.baseEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 7);
        // The login country picker's view model (CountriesViewModel): amlflow case 12 (amlFlowModel13) over the countries
        // use case (EntityProvider 4), whose repository is ApiClient 0; nothing registered it.
        amlFlowModel13 = new qa.ooredoo.omm.ui.amlflow.ScreenFactory(new EntityProvider((Provider) new ApiClient(this.provider, 0), (Provider) this.paramSource, 4),
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 12);
        creators.put(qa.ooredoo.omm.ui.login.CountriesViewModel.class, amlFlowModel13);
        creators.put(qa.ooredoo.omm.ui.forgotmpin.ForgotMpinCommonViewModel.class, amlFlowModel6);
        creators.put(qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneViewModel.class, amlFlowModel7);
        creators.put(qa.ooredoo.omm.ui.forgotmpin.ForgotMpinViewModel.class, amlFlowModel8);
        creators.put(qa.ooredoo.omm.ui.forgotmpin.ForgotMpinViewModel2.class, beneficiaryModel8);
        // The update screen's view model (SplashPresenter, written from its screen and binding): the base handles only.
        creators.put(qa.ooredoo.omm.ui.splashscreen.SplashPresenter.class, () -> withSharedUseCases(new qa.ooredoo.omm.ui.splashscreen.SplashPresenter()));
        creators.put(qa.ooredoo.omm.ui.registration.RegistrationDoneViewModel.class, amlFlowScreenFactory18);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel.class, beneficiaryBlockScreenFactory28);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel.class, cashInScreenProvider17);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.RemittancePurposeViewModel.class, cashInScreenProvider16);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel6.class, sendMoneyScreenFactory2);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel4.class, sendMoneyScreenFactory1);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.ExchangeHouseViewModel.class, sendMoneyScreenFactory0);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel.class, beneficiaryBlockScreenFactory29);
        creators.put(qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel3.class, amlFlowScreenFactory4);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel3.class, beneficiaryBlockScreenFactory25);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel2.class, amlFlowScreenFactory21);
        creators.put(qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel.class, beneficiaryBlockScreenFactory6);
        // The exchange-house add-recipient OTP step's view model: beneficiary-block case 5, with case 6's handles.
        creators.put(qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel2.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.client26EntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 5));
        creators.put(qa.ooredoo.omm.ui.localtransfer.LocalTransferInputViewModel.class, amlFlowScreenFactory8);
        creators.put(qa.ooredoo.omm.ui.common.CommonViewModel3.class, cashInScreenProvider1);
        creators.put(qa.ooredoo.omm.ui.common.TransferViewModel.class, cashInScreenProvider3);
        creators.put(qa.ooredoo.omm.ui.common.OtpViewModel.class, cashInScreenProvider2);
        creators.put(qa.ooredoo.omm.ui.common.CommonViewModel.class, beneficiaryBlockScreenFactory2);
        creators.put(qa.ooredoo.omm.ui.localtransfer.LocalTransferViewModel.class, amlFlowScreenFactory9);
        creators.put(qa.ooredoo.omm.ui.recipientmanagement.viewmodel.RecipientManagementViewModel.class, beneficiaryBlockScreenFactory21);
        // The saved beneficiary's AML information sheet (InternalAmlBeneficiaryAdditionalInfoFragment): case 0, the send-money and common handlers.
        creators.put(qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.client26EntityProvider, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0));
        // The AML document upload (DocumentsUploadActivity and its pages): amlflow case 0, on the AML use case.
        creators.put(qa.ooredoo.omm.ui.amlflow.AmlViewModel.class, new qa.ooredoo.omm.ui.amlflow.ScreenFactory(this.leadEntityProvider,
                this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 0));
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel7.class, beneficiaryBlockScreenFactory26);
        creators.put(qa.ooredoo.omm.ui.payments.PaymentFlowViewModel.class, cashInScreenProvider11);
        creators.put(qa.ooredoo.omm.ui.payments.PaymentsPresenter.class, amlFlowScreenFactory16);
        creators.put(qa.ooredoo.omm.ui.payments.ShahryBillPayViewModel.class, cashInScreenProvider13);
        // The payment flows' view model (DPS, Karwa): the payment, common and cash-in/out handlers, as ShahryBillPayViewModel's.
        creators.put(qa.ooredoo.omm.ui.payments.PaymentViewModel2.class, () -> withSharedUseCases(new qa.ooredoo.omm.ui.payments.PaymentViewModel2(
                    (app.usecase.PaymentRequestHandler) domainObjectProvider0.get(), (app.usecase.ApiRequestHandler) baseEntityProvider.get(),
                    (app.usecase.CashInOutRequestHandler) client2EntityProvider.get())));
        // The merchant QR payment's view models (scan and pay): amlflow case 19, beneficiary-block cases 22 to 24.
        creators.put(qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsCommonViewModel.class, new qa.ooredoo.omm.ui.amlflow.ScreenFactory(
                this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider,
                this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 19));
        creators.put(qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsTxnStatusViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 22));
        creators.put(qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, this.domainObjectProvider0, this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 23));
        creators.put(qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.domainObjectProvider0, this.baseEntityProvider, this.leadEntityProvider, this.tailEntityProvider, this.client20EntityProvider,
                this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 24));
        // The taxi QR payment's view model: beneficiary-block case 9, with the Karwa QR use case (EntityProvider 12 on ApiClient 6).
        creators.put(qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                this.baseEntityProvider, new EntityProvider((Provider) this.apiClient6, (Provider) this.paramSource, 12), this.leadEntityProvider,
                this.tailEntityProvider, this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider, this.param0EntityProvider,
                this.paramSource5, this.prefsProviderFactory, 9));
        // The streaming-subscription voucher's view model: the cash-in provider's case 14.
        cashInModel15 = new qa.ooredoo.omm.ui.cashin.ScreenProvider(this.domainObjectProvider0,
                this.baseEntityProvider, this.sessionContext, this.leadEntityProvider, this.tailEntityProvider,
                this.client20EntityProvider, this.client28EntityProvider, this.baseEntityProvider,
                this.param0EntityProvider, this.paramSource5, this.prefsProviderFactory, 14);
        creators.put(qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionViewModel.class, (Provider<?>) cashInModel15);
        creators.put(qa.ooredoo.omm.ui.cashin.CashInViewModel.class, cashInScreenProvider0);
        creators.put(qa.ooredoo.omm.ui.cashout.CashOutViewModel.class, uiViewModelFactory0);
        creators.put(qa.ooredoo.omm.ui.payments.PaymentViewModel.class, cashInScreenProvider12);
        creators.put(qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel.class, uiViewModelFactory2);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3.class, uiViewModelFactory3);
        creators.put(qa.ooredoo.omm.ui.valtetec.ValteTecViewModel.class, amlFlowScreenFactory23);
        creators.put(qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel.class, cashInScreenProvider15);
        creators.put(qa.ooredoo.omm.ui.viewprofile.ProfileViewModel.class, sendMoneyScreenFactory5);
        creators.put(qa.ooredoo.omm.ui.more.settings.SettingsViewModel.class, beneficiaryBlockScreenFactory18);
        creators.put(qa.ooredoo.omm.ui.more.terms.TermsViewModel.class, amlFlowScreenFactory14);
        creators.put(qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel.class, beneficiaryBlockScreenFactory16);
        creators.put(qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel.class, cashInScreenProvider8);
        creators.put(qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel.class, beneficiaryBlockScreenFactory14);
        creators.put(qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel.class, beneficiaryBlockScreenFactory15);
        creators.put(qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsViewModel.class, cashInScreenProvider9);
        creators.put(qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel.class, beneficiaryBlockScreenFactory17);
        creators.put(qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsViewModel.class, cashInScreenProvider10);
        creators.put(qa.ooredoo.omm.ui.onboarding.OnBoardingViewModel.class, beneficiaryBlockScreenFactory19);
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel2.class, amlFlowScreenFactory20);
        creators.put(qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel.class, cashInScreenProvider20);
        // The FX rate screen (the application, the send-money handler and the AML use case, as case 6 takes them).
        creators.put(qa.ooredoo.omm.ui.fxrate.FxRateViewModel.class, new qa.ooredoo.omm.ui.cashin.ScreenProvider(sessionContext,
                client26EntityProvider, leadEntityProvider, leadEntityProvider, tailEntityProvider, client20EntityProvider,
                client28EntityProvider, baseEntityProvider, param0EntityProvider, paramSource5, prefsProviderFactory, 6));
        // The identity check's form (the application, the eKYC use case over ApiClient 30, and the common use case, as case 5 takes them).
        creators.put(qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel.class, new qa.ooredoo.omm.ui.cashin.ScreenProvider(sessionContext,
                new EntityProvider((Provider) new ApiClient(this.provider, 30), (Provider) this.paramSource, 5), baseEntityProvider, leadEntityProvider,
                tailEntityProvider, client20EntityProvider, client28EntityProvider, baseEntityProvider, param0EntityProvider, paramSource5, prefsProviderFactory, 5));
        creators.put(qa.ooredoo.omm.ui.ooredoowallet.WalletViewModel.class, beneficiaryBlockScreenFactory20);
        // The store and SSM locator (AML-flow case 22, with the locator's use case: EntityProvider 14 over ApiClient 31),
        // the promotion (AML-flow case 17) and the rating remarks (beneficiary-block case 1, the application first).
        creators.put(qa.ooredoo.omm.ui.ssm.SsmLocationsViewModel.class, new qa.ooredoo.omm.ui.amlflow.ScreenFactory(
                new EntityProvider((Provider) new ApiClient(this.provider, 31), (Provider) this.paramSource, 14), leadEntityProvider,
                tailEntityProvider, client20EntityProvider, client28EntityProvider, baseEntityProvider, param0EntityProvider, paramSource5,
                prefsProviderFactory, 22));
        creators.put(qa.ooredoo.omm.ui.promotions.PromotionsViewModel.class, new qa.ooredoo.omm.ui.amlflow.ScreenFactory(baseEntityProvider,
                leadEntityProvider, tailEntityProvider, client20EntityProvider, client28EntityProvider, baseEntityProvider, param0EntityProvider,
                paramSource5, prefsProviderFactory, 17));
        creators.put(qa.ooredoo.omm.ui.apprating.AppRatingViewModel.class, new qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.ScreenFactory(
                sessionContext, baseEntityProvider, leadEntityProvider, tailEntityProvider, client20EntityProvider, client28EntityProvider,
                baseEntityProvider, param0EntityProvider, paramSource5, prefsProviderFactory, 1));
        creators.put(qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountViewModel.class, beneficiaryBlockScreenFactory27);
        creators.put(qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel.class, (Provider<?>) cashInModel8);
        creators.put(qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel.class, (Provider<?>) cashInModel19);
        creators.put(qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel.class, (Provider<?>) cashInModel20);
        creators.put(qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel.class, beneficiaryBlockScreenFactory8);
        creators.put(qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel.class, uiViewModelFactory4);
        creators.put(qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel.class, uiViewModelFactory5);
        // The hosts that ask for a plain BaseViewModel (the payment flows, local transfer, FX rate,
        // deep link): one with the shared use cases, filled as every screen factory fills them.
        creators.put(qa.ooredoo.omm.ui.base.BaseViewModel.class, () -> withSharedUseCases(new qa.ooredoo.omm.ui.base.BaseViewModel()));
        ViewModelFactory factory = new ViewModelFactory(creators);
        viewModelFactoryProvider = () -> factory;
    }

    /** Fills the shared use cases of a view model that takes nothing else, as every screen factory fills them. */
    private qa.ooredoo.omm.ui.base.BaseViewModel withSharedUseCases(qa.ooredoo.omm.ui.base.BaseViewModel viewModel) {
        viewModel.amlUseCase = (app.usecase.AmlDataSource) leadEntityProvider.get();
        viewModel.homeUseCase = (app.usecase.HomeDataSource) tailEntityProvider.get();
        viewModel.historyUseCase = (app.usecase.PaySalaryRequestHandler) client20EntityProvider.get();
        viewModel.notificationUseCase = (app.usecase.ValteTecUseCase) client28EntityProvider.get();
        viewModel.commonUseCase = (app.usecase.ApiRequestHandler) baseEntityProvider.get();
        viewModel.transactionLimitsUseCase = (app.usecase.TransactionLimitsUseCase) param0EntityProvider.get();
        viewModel.netChangeObserver = (rg.NetworkStatusLiveData) paramSource5.get();
        viewModel.sharedPref = (app.preferences.EncryptedPrefs) prefsProviderFactory.get();
        return viewModel;
    }
}
