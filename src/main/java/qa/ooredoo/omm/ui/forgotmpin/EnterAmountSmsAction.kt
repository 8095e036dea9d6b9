/*
 * Handles the enter-amount submit: it logs a click, saves the typed amount in ForgotMpinData and
 * opens an SMS composer prefilled with an MPIN request, or shows a red error if no app can take
 * it.
 */
package qa.ooredoo.omm.ui.forgotmpin

import android.content.Intent
import android.net.Uri
import app.mpin.ForgotMpinData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class EnterAmountSmsAction(
    private val fragment: ForgotMpinEnterAmountFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.commonUseCase.trackEvent("click", "btn_forgot_mpin_reset_click", viewModel.getSelectedLanguage(), fragment.getAnalyticsKey(""))
        // Grouping commas are stripped, so "1,500" is stored and sent as "1500".
        val amountToSend = fragment.binding.amountInput.text.toString().replace(",", "")

        ForgotMpinData.instance.lastTransactionAmount = amountToSend

        val customerId = ForgotMpinData.instance.idNumber

        // With idNumber "12345678" and amount "1500" the body is "MPIN 12345678 1500 1".
        val smsBody = "MPIN ".plus(
            customerId + " " + ForgotMpinData.instance.lastTransactionAmount + " 1"
        )
        val sendIntent: Intent = Intent(Intent.ACTION_SENDTO).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("smsto:114")
            putExtra("sms_body", smsBody)
        }
        if (sendIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            // The done-screen flag is raised only when an SMS app was found.
            ForgotMpinEnterAmountFragment.shouldShowDoneScreen = true
            fragment.startActivity(sendIntent)
        } else {
            fragment.viewModel.uiErrorLiveData.value = UiErrorModel(
                fragment.getString(R.string.err_msg_99999),
                SnackbarType.RED_BAR
            )
        }
    }
}
