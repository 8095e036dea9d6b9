/*
 * Ignores the key-value pair it receives, including null, and only asks the view model to
 * recompute whether submit is enabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueRefreshHandler(
    private val viewModel: SendMoneyInternationalViewModel3
) : (CommonKeyValue?) -> Unit {
    override fun invoke(value: CommonKeyValue?) {
        viewModel.updateSubmitEnabled()
    }
}
