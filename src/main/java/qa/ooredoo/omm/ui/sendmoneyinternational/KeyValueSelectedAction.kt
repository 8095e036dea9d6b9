package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/** Called when a CommonKeyValue item is selected; refreshes the view model's submit state. */
class KeyValueSelectedAction(
    private val viewModel: SendMoneyInternationalViewModel3,
) : Function1<Any?, kotlin.Unit> {
    /**
     * The selected item, even null, is not used; any selection re-evaluates whether submit is
     * enabled.
     */
    override fun invoke(p1: Any?) {
        p1 as CommonKeyValue?
        viewModel.updateSubmitEnabled()
    }
}
