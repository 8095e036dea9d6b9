package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import ke.OneArgFunction

class StringCallback (
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Any>(1), OneArgFunction {
    override fun invoke(v: Any): Any {
        // The string is only cast; any value just re-checks whether submit is enabled.
        val phone = v as String

        SendMoneyInternationalViewModel3.updateSubmitEnabled(viewModel)
        return Unit
    }
}
