/*
 * On a string value, asks the view model to recompute whether Submit is enabled. Input that is not
 * a string throws on the cast.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1

class StringCallback (
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any): Unit {
        val phone = v as String

        SendMoneyInternationalViewModel3.updateSubmitEnabled(viewModel)
        return Unit
    }
}
