/*
 * Observer callback for the card replacement step: only while the fragment's view is resumed, a
 * true value asks WalletActivity to show the review fragment.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.Lifecycle

class CardReplacementResultHandler(
    private val fragment: WalletCardReplacementFragment
) : Function1<Boolean, Unit> {
    override fun invoke(shouldNavigate: Boolean) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (shouldNavigate) {
                (fragment.activity as WalletActivity).showFragment(WalletCardReplacementReviewFragment())
            }
        }
    }
}
