/*
 * Checks a promo code against the entered send amount through the pre-auth view model; an empty
 * amount field posts a red snackbar error instead.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.databinding.SendMoneyAmountBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda

class CheckPromoCodeAction(private val fragment: IrEnterAmountFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val binding = fragment.binding as SendMoneyAmountBinding
        if (binding.edtSendAmount.text.toString().isEmpty()) {
            (
                    fragment.viewModel as SendMoneyInternationalPreAuthViewModel
                    ).uiErrorLiveData.setValue(
                UiErrorModel(
                    fragment.getString(R.string.txt_please_enter_amount_for_offer),
                    SnackbarType.RED_BAR
                )
            )
        } else {

            // An amount with a leading dot gets a "0" prefix and its commas removed, so ".5"
            // becomes "0.5"; any other input goes through ResponseUtils.replaceText with the same
            // comma arguments.
            val amountEntered = if (binding.edtSendAmount.text.toString().startsWith(".")) {
                "0" + binding.edtSendAmount.text.toString().replace(",", "")
            } else {
                ResponseUtils.replaceText(binding.edtSendAmount, ",", "")
            }
            fragment.pendingAmount = amountEntered
            val editText = binding.edtSendAmount
            // A trailing dot in the visible field is completed with "00", so "12." displays as
            // "12.00"; pendingAmount was captured before this and still reads "12.", which parses
            // as 12.0.
            if (editText.text.toString().endsWith(".")) {
                editText.setText(editText.text.toString() + "00")
            }
            (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).run {
                // beneficiaryId and recipientCode are parsed here, so both must hold numeric text
                // when this runs.
                checkPromoCodeApi(
                    fragment.beneficiaryId.toLong(),
                    fragment.recipientCode.toInt(),
                    fragment.pendingAmount.toDouble(),
                    amountLiveData.getValue().toString()
                )
            }
        }
    }
}
