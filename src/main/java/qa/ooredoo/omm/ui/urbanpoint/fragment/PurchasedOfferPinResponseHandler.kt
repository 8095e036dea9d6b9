/*
 * Handles a voucher redeem response on the purchased offer PIN screen, and only while the
 * fragment's view lifecycle is RESUMED. A status code of "0" navigates to the confirmation
 * destination with no arguments. Any other code has CommonUtils build an error message from the
 * code and value, and that message is written into the binding's timerText. A response that
 * arrives in any other lifecycle state is dropped without effect.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.databinding.OtpVerificationBinding3
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import app.util.CommonUtils

internal class PurchasedOfferPinResponseHandler(private val fragment: qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(response: Any) {
        val voucherRedeemOfferResponse = response as qa.ooredoo.omm.data.model.responsemodel.UpVoucherRedeemOfferResponse
        val state = (this.fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState
        if (state == Lifecycle.State.RESUMED) {
            // The code is compared as a string, so "00" or a null code counts as a failure.
            if (voucherRedeemOfferResponse.status.code == "0") {
                NavHostFragment.findNavController(this.fragment)
                    .navigate(R.id.action_UPPurchasedOfferPinFragment_to_UPPurchasedOfferConfirmationFragment, null)
            } else {
                val binding = this.fragment.binding as OtpVerificationBinding3
                val message = CommonUtils.getErrorMessage(
                    this.fragment.requireContext(),
                    voucherRedeemOfferResponse.status.code,
                    voucherRedeemOfferResponse.status.value
                )
                binding.timerText.setText(message)
            }
        }
    }
}
