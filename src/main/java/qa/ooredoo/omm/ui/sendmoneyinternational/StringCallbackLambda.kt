package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * Ignores the string it is given and only asks SendMoneyInternationalViewModel3 to work out again
 * whether submit is enabled.
 */
class StringCallbackLambda(val viewModel: SendMoneyInternationalViewModel3) : (String) -> Unit {
    override fun invoke(param: String) {
        viewModel.updateSubmitEnabled()
    }
}
