/*
 * While the fragment's view is resumed, sets the shared wallet action to 4 and has the hosting
 * activity refresh the card state, without checking the response status.
 */
package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse
import app.util.CommonUtils

class EnableCardSuccessObserver(private val fragment: VirtualCardWalletFragment) :
    Function1<EnableVirtualCardResponse, Unit> {
    override fun invoke(enableVirtualCardsResponse: EnableVirtualCardResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            CommonUtils.walletAction = 4
            (fragment.activity as VirtualCardActivity).refreshCardState()
        }
    }
}
