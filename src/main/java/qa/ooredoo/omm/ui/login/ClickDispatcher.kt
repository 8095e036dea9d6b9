/*
 * Routes one View.OnClickListener to one of many screen actions, chosen by the integer kind given
 * at construction, with target cast to the activity or fragment type that belongs to that kind.
 * Many branches only forward the click by calling performClick on a button in the target's
 * binding, so the real work runs in that button's own listener. Several branches use the shared
 * BaseBottomSheetFragment.resendTimer to open a contact picker or camera flow that reports back to
 * a callback on the target, and they do nothing when it is null. The rest do their own work:
 * switching the onboarding language, preparing a bill amount before payment, toggling between QR
 * code and barcode, and submitting limit changes. Each branch returns right after its work, so one
 * click runs exactly one action.
 */
package qa.ooredoo.omm.ui.login

import android.view.View
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.QRCodeEnum
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment
import qa.ooredoo.omm.ui.onboarding.OnBoardingActivity
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentEnterPRNFragment
import qa.ooredoo.omm.ui.payments.KarwaCardEnterOtpFragment
import qa.ooredoo.omm.ui.payments.ShahryBillEnterAmountFragment
import qa.ooredoo.omm.ui.payments.ShahryBillPayEnterOtpFragment
import qa.ooredoo.omm.ui.payments.ShahryBillPayFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankRecipientFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankSenderFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashRecipientFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrCashSenderFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecLimitFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment
import app.util.CommonUtils

/** Shared click listener; [kind] selects the screen action performed on [target]. */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * The kind passed to the constructor must match the runtime class of target, because each
     * branch casts target with as and throws ClassCastException on a mismatch. Any kind outside 0
     * to 28, including negative values, falls to the else branch and is treated as a
     * TopUpRevampOtpFragment.
     */
    override fun onClick(v: View) {
        when (this.kind) {
            // The cast to SetMpinBinding only works if the activity's binding was inflated from
            // that layout. The click is then handed to the submit button's listener.
            0 -> {
                ((target as EnterMpinActivity).binding as app.databinding.SetMpinBinding).btnSubmitMpin.performClick()
                return
            }
            1 -> {
                val target = target as EnterOtpActivity
                // The OTP field is emptied before the resend button is pressed, so the code sent
                // next is typed into an empty field.
                (target.binding as app.databinding.EnterOtpBinding).otpInput.setText("")
                (target.binding as app.databinding.EnterOtpBinding).btnResend.performClick()
                return
            }
            // If resendTimer is null, the let block is skipped and the click does nothing. The
            // picked contact comes back through target.listenerContactPicked.
            2 -> {
                target as InviteFriendsMobileNumberFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    val fragmentCallback = target::listenerContactPicked
                    // When the view model has no country code yet, the literal "QAT" is passed to
                    // the picker.
                    val countryCode = target.viewModel.countryCode.value ?: "QAT"
                    it.requestContacts(fragmentCallback, countryCode)
                }
                return
            }
            // The header title is compared case-insensitively with two string resources. Each
            // comparison runs on its own, so the title decides whether Arabic, English or neither
            // is applied.
            3 -> {
                val target = target as OnBoardingActivity
                // This branch stores "ar" under selected_language and sets the JVM default locale,
                // so later Locale-dependent formatting also uses Arabic.
                if ((target.binding as app.databinding.PagerHeaderBinding).titleText.text.toString().equals(target.getString(R.string.onboard_arabic), true)) {
                    CommonUtils.isEnglish = false
                    CommonUtils.isArabic = true
                    target.sharedPref.setString("selected_language", "ar")
                    val locale = java.util.Locale("ar")
                    java.util.Locale.setDefault(locale)
                    val configuration = android.content.res.Configuration()
                    // API 24 and above set the locale through Configuration.setLocale. Older
                    // versions use the deprecated locale field; both apply it with updateConfiguration.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        configuration.setLocale(locale)
                        target.createConfigurationContext(configuration)
                        target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
                    } else {
                        configuration.locale = locale
                        target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
                    }
                    // Layout direction is set from the view model's shared preferences, which
                    // already hold the new language at this point because setString ran above.
                    CommonUtils.setLayoutDirectionForLocale(target, target.viewModel.sharedPref)
                    // recreate rebuilds the activity so its views are inflated again with the
                    // updated resources. applyLocale is still called afterwards on the current
                    // view model.
                    target.recreate()
                    (target.viewModel as qa.ooredoo.omm.ui.onboarding.OnBoardingViewModel).applyLocale()
                }
                // This mirrors the Arabic branch with "en", set_english and isEnglish set to true.
                if ((target.binding as app.databinding.PagerHeaderBinding).titleText.text.toString().equals(target.getString(R.string.set_english), true)) {
                    CommonUtils.isEnglish = true
                    CommonUtils.isArabic = false
                    target.sharedPref.setString("selected_language", "en")
                    val locale2 = java.util.Locale("en")
                    java.util.Locale.setDefault(locale2)
                    val configuration2 = android.content.res.Configuration()
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        configuration2.setLocale(locale2)
                        target.createConfigurationContext(configuration2)
                        target.resources.updateConfiguration(configuration2, target.resources.displayMetrics)
                    } else {
                        configuration2.locale = locale2
                        target.resources.updateConfiguration(configuration2, target.resources.displayMetrics)
                    }
                    CommonUtils.setLayoutDirectionForLocale(target, target.viewModel.sharedPref)
                    target.recreate()
                    (target.viewModel as qa.ooredoo.omm.ui.onboarding.OnBoardingViewModel).applyLocale()
                }
                return
            }
            // Same as kind 2, but requestContacts is called with only the callback, so any country
            // code it uses comes from its own defaults.
            4 -> {
                target as WalletWhoIsRecipientFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    it.requestContacts(callback = target::listenerContactPicked)
                }
                return
            }
            5 -> {
                (target as DPSEnterOtpFragment).binding.backButton.performClick()
                return
            }
            6 -> {
                // The OTP field is cleared before the back button is pressed, so no typed code is
                // left in the field.
                val target = target as InternationalEnterOtpFragment
                target.binding.otpInput.setText("")
                target.binding.backButton.performClick()
                return
            }
            7 -> {
                target as InternationalPaymentDetailsFragment
                // A null billData or null countrycode sends an empty string as the country code.
                // The third argument is passed as true only on this path.
                BaseBottomSheetFragment.resendTimer?.let {

                    val receiverCallback = target::listenerContactPicked
                    val countryCode: String? = target.billData?.countrycode
                    it.requestContacts(receiverCallback, countryCode ?: "", true)

                }
                return
            }
            8 -> {
                val target = target as InternationalPaymentEnterPRNFragment
                // Nothing happens when billData is null. When isInvokeStmtInquiry is set, the PRN
                // text is sent to a statement inquiry and the details screen is not opened from
                // here. Otherwise the details fragment opens straight away.
                target.billData?.let {
                    if (it.isInvokeStmtInquiry) {
                        val prnValue = target.binding.etTextLayoutPrnNum.text.toString()
                        target.viewModel.showProgressBar(true, false)
                        // A missing skuid becomes an empty string and a missing pastDue becomes
                        // false, so the inquiry is always called with non-null values.
                        target.viewModel.loadStatementInquiry(it.skuid ?: "", prnValue, it.pastDue ?: false, target.requireActivity(), isSequenceCall = true)
                        return
                    }
                    target.openDetailsFragment()
                }
                return
            }
            9 -> {
                (target as KarwaCardEnterOtpFragment).binding.backButton.performClick()
                return
            }
            10 -> {
                target as ShahryBillEnterAmountFragment
                // The analytics event is logged before the amount is read, even if the payment
                // later fails.
                target.viewModel.logEvent("click", "btn_payments_amount_click", target.getAnalyticsKey(""))
                // Any amount with a decimal point gets "00" appended in the field itself. For
                // example "12.5" becomes "12.500" and ".5" becomes ".500".
                if (target.binding.edtBillAmount.text.toString().contains(".")) {
                    target.binding.edtBillAmount.setText("${target.binding.edtBillAmount.text}00")
                }
                // A value that starts with "." gets a leading "0" and has its commas removed here.
                // For example ".500" becomes "0.500". Other values go through
                // ResponseUtils.replaceText on the field with "," and "".
                target.paymentData.billAmount = if (target.binding.edtBillAmount.text.toString()
                        .startsWith(".")
                ) ("0" + target.binding.edtBillAmount.text.toString()
                    .replace(",", "")) else ResponseUtils.replaceText(
                    target.binding.edtBillAmount,
                    ",", ""
                )
                // The progress bar is shown before paymentExecute starts, and the view model is
                // left to hide it.
                target.viewModel
                    .showProgressBar(true, true)
                target.viewModel
                    .paymentExecute(target.paymentData)
                return
            }
            11 -> {
                val target = target as ShahryBillPayEnterOtpFragment
                target.binding.backButton.performClick()
                return
            }
            12 -> {
                // Same contact-picker pattern as kind 4. It does nothing when resendTimer is null.
                target as ShahryBillPayFragment
                BaseBottomSheetFragment.resendTimer?.let {

                    val receiverCallback = target::listenerContactPicked
                    it.requestContacts(
                        callback = receiverCallback
                    )
                }
                return
            }
            13 -> {
                target as PaySalaryMsisdnFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    it.requestContacts(
                        callback = target::listenerContactPicked
                    )
                }
                return
            }
            14 -> {
                // qrCodeType records the image now on screen, and each click switches it to the
                // other kind. The button label always names the kind that the next click will
                // show.
                target as OtherMerchantsConfirmFragment
                if (target.qrCodeType == QRCodeEnum.QR_CODE) {
                    target.binding.switchCodeButton.text =
                        target.resources.getString(R.string.switch_to_qr_code)
                    // The barcode is drawn at 245 by 85 dp, converted to pixels for the current
                    // context, in black on white.
                    target.binding.qrImage.setImageBitmap(
                        OtherMerchantsConfirmFragment.generateBarcodeBitmap(
                            target.barcodeContent,
                            target.resources.getColor(R.color.black, null),
                            target.resources.getColor(R.color.white, null),
                            CommonUtils.dpToPixelsFromContext(target.requireContext(), 245),
                            CommonUtils.dpToPixelsFromContext(target.requireContext(), 85)
                        )
                    )

                    target.qrCodeType = QRCodeEnum.BAR_CODE
                    // The balance text changes only when notificationType is not "NOTIFICATION"
                    // and txnStatus equals one of three exact strings. The comparison is
                    // case-sensitive, so "COMPLETED" and "Completed" are listed separately.
                    if (target.notificationType != "NOTIFICATION" && (target.txnStatus == "COMPLETED" || target.txnStatus == "Completed" || target.txnStatus == "AVAILABLE")) {
                        target.viewModel.balanceText.value =
                            String.format(
                                target.getString(R.string.show_bar_code),
                                target.merchantInfo.reference
                            )
                    }
                } else {
                    target.binding.switchCodeButton.text =
                        target.resources.getString(R.string.switch_to_barcode)
                    // This image is drawn at 160 by 160 dp from qrContent.
                    target.binding.qrImage.setImageBitmap(
                        OtherMerchantsConfirmFragment.generateQrBitmap(
                            target.qrContent,
                            target.resources.getColor(R.color.black, null),
                            target.resources.getColor(R.color.white, null),
                            CommonUtils.dpToPixelsFromContext(target.requireContext(), 160),
                            CommonUtils.dpToPixelsFromContext(target.requireContext(), 160)
                        )
                    )

                    target.qrCodeType = QRCodeEnum.QR_CODE
                    // Same guard as the barcode branch. Here the text comes from show_qr_code,
                    // filled with the merchant reference.
                    if (target.notificationType != "NOTIFICATION" && (target.txnStatus == "COMPLETED" || target.txnStatus == "Completed" || target.txnStatus == "AVAILABLE")) {
                        target.viewModel.balanceText.value =
                            String.format(
                                target.getString(R.string.show_qr_code),
                                target.merchantInfo.reference
                            )
                    }
                }
                return
            }
            15 -> {
                (target as OtherMerchantsOTPFragment).binding.secondaryButton.performClick()
                return
            }
            16 -> {
                val target = target as AmlIrBankRecipientFragment
                // When isBankRequired is true the click is ignored and no contact picker opens.
                if (target.isBankRequired) {
                    return
                }
                BaseBottomSheetFragment.resendTimer?.let {
                    // The picker starts with the fragment's defaultCountryCode. Kinds 17 and 18 do
                    // the same for their own fragments.
                    it.requestContacts(callback = target::listenerContactPicked, countryCode = target.defaultCountryCode)
                }
                return
            }
            17 -> {
                target as AmlIrBankSenderFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    it.requestContacts(callback = target::listenerContactPicked, countryCode = target.defaultCountryCode)
                }
                return
            }
            18 -> {
                target as AmlIrCashRecipientFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    it.requestContacts(callback = target::listenerContactPicked, countryCode = target.defaultCountryCode)
                }
                return
            }
            19 -> {
                target as AmlIrCashSenderFragment
                BaseBottomSheetFragment.resendTimer?.let {
                    // Unlike kinds 16 to 18, this passes the fragment's countryCode instead of
                    // defaultCountryCode.
                    it.requestContacts(callback = target::listenerContactPicked, countryCode = target.countryCode)
                }
                return
            }
            20 -> {
                (target as SelectRecipientFragment).binding.iconView.performClick()
                return
            }
            21 -> {
                ((target as ValteTecApprovalViewBackPicFragment).binding.closeButton.performClick())
                return
            }
            22 -> {
                (target as ValteTecApprovalViewFrontPicFragment).binding.closeButton.performClick()
                return
            }
            23 -> {
                target as ValteTecLimitFragment
                // The confirm event is tracked before the update request is built.
                target.viewModel.trackEvent("click", "btn_valtetec_limit_confirm_click", target.getAnalyticsKey(""))
                // selectedPosition must be a valid index into flowSubLimit.items, and that item
                // must be a ValteTec. Otherwise this throws.
                val position: Int = target.flowSubLimit.selectedPosition
                // Both slider values are truncated by toInt before being sent as strings. For
                // example a daily value of 250.7 is sent as "250". The selected item's active flag
                // is sent unchanged.
                target.viewModel.updateValteTec(
                    (target.flowSubLimit.items[position] as ValteTec).valtetecId.toString(),
                    target.binding.dailySlider.value.toInt().toString(),
                    target.binding.maxSlider.value.toInt().toString(),
                    (target.flowSubLimit.items[position] as ValteTec).active)
                return
            }
            24 -> {
                (target as ValteTecListFragment).binding.emptyView.performClick()
                return
            }
            25 -> {
                target as ValteTecOTPFragment
                target.binding.backButton.performClick()
                return
            }
            26 -> {
                (target as ValteTecSubmitFragment).binding.submitButton.performClick()
                return
            }
            27 -> {
                target as ValteTecTakeFrontPicFragment
                // The event is tracked even when resendTimer is null. In that case the safe call
                // skips the camera launch and nothing else happens.
                target.viewModel.trackEvent("click", "btn_valtetec_takepic_click", target.getAnalyticsKey(""))
                // The camera result is delivered to target.listenerCameraResult.
                BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(flowCallback = target::listenerCameraResult)
                return
            }
            28 -> {
                (target as ValteTecViewFrontPicFragment).binding.closeButton.performClick()
                return
            }
            else -> {
                (target as TopUpRevampOtpFragment).binding.backButton.performClick()
                return
            }
        }
    }
}
