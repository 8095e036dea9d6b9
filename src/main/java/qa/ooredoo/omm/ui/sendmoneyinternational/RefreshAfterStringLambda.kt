package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * [RefreshAfterStringLambda]
 *
 * Updates the submit state whenever a string value arrives; the value itself is ignored.
 */
class RefreshAfterStringLambda(private val viewModel: SendMoneyInternationalViewModel3) : (String) -> Unit {
    /**
     * Any value, even an empty string, triggers a recompute.
     */
    override fun invoke(value: String) {
        viewModel.updateSubmitEnabled()
    }
}
