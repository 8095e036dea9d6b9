/*
 * Reacts to a key-value selection only by asking the view model to recompute whether Next is
 * enabled. Input that is not a CommonKeyValue throws on the cast.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class KeyValueCallback (
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any): Unit {
        val pair = v as CommonKeyValue

        SendMoneyInternationalViewModel3.updateNextEnabled(viewModel)
        return Unit
    }
}
