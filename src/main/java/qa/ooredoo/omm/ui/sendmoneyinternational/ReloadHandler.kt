/*
 * Calls SendMoneyInternationalViewModel3.updateNextEnabled on the held view model, ignoring the
 * string it receives.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class ReloadHandler(
    private val viewModel: SendMoneyInternationalViewModel3,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
    }
}
