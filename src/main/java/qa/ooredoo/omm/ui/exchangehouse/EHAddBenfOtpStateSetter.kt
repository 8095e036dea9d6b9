/*
 * Stores a received InternalRecipientInfo as the OTP fragment's send-money draft; other types
 * throw.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo

class EHAddBenfOtpStateSetter(
    private val fragment: EHAddBenfOTPFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        result as InternalRecipientInfo
        fragment.sendMoneyDraft = result
    }
}
