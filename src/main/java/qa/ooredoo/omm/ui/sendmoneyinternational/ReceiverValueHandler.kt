/*
 * Recomputes submit enablement on SendMoneyInternationalViewModel3 when a CommonKeyValue arrives;
 * the value is only type-checked, never read.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class ReceiverValueHandler(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as CommonKeyValue
        viewModel.updateSubmitEnabled()
    }
}
