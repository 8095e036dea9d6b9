/*
 * Ignores the received string; each call only makes the view model run updateNextEnabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class OnStringRefresh(
    private val viewModel: SendMoneyInternationalViewModel3,
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateNextEnabled()
    }
}
