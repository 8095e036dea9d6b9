package qa.ooredoo.omm.ui.payments.vouchersubscription

import app.util.CommonUtils
import strings.StringUtils
import app.model.VoucherSubscriptionData
import app.util.OtpType

/**
 * Stores the received voucher data, requests an OTP for its amount and shows the mobile number
 */
class OtpRequestSuccessHandler(private val fragment: StarzPlayVoucherOtpFragment) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    // A null or non-VoucherSubscriptionData value throws here. request must be set before
    // requestOtp reads its amount.
    fragment.request = value as VoucherSubscriptionData
    (fragment.viewModel).requestOtp(OtpType.OTP_TYPE_VOUCHER_SUBSCRIPTION.value,fragment.request.voucherAmount)
    fragment.binding.titleText.text = StringUtils.concat(fragment.request.isdCode,
        " ",
        CommonUtils.formatDigitsGroup(fragment.request.msisdn))
  }

}
