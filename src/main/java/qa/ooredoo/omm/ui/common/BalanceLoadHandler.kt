package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import strings.StringUtils
import app.util.CommonUtils

/**
 * BALANCE LOADING HANDLER (Amount Screen)
 *
 * Fires when the balance API responds on the Enter Amount screen.
 * On success it caches the balance and shows it with its currency; on failure it
 * shows the error on the amount field and disables submit. In both cases the
 * amount field is clicked afterwards (the keyboard opens on it; a click on submit would send
 * the pre-auth before an amount was typed).
 */
class BalanceLoadHandler(private val fragment: EnterAmountFragment) : (BalanceResponse) -> Unit {
    override fun invoke(response: BalanceResponse) {
        // Only status code "0" counts as success. Any other code, including an empty one, takes
        // the error branch.
        if (response.status.code == "0") {
            // Balance load succeeded: cache the raw balance and display formatted value with currency
            fragment.amount = response.availableBalance.balance
            // The text is the formatted amount, then a single space, then the currency from the
            // same response.
            val formattedBalance = StringUtils.join(
                CommonUtils.formatAmount(response.availableBalance.balance.toString()),
                " ", response.availableBalance.currency
            )
            fragment.binding.balanceText.text = formattedBalance

            // Focus the amount once the balance is shown
            fragment.binding.etSendAmount.performClick()
        } else {
            // Balance fetch failed: display the error and disable submit
            fragment.binding.amountLayout.error = CommonUtils.getErrorMessage(
                fragment.requireContext(),
                response.status.code,
                response.status.value
            )
            fragment.setSubmitEnabled(false)
            fragment.binding.etSendAmount.performClick()
        }
    }
}
