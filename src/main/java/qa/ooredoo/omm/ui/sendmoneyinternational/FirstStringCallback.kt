/*
 * Ignores the received string and only triggers the view model's updateSubmitEnabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

class FirstStringCallback(private val viewModel: SendMoneyInternationalViewModel3) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.updateSubmitEnabled()
    }
}
