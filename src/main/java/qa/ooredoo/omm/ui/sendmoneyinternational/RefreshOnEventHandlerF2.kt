/*
 * Ignores the event's string value and only has the view model recompute whether submit is
 * enabled.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class RefreshOnEventHandlerF2(private val viewModel: SendMoneyInternationalViewModel3) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        p1 as String?
        viewModel.updateSubmitEnabled()
        return Unit
    }
}
