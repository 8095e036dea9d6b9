/*
 * Records the pending-withdrawal status on the fragment while its view is resumed, and for any
 * status other than "A" sets the wallet's withdrawal text.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

class WithdrawalStatusListener(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(it: String?) {
        if (homeFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            homeFragment.pendingMessage = it!!
            // A status of "A" leaves the text as it is; a null status has already thrown at the
            // assertion above.
            if (homeFragment.pendingMessage != "A")
                homeFragment.contentView.headerBinding.walletSection.withdrawalText.text = homeFragment.getString(R.string.txt_enable_withdrawal)
        }
    }
}
