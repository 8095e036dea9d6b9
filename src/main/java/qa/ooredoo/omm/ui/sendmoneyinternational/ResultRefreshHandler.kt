/*
 * Reacts to a String result by asking SendMoneyInternationalViewModel3 to re-evaluate whether Next
 * is enabled. The string itself is not used.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda

class ResultRefreshHandler(private val viewModel: SendMoneyInternationalViewModel3) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(response: Any): Unit {
        // A result that is not a String throws ClassCastException.
        response as String
        viewModel.updateNextEnabled()
        return Unit
    }

}
