/*
 * Turns the text in the amount field into a plain number string and sends it to the view model,
 * choosing the request by CommonUtils.cardAction.
 */
package qa.ooredoo.omm.ui.virtualcard

import app.databinding.EnterAmountBindingBase
import qa.ooredoo.omm.ui.util.EnterAmountEditText
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

/**
 * Submits the entered amount for the current card action.
 */
internal class AmountSubmitAction(private val fragment: VirtualCardAmountFragment) :
    Function0<Unit> {
    override fun invoke() {
        val binding: EnterAmountBindingBase = fragment.binding
        val amountEditText: EnterAmountEditText = binding.etVcEnterAmount
        // A trailing dot is completed in the field itself, so "12." becomes, and is shown as,
        // "12.00" before it is read again below.
        if (amountEditText.text.toString().endsWith(".")) {
            amountEditText.setText(amountEditText.text.toString() + "00")
        }
        val enteredAmount: String
        // A leading dot gets a zero in front and every comma is dropped: ".5" gives "0.5" and
        // "1,250.00" gives "1250.00".
        if (amountEditText.text.toString().startsWith(".")) {
            enteredAmount = "0" + amountEditText.text.toString().replace(",", "")
        } else {
            enteredAmount = amountEditText.text.toString().replace(",", "")
        }
        val cardAction = CommonUtils.cardAction
        val piId = fragment.cardInfo.idPi

        val viewModel = (fragment.viewModel as VirtualCardViewModel)
        // "loadCard" issues with true, "unloadCard" transfers funds with false, and any other
        // value issues with false.
        if ("loadCard" == cardAction) {
            viewModel.issueNewVirtualCard(enteredAmount, piId, true)
        } else if ("unloadCard" == cardAction) {
            viewModel.fundTransfer(enteredAmount, piId, false)
        } else {
            viewModel.issueNewVirtualCard(enteredAmount, piId, false)
        }
    }
}
