/*
 * Fills UseCaseCallbacks for the logout call: on success the view model and context go to
 * LogoutResponseLambda, and errors go to AmlErrorLambda; no cancel callback is set.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.content.Context
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class LogoutExecuteLambda(
    private val viewModel: DashboardViewModel,
    private val context: Context
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {

    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = LogoutResponseLambda(viewModel, context)
        useCaseCallbacks.onError = AmlErrorLambda(viewModel)
    }
}
