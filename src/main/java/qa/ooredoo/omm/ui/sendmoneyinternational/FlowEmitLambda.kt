/*
 * Copies each value it is called with into the view model's remPurFlow, replacing the previous
 * value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class FlowEmitLambda(private val remittanceViewModel: RemittancePurposeViewModel) : Function1<CommonKeyValue, Unit> {
    override fun invoke(value: CommonKeyValue) {
        remittanceViewModel.remPurFlow.value = value!!
    }
}
