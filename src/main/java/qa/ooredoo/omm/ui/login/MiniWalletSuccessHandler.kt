package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse

/**
 * Success callback of the mini-wallet customer creation (LoginViewModel3).
 * Posts the response to statusLiveData and clears the session flag on success.
 */
class MiniWalletSuccessHandler(
    private val viewModel: LoginViewModel3
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // The second flag is true here, while most handlers in this package pass false.
        viewModel.showProgressBar(false, true)
        if (result is CreateMiniWalletCustomerResponse) {
            viewModel.statusLiveData.setValue(result)
            // Every response is posted first; only code "0" also clears isLoggedInSession.
            if (result.status.code == "0") {
                viewModel.sharedPref.setBoolean("isLoggedInSession", false)
            }
        }
    }
}
