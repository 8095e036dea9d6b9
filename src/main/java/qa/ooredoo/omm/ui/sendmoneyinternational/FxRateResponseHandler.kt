/*
 * Applies an FX-rate response to the enter-amount screen. Status "0" stores the rate on the
 * fragment, on the shared defaultAmount and on the recipient, shows it as a one-line rate text
 * and, when the screen was opened from "fx_rate", refills both amount fields. Whatever the status,
 * a pending amount change flagged in CommonUtils then starts a pre-auth, and a visible fragment
 * schedules a delayed task.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateBySendAmountResponse
import app.util.CommonUtils

class FxRateResponseHandler(private val fragment: IrEnterAmountFragment) :
    Function1<GetFxRateBySendAmountResponse, Unit> {
    override fun invoke(response: GetFxRateBySendAmountResponse) {
        if (response.status.code == "0") {
            // A missing fxRateFull falls back to "0.00", and that value then also feeds the
            // formatted receiveAmount.
            fragment.exchangeRate = response.fxRateFull ?: "0.00"
            IrEnterAmountFragment.defaultAmount = fragment.exchangeRate
            val recipient = fragment.recipientInfo
            recipient.fxRateFull = fragment.exchangeRate
            fragment.receiveAmount =
                CommonUtils.formatAmountWithGrouping(fragment.exchangeRate) ?: "0.00"
            // Joins the one, qar and equal strings, the grouped rate and receiveCurrency, with a
            // single space between each.
            val sb = StringBuilder()
                .append(fragment.resources.getString(R.string.one))
                .append(" ")
                .append(fragment.resources.getString(R.string.qar))
                .append(" ")
                .append(fragment.resources.getString(R.string.equal))
                .append(" ")
                .append(fragment.receiveAmount)
                .append(" ")
                .append(fragment.receiveCurrency)
                .toString()
            fragment.binding.textExchangeRate.text = sb
            if (fragment.sourceFragment == "fx_rate") {
                fragment.binding.inputReceiveAmount.text =
                    Editable.Factory.getInstance()
                        .newEditable(fragment.recipientInfo.amount)
                if (fragment.amountRate != null && fragment.recipientInfo.amount != "") {
                    val converted =
                        fragment.convertAmount(
                            fragment.recipientInfo.amount.toDouble(),
                            fragment.conversionRate
                        )
                    fragment.binding.inputSendAmount.text =
                        Editable.Factory.getInstance()
                            .newEditable(CommonUtils.formatAmountWithGrouping(converted.toString()))
                    fragment.setSubmitEnabled(true)
                    fragment.recipientName = fragment.recipientInfo.firstName
                }
            }
        }
        // Clearing the flag first means each flagged change starts only one pre-auth.
        if (CommonUtils.amountChanged) {
            CommonUtils.amountChanged = false
            val rawAmount = fragment.binding.inputReceiveAmount.text.toString()
            // A leading decimal point gets a zero in front before parsing
            fragment.pendingAmount =
                if (rawAmount.startsWith(".")) {
                    "0" + rawAmount.replace(",", "")
                } else {
                    // Commas are removed in both branches, so "1,250.5" becomes "1250.5".
                    rawAmount.replace(",", "")
                }
            // An empty field skips the pre-auth, because it could not be parsed.
            if (fragment.pendingAmount.isNotEmpty()) {
                fragment.viewModel.startSendMoneyPreAuth(
                    fragment.pendingAmount.toDouble(),
                    fragment.beneficiaryId,
                    fragment.recipientCode,
                    ""
                )
            }
        }
        if (fragment.isVisible) {
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
