package qa.ooredoo.omm.ui.exchangehouse

import com.bumptech.glide.AppUtils
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Handles the response after adding a beneficiary by passing the host
 * activity on with an empty string.
 */
internal class AddBenefOtpResponseHandler(private val fragment: EHAddBenfOTPFragment) :
  (CommonResponse) -> Unit {
  override fun invoke(commonResponse: CommonResponse) {
    // The response content is ignored, so every response triggers this call.
    AppUtils.openSendMoneyWithCountry(fragment.requireActivity(), "")
  }
}
