/*
 * Ignores the incoming string and just re-runs updateNextEnabled on the bound
 * SendMoneyInternationalViewModel3.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class ReloadOnEventLambda(private val viewModel: SendMoneyInternationalViewModel3) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)

    }
}
