/*
 * Result callback that hides the progress bar for every result. It publishes the result to
 * isLoading only when it is a GetKeyAgentLocationURLResponse and drops results of any other type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.GetKeyAgentLocationURLResponse

class KeyAgentLocationResultHandler(private val viewModel: SendMoneyViewModel2) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetKeyAgentLocationURLResponse) {
            viewModel.isLoading.setValue(it)
        }
    }
}
