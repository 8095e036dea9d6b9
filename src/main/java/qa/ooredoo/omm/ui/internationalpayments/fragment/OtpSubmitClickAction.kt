/*
 * Handles the submit tap on the OTP screen: it logs the click, clears the OTP error and resets the
 * resend timer, then sends the payment. For a pending scheduled payment, it builds a schedule-pay
 * request from the shared CountryListProvider details and the typed OTP and hands it to the
 * repository, using either an ordered two-screen field list or a plain field list. Otherwise it
 * asks the view model to authorize the transaction with the OTP. Amounts are sent with the decimal
 * point shifted two places right.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.data.model.CountryListProvider
import kotlin.jvm.internal.Lambda
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentsRequestHashMap
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.CommonResponseRequestBlock
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.ReviewResponseRequestBlock
import app.util.CommonUtils

class OtpSubmitClickAction(
    private val enterOtpFragment: IntlPaymentEnterOtpFragment
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        enterOtpFragment.viewModel.submitPayment("click", "btn_submit_otp_click", enterOtpFragment.getAnalyticsKey(""))
        // The resend timer flag and display are reset to the stopped state before any request is
        // built, whichever branch follows.
        CommonUtils.resendTimerActive = false
        enterOtpFragment.binding.otpLayout.error = null
        enterOtpFragment.binding.otpInput.postInvalidate()
        CommonUtils.setResendTimerState(
            enterOtpFragment.requireContext(),
            enterOtpFragment.binding.tvResendTimer,
            enterOtpFragment.binding.btnResend,
            enterOtpFragment.binding.tvResend,
            "timerStop",
            30000
        )
        if (IntlPaymentsActivity.pendingPayment) {
            // The ordered path runs when the payment data marks prn or multiVariableProductsOpe
            // and sends the scheduled field layout; the other case sends every entered value in
            // map order.
            if (enterOtpFragment.paymentData.prn || enterOtpFragment.paymentData.multiVariableProductsOpe) {
                val viewModel = enterOtpFragment.viewModel
                val otp = enterOtpFragment.binding.otpInput.text.toString()
                val paymentDetails = CountryListProvider.instance
                viewModel.setLoading(true, true)
                // Shifting two places turns a bill of "12.50" into 1250.0, which is kept as the
                // string "1250.0"; a non-numeric billAmount throws here.
                val amount = paymentDetails.billAmount.toBigDecimal().movePointRight(2).toDouble().toString()
                val fieldList = arrayListOf(HashMap<String, String>())
                // The list is emptied right after creation, so only the fields added below are
                // sent.
                fieldList.clear()
                // First-screen fields are added in their display order (1..size)
                val firstScreen = paymentDetails.scheduledFieldList?.firstScreen
                val firstScreenSize: Int
                if (firstScreen != null) {
                    firstScreenSize = firstScreen.size
                    // Each order from 1 to the screen's size picks the first field carrying that
                    // order, so a field whose order lies outside that range is left out, and an id
                    // with no entered value is sent as an empty string.
                    for (order in 1..firstScreen.size) {
                        val id = firstScreen.firstOrNull { it.order == order }?.id
                        if (id != null) {
                            val field = HashMap<String, String>()
                            field["key"] = id
                            field["value"] = paymentDetails.fieldValues[id] ?: ""
                            field["order"] = order.toString()
                            fieldList.add(field)
                        }
                    }
                } else {
                    firstScreenSize = 0
                }
                // Second-screen fields continue the numbering after the first screen
                var duration = "1"
                val secondScreen = paymentDetails.scheduledFieldList?.secondScreen
                if (secondScreen != null) {
                    for (index in 0 until secondScreen.size) {
                        // Numbering continues after the first screen: with two first-screen
                        // fields, the second screen's fields are looked up by orders 3, 4 and so
                        // on.
                        val order = index + 1 + firstScreenSize
                        val id = secondScreen.firstOrNull { it.order == order }?.id
                        if (id != null) {
                            val field = HashMap<String, String>()
                            field["key"] = id
                            field["value"] = paymentDetails.fieldValues[id] ?: ""
                            field["order"] = order.toString()
                            fieldList.add(field)
                        }
                        // Duration stays "1" unless the second screen holds a DURATION field, in
                        // which case its entered value is used, or "1" when absent; this check
                        // goes by position, independent of the order lookup above.
                        if (secondScreen[index].id == "DURATION") {
                            duration = paymentDetails.fieldValues["DURATION"] ?: "1"
                        }
                    }
                }
                // The payer fee is shifted the same way and added, so 1250.0 plus a fee of "1.25"
                // gives "1375.0", the amount this path sends.
                val totalAmount = (amount.toBigDecimal() + paymentDetails.payerFee.toBigDecimal().movePointRight(2)).toDouble().toBigDecimal().toPlainString()
                val requestMap = PaymentsRequestHashMap.tf2AddSchedulePayForNonSSSRequestHashMap(
                    duration,
                    paymentDetails.scheduleInfo.startDate,
                    paymentDetails.scheduleInfo.frequency,
                    totalAmount,
                    paymentDetails.service.serviceType.uppercase(),
                    "INTERNATIONAL_PAYMENTS",
                    viewModel.getMobileNumber().replace(" ", ""),
                    paymentDetails.remarks ?: "",
                    paymentDetails.referenceNumber ?: "",
                    otp,
                    paymentDetails.customerName,
                    paymentDetails.productType,
                    paymentDetails.customerMobile,
                    paymentDetails.providerId,
                    paymentDetails.providerName,
                    paymentDetails.service.serviceId,
                    paymentDetails.countryCode,
                    paymentDetails.countryName,
                    paymentDetails.currencyCode,
                    fieldList
                )
                // The response goes to ReviewResponseRequestBlock here, while the plain path below
                // uses CommonResponseRequestBlock.
                viewModel.repository.executeRequest(
                    requestMap,
                    ApiRequestType.PERSISTTF2CUSTSCHDLPAY,
                    ReviewResponseRequestBlock(viewModel)
                )
            } else {
                val viewModel = enterOtpFragment.viewModel
                val otp = enterOtpFragment.binding.otpInput.text.toString()
                val paymentDetails = CountryListProvider.instance
                viewModel.setLoading(true, true)
                // Only this path strips spaces from the start date and passes it through
                // CommonUtils.formatDate; the ordered path sends it as stored.
                val startDate = CommonUtils.formatDate(paymentDetails.scheduleInfo.startDate.replace(" ", ""))
                val amount = paymentDetails.billAmount.toBigDecimal().movePointRight(2).toDouble().toString()
                val fieldList = arrayListOf(HashMap<String, String>())
                fieldList.clear()
                var order = 0
                // Order numbers follow the map's iteration order starting at 1, and an empty map
                // sends an empty field list.
                for ((key, value) in paymentDetails.fieldValues) {
                    order++
                    val field = HashMap<String, String>()
                    field["key"] = key
                    field["value"] = value
                    field["order"] = order.toString()
                    fieldList.add(field)
                }
                // No payer fee is added on this path, so a bill of "12.50" is sent as "1250.0".
                val requestMap = PaymentsRequestHashMap.tf2AddSchedulePayForNonSSSRequestHashMap(
                    startDate = startDate,
                    frequency = paymentDetails.scheduleInfo.frequency,
                    amount = amount.toDouble().toBigDecimal().toPlainString(),
                    serviceType = paymentDetails.service.serviceType.uppercase(),
                    paymentCategory = "INTERNATIONAL_PAYMENTS",
                    mobileNumber = viewModel.getMobileNumber().replace(" ", ""),
                    remarks = paymentDetails.remarks ?: "",
                    referenceNumber = paymentDetails.referenceNumber,
                    otp = otp,
                    customerName = paymentDetails.customerName,
                    productType = paymentDetails.productType,
                    customerMobile = paymentDetails.customerMobile,
                    providerId = paymentDetails.provider.id,
                    providerName = paymentDetails.provider.name,
                    serviceId = paymentDetails.service.serviceId,
                    countryCode = paymentDetails.countryCode,
                    countryName = paymentDetails.countryName,
                    currencyCode = paymentDetails.currencyCode,
                    fields = fieldList
                )
                viewModel.repository.executeRequest(
                    requestMap,
                    ApiRequestType.PERSISTTF2CUSTSCHDLPAY,
                    CommonResponseRequestBlock(viewModel)
                )
            }
        } else {
            // A non-scheduled payment is authorized directly with the typed OTP, using an empty
            // transaction id when none is set.
            enterOtpFragment.viewModel.authorizeTf2Payment(
                enterOtpFragment.binding.otpInput.text.toString(),
                enterOtpFragment.paymentData.txnId ?: "",
                enterOtpFragment.paymentData.productType,
                enterOtpFragment.paymentData
            )
        }
    }
}
