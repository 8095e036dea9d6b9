package app.permissions

/**
 * The screens that ask for a permission, a contact, a photo, a document or storage access through
 * the shared MediaAccessHelper. BaseBottomSheetFragment gives each of them a new helper when its
 * view is created, matching the fragment's name; BaseActivity does the same for an activity when it is created.
 */
object TrackedScreens {
    @JvmField
    val screenNames = listOf(
        "AmlIrBankRecipientFragment",
        "AmlIrBankSenderFragment",
        "AmlIrCashRecipientFragment",
        "AmlIrCashSenderFragment",
        "AmlIrDocsUploadFragment",
        "DocumentUploadFragment",
        "EKYCVideoVerificationFragment",
        "InternationalPaymentDetailsFragment",
        "InternationalTopUpEnterMobileNumberFragment",
        "InviteFriendsMobileNumberFragment",
        "KarwaQRConfirmationFragment",
        "OtherExchangeHouseRecipientInformationFragment",
        "OtherMerchantsConfirmFragment",
        "PaySalaryMsisdnFragment",
        "PaySalaryStatusFragment",
        "SchedulePayMsisdnFragment",
        "TopUpRevampHomeActivity",
        "ShahryBillPayFragment",
        "UPPurchasedOffersFragment",
        "UpMobileNumberFragment",
        "ValteTecApprovalTakeBackPicFragment",
        "ValteTecApprovalTakeFrontPicFragment",
        "ValteTecApprovalViewBackPicFragment",
        "ValteTecApprovalViewFrontPicFragment",
        "ValteTecSubmitFragment",
        "ValteTecTakeBackPicFragment",
        "ValteTecTakeFrontPicFragment",
        "ValteTecViewBackPicFragment",
        "ValteTecViewFrontPicFragment",
        "VCStatementMonthsFragment",
        "WalletStatementMonthsFragment",
        "WalletWhoIsRecipientFragment"
    )
}
