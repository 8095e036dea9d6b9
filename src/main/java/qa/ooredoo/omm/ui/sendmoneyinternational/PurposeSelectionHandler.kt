/*
 * On a picked option, casts it to CommonKeyValue, which throws for any other type, and rechecks
 * whether Next is enabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class PurposeSelectionHandler(
    private val viewModel: SendMoneyInternationalViewModel3
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        val commonKeyValue = item as CommonKeyValue
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
    }
}
