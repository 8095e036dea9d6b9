/*
 * Handles a use-case failure for OtpViewModel by switching the progress bar off and then passing
 * the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.common

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class OtpErrorLambda(private val owner: OtpViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val errorModel = o as ErrorModel
        owner.showProgressBar(false, true)
        owner.handleError(errorModel)
        return Unit
    }
}
