package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.os.Handler
import android.os.Looper
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

/**
 * Handles the response from the balance check API.
 *
 * Responsibilities:
 *  1. Validate the API response.
 *  2. Display available balance when successful.
 *  3. Display formatted error message if the request failed.
 *  4. Disable the amount submission button when the request failed.
 *  5. Click the amount input field.
 */
class BalanceResponseHandler(
    private val fragment: OtherMerchantsPaymentFragment
) : (Any) -> Unit {

    override fun invoke(response: Any) {

        // Any type other than BalanceResponse throws here, so only balance results may be routed
        // to this handler.
        response as BalanceResponse

        // Process the API response
        if (response.status.code == "0") {
            // Success response – display available balance
            val availableAmount = response.availableBalance.balance
            // The balance is formatted from its string form, and the response currency is appended
            // after a space.
            val balance = CommonUtils.formatAmount(availableAmount.toString())

            // Append currency code to formatted balance
            fragment.binding.tvBalance.text =
                "$balance ${response.availableBalance.currency}"

        } else {
            // Failure response – show formatted API error message
            fragment.binding.tvError.text = CommonUtils.getErrorMessage(
                fragment.requireContext(), response.status.code,
                response.status.value
            )

            // Disable submit button because balance check failed
            CommonUtils.setButtonEnabledState(
                fragment.binding.btnSubmitAmount, false
            )
        }

        // Click the amount field, then post a delayed follow-up.
        fragment.binding.etSendAmount.performClick()

        // This runs on the main looper 100 ms after the click above. The id 1 marks the balance
        // path; the pre-auth handler passes 2 to 4.
        Handler(Looper.getMainLooper()).postDelayed(
            AmountFocusRunnable(fragment, 1),
            100
        )
    }
}
