/*
 * Error handler for the top-up services request. It hides the progress bar with the button flag
 * set to false, then passes the ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class TopUpServicesErrorCallback(private val vm: TopUpRevampViewModel) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val errorModel = p1 as ErrorModel
        vm.run {
            showProgressBar(false, false)
            handleError(errorModel)
        }
        return Unit
    }
}
