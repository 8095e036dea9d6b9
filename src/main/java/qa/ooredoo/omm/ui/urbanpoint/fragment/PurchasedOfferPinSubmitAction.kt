/*
 * Submit action for the purchased offer PIN screen. It logs a click event, reads the entered OTP
 * and shows the progress bar. It then builds a voucher redeem request from the selected voucher's
 * order id and the key and value of toastState. Finally it runs that request through the view
 * model's use case, with a VoucherRedeemRequest bound to the same view model.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.network.ApiRequestType
import app.databinding.OtpVerificationBinding3
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.UrbanPointsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.VoucherRedeemRequest

internal class PurchasedOfferPinSubmitAction(private val fragment: qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment) :
    Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        (fragment.viewModel as UrbanPointViewModel).trackAction(
            "click",
            "btn_submit_otp_click",
            fragment.getAnalyticsKey("")
        )
        val binding = fragment.binding as OtpVerificationBinding3
        val otpText = binding.otpInput.text.toString()
        val viewModel = fragment.viewModel as UrbanPointViewModel
        // toInt throws NumberFormatException on empty or non-numeric input before the progress bar
        // appears, and it drops leading zeros, so "0123" is sent as 123.
        val otp = otpText.toInt()
        viewModel.showProgressBar(true, false)
        // If no voucher is selected, the order id falls back to 0L.
        val orderId = (viewModel.selectedVoucherState.getValue() as PurchasedVoucher?)?.ooredooMoneyVoucherOrderId ?: 0L
        // A null pair or key gives channel 0, while a non-numeric key throws.
        val channelId = (viewModel.toastState.getValue() as CommonKeyValue?)?.key
            ?.toInt() ?: 0
        val channelValue = (viewModel.toastState.getValue() as CommonKeyValue?)?.value
            ?: ""
        val hashMap = UrbanPointsRequestHashMap.voucherRedeemOfferRequestHashMap(
            orderId,
            channelId,
            channelValue,
            otp
        )
        val requestType = ApiRequestType.UPVOUCHERREDEEMOFFER
        val request = VoucherRedeemRequest(viewModel)
        viewModel.urbanPointUseCase.executeRequest(
            hashMap,
            requestType,
            request
        )
    }
}
