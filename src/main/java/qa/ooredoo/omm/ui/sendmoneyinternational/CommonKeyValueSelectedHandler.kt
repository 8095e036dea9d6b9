/*
 * On any key/value selection, asks the view model to recompute whether Next is enabled; the
 * selected value itself is not read.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class CommonKeyValueSelectedHandler(private val viewModel: SendMoneyInternationalViewModel3) : (CommonKeyValue) -> Unit {

    override fun invoke(p: CommonKeyValue) {
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
    }
}
