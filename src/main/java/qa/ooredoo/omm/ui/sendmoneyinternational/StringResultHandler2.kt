/*
 * Re-evaluates the view model's next-enabled state through updateNextEnabled each time a String
 * result arrives.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class StringResultHandler2(private val viewModel: SendMoneyInternationalViewModel3) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val screenKey = p1 as String
        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
    }
}
