/*
 * Reads the bottom sheet, both limits and the view model from IrEnterAmountFragment, so the
 * fragment must set them before confirm fires. The view model must be a
 * SendMoneyInternationalPreAuthViewModel, or the cast throws.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import app.util.CommonUtils

/**
 * Dismisses the debit card bottom sheet and starts the cash-in pre-authorization
 * for the remaining amount.
 */
class EnterAmountConfirmLambda(private val fragment: IrEnterAmountFragment) :
    () -> Unit {
    override fun invoke() {
        val dialog = fragment.mBottomSheetDebitCard
        dialog.dismiss()
        // toLong drops any fraction. For example, 500.75 minus 200 gives 300.75, which is sent as
        // "300".
        val amount = (fragment.sendLimit - fragment.receiveLimit).toLong().toString()
        if (CommonUtils.qnbPreAuthEnabled) {
            (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).startCashInPreAuth(amount, ApiRequestType.QNBPGPREAUTH)
        } else {
            (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).startCashInPreAuth(amount, ApiRequestType.CASHINBYDCPREAUTH)
        }
    }
}
