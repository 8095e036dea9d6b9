/*
 * Recomputes whether Submit is enabled each time a string arrives; the string itself is unused.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class StringResultHandler(private val viewModel: SendMoneyInternationalViewModel3) : (String) -> Unit {

    override fun invoke(p: String) {
        SendMoneyInternationalViewModel3.updateSubmitEnabled(viewModel)
    }
}
