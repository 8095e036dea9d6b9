/*
 * Fills a UseCaseCallbacks for SendMoneyInternationalViewModel: success and error each get their
 * own RecipientListHandler, and cancel goes to NO_OP_1.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SendMoneyExecuteConfig(
    private val owner: SendMoneyInternationalViewModel
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = RecipientListHandler(owner)
            onError = RecipientListHandler(owner)
            onCancel = CancellationCallback.NO_OP_1
        }
    }
}
