/*
 * Wires the callbacks for the recent bundle list: success goes to
 * RecentBundleListResponseCallback, errors go to RecentBundlesErrorHandler, and cancel goes to the
 * shared VARIANT_6 handler.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Builder extension for recent bundle list request.
 */
class RecentBundlesRequestBuilder(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = RecentBundleListResponseCallback(viewModel)
        p1.onError = RecentBundlesErrorHandler(viewModel)
        p1.onCancel = CancellationHandler.VARIANT_6
    }
}
