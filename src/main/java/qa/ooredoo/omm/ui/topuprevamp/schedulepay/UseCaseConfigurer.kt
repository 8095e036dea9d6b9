/*
 * Sets up the balance request's callbacks. Success goes to BalanceResponseHandler, errors go to
 * ErrorHandler, and cancellation goes to a shared handler.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class UseCaseConfigurer(
 private val viewModel : SchedulePayViewModel)
  : Lambda<Unit>(1), Function1<Any?,Unit>
 {
  override fun invoke(p1: Any?){
   (p1 as UseCaseCallbacks).also{
    it.onSuccess = BalanceResponseHandler(viewModel
                    )
    it.onError = ErrorHandler(viewModel
                    )
    it.onCancel = CancellationHandler.CANCEL_HANDLER_D
   }
  }



 }
