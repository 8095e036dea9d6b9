/*
 * Ignores the selected value and only asks the view model to recompute whether the next step is
 * enabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/**
 * Handles a [CommonKeyValue] selection.
 */
internal class CommonKeyValueHandler2(
    private val viewModel: SendMoneyInternationalViewModel3
) : (CommonKeyValue) -> Unit {

    override fun invoke(it: CommonKeyValue) {

        run { viewModel.updateNextEnabled() }

    }
}
