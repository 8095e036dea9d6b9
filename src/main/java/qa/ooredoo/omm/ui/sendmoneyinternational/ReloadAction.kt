/*
 * Recomputes whether submit is enabled on every call; the passed string is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class ReloadAction(private val viewModel: SendMoneyInternationalViewModel3) : (String) -> Unit {
    override fun invoke(value: String) {
        SendMoneyInternationalViewModel3.updateSubmitEnabled(viewModel)
    }
}
