/*
 * Routes a processed QR scan by its status and category. A failed status shows a localized error.
 * An OOREDOOWALLET scan is either deferred behind the additional-info flow or filled into the
 * fragment's formState and opened as a wallet transfer. Any other category is written into the
 * shared MerchantPaymentStore and opens the other-merchants screen. Amounts arrive in hundredths
 * and are divided by 100 on both payment paths.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import app.databinding.CameraPreviewBinding
import merchant.MerchantPaymentStore
import qa.ooredoo.omm.data.model.responsemodel.ProcessQRDataResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel
import app.util.CommonUtils

class QrScanResultHandler2(
    private val fragment: QrScannerFragment,
    private val viewModel: QrCodeViewModel
) : Function1<ProcessQRDataResponse, Unit> {

    override fun invoke(responseValue: ProcessQRDataResponse) {
        // Only the status code "0" counts as success. Any other code goes to
        // CommonUtils.getErrorMessage together with the status value.
        if (responseValue.status.code == "0") {
            if (responseValue.respBean.category == "OOREDOOWALLET") {
                val scannerFragment = fragment
                val qrVm = scannerFragment.viewModel as QrCodeViewModel
                // Wallet and merchant scans log different success event names.
                qrVm.submitQrCode("click", "ordo_walt_scan_success", scannerFragment.getAnalyticsKey(""))

                // Status 2 (held, as the additional-info reply stores it; also the login's own value
                // until that reply) for a non-guest: the payment waits.
                val shouldRedirectToLogin =
                    qrVm.sharedPref.preferences.getString("g_loginStatusId", "").equals("2", false) &&
                        !qrVm.sharedPref.preferences.getString("g_loginType", "").equals("guest", false)

                // The wallet payment waits when any of these holds: the login status is held for a
                // non-guest, sender info is required, or additional info is requested and can't be
                // skipped. A skippable request does not block the payment.
                if (shouldRedirectToLogin
                    || qrVm.sharedPref.getBoolean("senderInfoRequired")
                    || (qrVm.isSenderAdditionalInfoReq() && !qrVm.isAdditionalInfoSkippable())
                ) {
                    // Setting proceedPending makes AdditionalInfoObserver skip its Send Money
                    // navigation when it next runs, and then clear the flag.
                    CommonUtils.proceedPending = true
                    (scannerFragment.binding as CameraPreviewBinding).previewImage.performClick()
                } else {
                    CommonUtils.proceedPending = false

                    // A present merAccInfo must be at least 4 characters long; its first 4 are
                    // dropped, so "ABCD1234" gives "1234". When it is null, the mobile number is
                    // used, or an empty string.
                    val accNum = with(responseValue.respBean.merAccInfo) {
                        if (this != null) {
                            substring(4, length)
                        } else {
                            responseValue.respBean.mobileNumber ?: ""
                        }
                    }

                    val recipientInfo = scannerFragment.formState
                    recipientInfo.payee = accNum
                    recipientInfo.payeeType = "0"
                    recipientInfo.payeeLastName = responseValue.respBean.merName

                    // split always returns at least one part, so the two branches cover every
                    // name. For example, "Ali Bin Omar" gives first name "Ali" and last name
                    // "Omar", and the middle part is dropped. A name without a space leaves
                    // lastName empty.
                    val nameParts = responseValue.respBean.merName.split(" ")
                    when {
                        nameParts.size >= 2 -> {
                            recipientInfo.firstName = nameParts[0]
                            recipientInfo.lastName = nameParts[nameParts.size - 1]
                        }
                        nameParts.size == 1 -> {
                            recipientInfo.firstName = nameParts[0]
                            recipientInfo.lastName = ""
                        }
                    }

                    // An amount of 1550 becomes "15.5". The amount stays editable only when the QR
                    // code carries no amount.
                    val scannedAmount = responseValue.respBean.amount?.div(100.0)?.toString() ?: ""
                    recipientInfo.amount = scannedAmount
                    recipientInfo.editableAmount = scannedAmount.isEmpty()
                    recipientInfo.beneficiaryType = "OOREDOO_WALLET"

                    // Opens the wallet transfer with the scanned recipient.
                    val activity = scannerFragment.requireActivity()
                    // The recipient travels in the "recipientData" extra, with navigatedFrom set
                    // to "SCANANDPAY" and an empty txnId.
                    activity.startActivity(
                        Intent().setClassName(activity, "qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity")
                            .putExtra("recipientData", scannerFragment.formState)
                            .putExtra("navigatedFrom", "SCANANDPAY")
                            .putExtra("p2pForServiceEnabled", responseValue.respBean.p2pForServiceEnabled)
                            .putExtra("txnId", "")
                    )
                }
            } else {
                val scannerFragment = fragment
                val qrVm3 = scannerFragment.viewModel as QrCodeViewModel
                qrVm3.submitQrCode("click", "mp_scan_success", scannerFragment.getAnalyticsKey(""))

                val displayName = responseValue.respBean.merName
                val accountInfo = responseValue.respBean.merAccInfo ?: ""
                val isQmp = responseValue.respBean.qmpQRCode
                val amountStr = responseValue.respBean.amount?.toString() ?: ""
                val terminalId = responseValue.respBean.terminalId
                val category = responseValue.respBean.category
                val rawQrData = scannerFragment.scannedText

                // The store is reset before any field is written. The activity started below gets
                // no extras, so these scan details are left only in MerchantPaymentStore.state.
                MerchantPaymentStore.reset()

                val paymentState = MerchantPaymentStore.state
                paymentState.merchantName = displayName
                paymentState.merAccInfo = accountInfo
                paymentState.isQmp = isQmp
                // An amount of 2500 becomes "25.0". A missing amount leaves the text empty and
                // sets hasNoAmount.
                paymentState.amount = if (amountStr.isNotEmpty()) (amountStr.toDouble() / 100).toString() else ""
                paymentState.terminalId = terminalId ?: ""
                paymentState.category = category ?: ""
                paymentState.hasNoAmount = amountStr.isEmpty()
                paymentState.scannedQrData = rawQrData

                val hostActivity = scannerFragment.requireActivity()
                hostActivity.startActivity(Intent().setClassName(hostActivity, "qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity"))
            }
        } else {
            val errorCode = responseValue.status.code
            val errorMessage = responseValue.status.value
            QrScannerFragment.showError(fragment, CommonUtils.getErrorMessage(fragment.requireContext(), errorCode, errorMessage))
        }
    }
}
