/*
 * Opens the bank branch search screen through the fragment's result launcher, passing the
 * recipient bank list and piType. When the shared isExceededBranchLimit flag is set, it also
 * passes the channel id and bank code.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import kotlin.jvm.internal.Ref

class OpenBranchSearchAction(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val isExceededBranchLimit: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no recipient banks are loaded.
        if (fragment.recipientBankList.size > 0) {
            val it =
                Intent(fragment.requireContext(), OtherExchangeSearchBankBranchActivity::class.java)
            if (isExceededBranchLimit.element) {
                it.putExtra("channelId", fragment.bankChannelId)
                it.putExtra("bankCode", fragment.bankCode)
            }
            it.putExtra("recipientBankList", fragment.recipientBankList)
            it.putExtra("piType", fragment.capturedRecipientInfo.piType)
            this.fragment.branchSearchLauncher.launch(it, null)
        }
    }
}
