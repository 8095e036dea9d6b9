package qa.ooredoo.omm.ui.sendmoneyinternational

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

class ResultRefreshHandler(private val viewModel: SendMoneyInternationalViewModel3) : Lambda(1), OneArgFunction {
    override fun invoke(response: Any): Any {
        // Throws ClassCastException for a non-String argument; the value itself is not used.
        response as String
        viewModel.updateNextEnabled()
        return Unit
    }

}
