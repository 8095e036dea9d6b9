package app.injection;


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

// Holds the injector factory providers and builds the dispatching injector that maps
// each activity and fragment class to its provider.
public final class ApplicationInjector implements dagger.android.AndroidInjector {
    /**
     * Provider fields, one per screen class, each read once by routes(). Several unrelated screens
     * share a provider type, so the type name does not say which screen a field serves. The key it
     * is put under in routes() does. This field, for instance, is the value for
     * SplashScreenActivity, not for any session class.
     */
    public final SplashScreenFactoryProvider sessionProvider;
    /**
     * Value for LoginActivity. The same LoginFactoryProvider type also backs webviewActivity and
     * the payments, cash-in, cash-out, DPS and international payment activity fields below.
     */
    public final LoginFactoryProvider loginActivity;
    /**
     * Value for MainActivity. The MainFactoryProvider type is shared with enterOtpActivity,
     * setMpinActivity and the block of activity fields from valteTecListActivity through
     * virtualCardActivity.
     */
    public final MainFactoryProvider mainActivity;
    /**
     * Keyed by EnterOtpActivity. Only its type is shared with mainActivity; it is a separate
     * field, so the two screens can hold different provider instances.
     */
    public final MainFactoryProvider enterOtpActivity;
    public final MainFactoryProvider setMpinActivity;
    /**
     * Value for VerificationCodeActivity. The VerificationCodeFactoryProvider type recurs for
     * enterMpinActivity, for the activities from inAppUpdateActivity through intlPaymentsActivity,
     * and for the fragment fields from selectBankFragment through selectRecipientFragment.
     */
    public final VerificationCodeFactoryProvider verificationCodeActivity;
    public final VerificationCodeFactoryProvider enterMpinActivity;
    /**
     * Value for SetTouchIdLoginActivity. The SetTouchIdLoginFactoryProvider type also serves
     * enterQidActivity and the fragment fields from selectRecipientCountryFragment through
     * shahryBillEnterAmountFragment.
     */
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
    /**
     * Same type as sessionProvider, but a separate field keyed by FxRateActivity.
     * localTransferActivity below is keyed by LocalTransferActivity.
     */
    public final SplashScreenFactoryProvider fxRateActivity;
    public final SplashScreenFactoryProvider localTransferActivity;
    /**
     * The only OoredooWalletFactoryProvider fields. They are keyed by OoredooWalletActivity,
     * ContactsSelectActivity and RecipientManagementActivity.
     */
    public final OoredooWalletFactoryProvider ooredooWalletActivity;
    public final OoredooWalletFactoryProvider contactsSelectActivity;
    public final OoredooWalletFactoryProvider recipientManagementActivity;
    /**
     * The only SendMoneyFactoryProvider fields. They are keyed by SendMoneyActivity,
     * SearchActivity and IFSCSearchActivity.
     */
    public final SendMoneyFactoryProvider sendMoneyActivity;
    public final SendMoneyFactoryProvider searchActivity;
    public final SendMoneyFactoryProvider ifscSearchActivity;
    /**
     * The LoginFactoryProvider type resumes here for the web view and payment-flow activities. Its
     * first use is loginActivity above.
     */
    public final LoginFactoryProvider webviewActivity;
    public final LoginFactoryProvider paymentsActivity;
    public final LoginFactoryProvider karwaCardPaymentActivity;
    public final LoginFactoryProvider shahryBillActivity;
    public final LoginFactoryProvider cashInActivity;
    public final LoginFactoryProvider cashOutActivity;
    public final LoginFactoryProvider cashOutIntermediaryActivity;
    public final LoginFactoryProvider dpsPaymentActivity;
    public final LoginFactoryProvider internationalPaymentActivity;
    /**
     * The MainFactoryProvider type resumes here for the sub-wallet, salary, profile, settings and
     * other account screens. mainActivity, enterOtpActivity and setMpinActivity above share it.
     */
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
    /**
     * The VerificationCodeFactoryProvider type resumes for these activities. It continues into the
     * fragment fields, so the activity/fragment boundary below does not coincide with a type
     * change.
     */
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
    /**
     * Fragment fields begin here. They go into the same map as the activities and are told apart
     * only by their Class key.
     */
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
    /**
     * The SetTouchIdLoginFactoryProvider type resumes for the international transfer, exchange
     * house, Karwa card and Shahry bill fragments.
     */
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
    /**
     * The RegistrationDoneFactoryProvider type resumes for bill, cash, voucher, DPS, international
     * payment and sub-wallet fragments.
     */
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
    /**
     * The SearchRecipientCountryFactoryProvider type resumes for the remaining sub-wallet, salary
     * and OTP fragments.
     */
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
        // The argument 282 equals the number of put calls that follow, one per listed class. Keep
        // it in step when a route is added or removed.
        Map routes = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(282);
        // One put per screen class, each class exactly once. A second put with the same key would
        // silently replace the earlier provider, because the map keeps one value per key. Apart
        // from that, the order of these calls carries no meaning for lookup. Each key is a class
        // literal, so renaming or deleting a screen class stops this file from compiling until its
        // route is updated.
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
        routes.put(InternationalTopUpActivity.class, miscProviders9);
        routes.put(VoucherSubscriptionActivity.class, miscProviders10);
        routes.put(DeepLinkNavigateActivity.class, miscProviders11);
        routes.put(UrbanPointActivity.class, miscProviders12);
        routes.put(KarwaScanAndPayActivity.class, miscProviders13);
        routes.put(AddBeneficiaryUPIiDActivity.class, miscProviders14);
        routes.put(EKYCActivity.class, miscProviders15);
        routes.put(IntlPaymentsActivity.class, miscProviders16);
        // Fragment routes start here. Activities and fragments share this single map, and no class
        // appears under both roles.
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
        // The field type changes to SearchRecipientCountryFactoryProvider from this entry on,
        // although the sub-wallet picture screens continue.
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
        // From here the values are provider fields that are not among the typed declarations
        // listed above. Each is still paired with exactly one key class.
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
        // After the puts above the map is never empty, so the unmodifiable wrapper is what gets
        // returned. The empty branch only avoids wrapping an empty map. The wrapper is a read-only
        // view over routes: callers get UnsupportedOperationException on put or remove, and this
        // method does not write to routes after wrapping it.
        Map immutableRoutes = routes.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(routes);
        // No named entries are registered, so the second map is always empty.
        Map immutableNamed = Collections.emptyMap();
        // The class-keyed map goes first and the empty named map second. Swapping them would put
        // the routes under the wrong argument.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(immutableRoutes, immutableNamed);
    }
}
