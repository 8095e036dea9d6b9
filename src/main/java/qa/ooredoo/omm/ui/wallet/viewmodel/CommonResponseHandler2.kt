/*
 * Receives a request's reply, hides the progress bar first, and posts only CommonResponse replies
 * to commonResponseLiveData.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler2(val viewModel: WalletViewModel) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        viewModel.showProgressBar(false, true)
        if (response !is CommonResponse) {
            return
        }
        viewModel.commonResponseLiveData.value = response
    }
}
