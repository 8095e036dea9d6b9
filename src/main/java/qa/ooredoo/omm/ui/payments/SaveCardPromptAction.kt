/*
 * When invoked, records an analytics click, saves the typed card number into the shared payment
 * data, then opens a confirm sheet whose two answers go to the fragment's submit and cancel
 * listeners.
 */
package qa.ooredoo.omm.ui.payments

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

/**
 * Logs the click, stores the entered card number and asks whether to save the card.
 */
class SaveCardPromptAction(private val fragment:KarwaCardNumberFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logEvent("click", "btn_payments_card_number_click", fragment.getAnalyticsKey(""))

        // Outer whitespace is trimmed and inner spaces are removed, so " 1234 5678 " is stored as
        // "12345678".
        fragment.paymentData.cardNumber = fragment.binding.inputField.text.toString()
            .trim()
            .replace(" ", "")

        run {
            BottomSheetData(
                fragment.getString(R.string.want_to_save_card),
                fragment.getString(R.string.save_this_card),
                fragment.getString(R.string.save_card),
                fragment.getString(R.string.no_thanks_label)
            ).let { model -> fragment.showConfirmSheet(
                model,
                fragment::listenerSubmit,
                fragment::listenerCancel,
                PresetCallback.presetM
            ) }
        }
    }

}
