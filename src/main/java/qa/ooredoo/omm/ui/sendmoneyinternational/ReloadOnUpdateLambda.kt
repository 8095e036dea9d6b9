/*
 * Discards its string argument; each call simply recomputes the view model's next-enabled state
 * through updateNextEnabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class ReloadOnUpdateLambda(private val viewModel: SendMoneyInternationalViewModel3) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
    }
}
