/*
 * Enables the card replacement screen's Next button when the received text has at least one
 * character, and disables it otherwise.
 */
package qa.ooredoo.omm.ui.wallet

import app.util.CommonUtils

class CardReplacementNextButtonLambda(
    private val fragment: WalletCardReplacementFragment
) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        val length = text!!.length
        CommonUtils.setButtonEnabledState(
            fragment.binding.btnNext,
            length > 0
        )
    }
}
