package qa.ooredoo.omm.ui.cashin

import android.content.Intent
import android.net.Uri
import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

/**
 * Opens the SMS app with the cash-in request for the entered amount.
 */
class SendSmsLambda(
    private val fragment: CashInFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.trackEvent(
            "click",
            "btn_cashin_send_sms_click",
            fragment.getAnalyticsKey("")
        )

        /**
         * Getting Amount to be sent, trimming it and removing any comma between digits.
         * Converting the amount to Long format to be used for validation.
         */
        val amount = fragment.binding.amountInput.text?.trim().toString().replace(",", "")

        // A negative amount falls through, with no error shown and no SMS.
        if (amount.toLong() >= 0L) {
            val sendLongAmount = amount.toLong()

            // Above maxAmount the send buttons are disabled and err_msg_32711 is shown instead of
            // opening the SMS app.
            if (sendLongAmount > fragment.maxAmount) {
                fragment.updateSendButtons(false)
                fragment.binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                fragment.binding.textOne.visibility = View.VISIBLE
                val errorString = fragment.resources.getString(R.string.err_msg_32711)
                fragment.binding.textOne.text = errorString
            } else {
                /**
                 * Opening the SMS app with the prefilled cash-in message.
                 */
                val message = "OMM ${fragment.msisdn} $amount"
                // ACTION_SENDTO with an smsto: URI resolves only to messaging apps; the text goes
                // in the sms_body extra.
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                smsIntent.data = Uri.parse("smsto:55555")
                smsIntent.putExtra("sms_body", message)
                // When no app can handle the intent, a generic error bar is shown instead of
                // calling startActivity.
                if (smsIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(smsIntent)
                } else {
                    fragment.viewModel.uiErrorLiveData.value = UiErrorModel(
                        fragment.getString(R.string.err_msg_99999),
                        SnackbarType.RED_BAR
                    )
                }
            }
        }
    }
}
