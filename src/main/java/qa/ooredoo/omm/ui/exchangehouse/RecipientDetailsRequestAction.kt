/*
 * Sets the callbacks for a request on ExchangeHouseViewModel: PostFinishSuccessHandler on success,
 * ShowErrorAction on error, and cancellation through CANCEL_HANDLER_10.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientDetailsRequestAction(private val viewModel: ExchangeHouseViewModel) :
        Lambda<Unit>(1), Function1<Any?, Unit> {
        override fun invoke(p1: Any?): Unit {
        val it = p1 as UseCaseCallbacks
            it.onSuccess=PostFinishSuccessHandler(viewModel)
            it.onError=ShowErrorAction(viewModel)
            it.cancellationHandler=CancellationHandler.CANCEL_HANDLER_10
            return Unit
        }

        }
