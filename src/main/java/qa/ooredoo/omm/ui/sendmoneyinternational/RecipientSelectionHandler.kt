/*
 * Re-checks whether submit is enabled each time a key-value item is picked; the picked item itself
 * is not used.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class RecipientSelectionHandler(
    private val viewModel: SendMoneyInternationalViewModel3,
) :
    (CommonKeyValue) -> Unit {

    override operator fun invoke(it: CommonKeyValue) {
        viewModel.updateSubmitEnabled()
    }
}
