/*
 * For any CommonKeyValue, ignores the value and asks the view model to recompute whether submit is
 * enabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class CommonKeyValueHandler3(
    private val viewModel: SendMoneyInternationalViewModel3
) : (CommonKeyValue) -> Unit {
    override fun invoke(it: CommonKeyValue) {
        viewModel.updateSubmitEnabled()
    }
}
