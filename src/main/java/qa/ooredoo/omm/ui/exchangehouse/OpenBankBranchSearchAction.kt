/*
 * Opens the bank-branch search screen from the recipient-information fragment through its
 * activityLauncher. It passes the fragment's bank list and the captured recipient's piType. The
 * shared isExceededBankLimit reference is read at invoke time, so a value set after construction
 * still decides the extra fields.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import rg.WalletProviders
import kotlin.jvm.internal.Ref

class OpenBankBranchSearchAction(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val isExceededBankLimit: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        // With an empty bank list nothing is launched.
        if (fragment.bankList.size > 0) {
            val intent = Intent(fragment.requireContext(), OtherExchangeSearchBankBranchActivity::class.java)
            // When set, the bank channel id and an empty bankCode are added as extras.
            if (isExceededBankLimit.element) {
                intent.putExtra("channelId", fragment.bankChannelId)
                intent.putExtra("bankCode", "")
            }
            intent.putExtra("recipientBankList", fragment.bankList)
            val bankCount = WalletProviders.mobileMoneyNames
            val recipientInfo = fragment.capturedRecipientInfo
            intent.putExtra("piType", recipientInfo.piType)
            fragment.activityLauncher.launch(intent, null)
        }
    }
}
