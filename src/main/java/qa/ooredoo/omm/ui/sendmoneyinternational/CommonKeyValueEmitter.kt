/*
 * Writes each selected key/value pair into the remittance purpose view model's senderServiceFlow,
 * replacing its current value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class CommonKeyValueEmitter(private val viewModel: RemittancePurposeViewModel) : (CommonKeyValue) -> Unit {

    override fun invoke(p: CommonKeyValue) {
        viewModel.senderServiceFlow.value = p
    }
}
