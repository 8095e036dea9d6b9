/*
 * Hides progress after wallet creation and posts the response to walletCreatedData only if it is a
 * CreateMiniWalletCustomerResponse with status code "0".
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse

class WalletCreatedHandler(private val viewModel: InviteFriendsViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)
        if (it is CreateMiniWalletCustomerResponse && it.status.code == "0") {
            viewModel.walletCreatedData.value = it
        }
    }
}
