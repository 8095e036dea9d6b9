/*
 * Pushes a selected key-value pair into the view model's sourceOfFundsFlow, which replaces that
 * flow's current value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueFlowEmitter(
    private val viewModel: RemittancePurposeViewModel
) : (CommonKeyValue) -> Unit {
    override fun invoke(value: CommonKeyValue) {
        viewModel.sourceOfFundsFlow.value = value!!
    }
}
