/*
 * Builds and shows the purchase confirmation sheet for the offer details screen when invoked as a
 * no-argument callback. It reads the logged-in ISD code and MSISDN from shared preferences and
 * formats them into the prompt. It adds a savings line from the fragment's saving amount and
 * price, and routes the sheet's two buttons to the fragment's listenerSubmit and listenerCancel.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.ekyc.model.BottomSheetData
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback

internal class ConfirmPurchaseAction(private val fragment: UPBuyOfferDetailFragment) :
    () -> Unit {
    override fun invoke() {
        val title = fragment.getString(R.string.txt_confirm_purchase)
        val msg = fragment.getString(R.string.txt_do_you_want_to_purchase_offer)
        val isdCode = fragment.viewModel.sharedPref.preferences.getString("g_loginIsdCode", "")
        val number = fragment.viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
        val recipientNumber = "$isdCode ${CommonUtils.formatCardNumber(number ?: "")}"
        // msg is a format string that takes the number; unicodeWrap keeps the ISD code and digits
        // in order when the surrounding text runs right to left.
        val formattedMsg = String.format(msg, fragment.bidiFormatter.unicodeWrap(recipientNumber))
        val btnText = fragment.getString(R.string.yes)
        val btnNegativeText = fragment.getString(R.string.txt_i_want_to_buy_for_someone_else)
        val context = fragment.requireContext()

        fragment.showConfirmSheet(
            BottomSheetData(
                title,
                formattedMsg,
                btnText,
                btnNegativeText,
                "proceed2",
                strSaving = CommonUtils.buildSavingsText(
                    context,
                    fragment.savingAmount,
                    fragment.price, true
                )
            ),
            fragment::listenerSubmit,
            fragment::listenerCancel,
            PresetCallback.presetM
        )
    }
}
