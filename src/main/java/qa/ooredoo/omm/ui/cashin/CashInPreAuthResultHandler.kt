/*
 * Handles the debit-card pre-auth response, where status code "0" means success. On success, while
 * the view is resumed, it logs a deposit success event and opens CashInReviewFragment with the
 * response. Any other code logs a failure event and shows the error under the amount field. Code
 * 32711 gets its own limits message when ID migration is enabled.
 */
package qa.ooredoo.omm.ui.cashin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.ui.ekyc.AppState

class CashInPreAuthResultHandler(private val fragment: CashInFragment) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // Throws ClassCastException for any other response type.
        response as CashInByDCPreAuthResponse
        if (response.status.code == "0") {
            // A success that arrives while the view is not resumed is dropped, with no event and
            // no navigation.
            if (fragment.viewLifecycleOwner.lifecycle.currentState === Lifecycle.State.RESUMED) {
                // A missing txnDate falls back to the current time in millis as a string.
                val transactionDate = CommonUtils.formatMillis(response.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.LANG_DATE_MON_YEAR_TIME)
                val params =
                    fragment.viewModel.buildTransactionParams(transactionDate, amount = response.transaction?.amount ?: "0")
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, params, "deposit", "debit_card")
                val cashInReviewFragment = CashInReviewFragment()
                val bundle = Bundle()
                // The review screen gets the whole response under the key cashinData.
                bundle.putParcelable("cashinData", response)
                cashInReviewFragment.arguments = bundle
                (fragment.activity as CashInActivity).showFragment(cashInReviewFragment)
            }
        } else {
            // Same date and amount fallbacks as the success path.
            val transactionDate = CommonUtils.formatMillis(response.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.LANG_DATE_MON_YEAR_TIME)
            val params = fragment.viewModel.buildTransactionParams(transactionDate, amount = response.transaction?.amount ?: "0")
            FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, params, "deposit", "debit_card")
            // Uses the same error styling as the below-minimum case in OnNextClickAction.
            fragment.updateSendButtons(backgroundResource = false)
            fragment.binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            fragment.binding.textOne.visibility = View.VISIBLE
            // Both checks must hold: the migration flag and code 32711.
            if (CommonUtils.isIdMigrationEnabled && response.status.code == "32711") {
                val ekyIdInfo = AppState.instance
                // textSeven changes only for idType 7; for other types it keeps its current text
                // but is still shown.
                if (ekyIdInfo.idType == 7) {
                    fragment.binding.textSeven.text = fragment.getString(R.string.txt_update_passport_to_qid)
                }
                fragment.binding.textOne.text =
                    String.format(fragment.getString(R.string.txt_err_msg_32711), ekyIdInfo.dailyLimit, ekyIdInfo.monthlyLimit)
                fragment.binding.textSeven.visibility = View.VISIBLE
            } else {
                // Any other code is mapped from its code and value, and the second line is hidden.
                fragment.binding.textOne.text =
                    CommonUtils.getErrorMessage(fragment.requireContext(), response.status.code, response.status.value)
                fragment.binding.textSeven.visibility = View.GONE
            }
        }
    }
}
