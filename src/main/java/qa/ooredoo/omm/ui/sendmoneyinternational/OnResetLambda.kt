/*
 * Ignores its argument and has SendMoneyInternationalViewModel3 recompute whether submit is
 * enabled for the held view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda

class OnResetLambda(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        SendMoneyInternationalViewModel3.updateSubmitEnabled(viewModel)
    }
}
