/*
 * Recomputes next-button enablement on SendMoneyInternationalViewModel3 when a CommonKeyValue
 * arrives; the value itself is not read.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class SendMoneyValueHandler(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as CommonKeyValue
        viewModel.updateNextEnabled()
    }
}
