/*
 * Error callback for the recent bundles request. It reads the current recentBundleListLiveData
 * value, then clears progress with both arguments false and passes the error to handleError.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import java.util.ArrayList
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetRecentAirtimeBundleListResponse

/**
 * Error handler for recent bundles request
 */
class RecentBundlesErrorHandler(
    private val viewModel: InternationalTopUpViewModel,
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        // The cast is nullable, so an unset value gives null and the check below is skipped. A
        // non-null value of another type would throw ClassCastException before progress is
        // cleared.
        val data = viewModel.recentBundleListLiveData.getValue() as GetRecentAirtimeBundleListResponse?
        if (data?.airtimeBundlesList != null) {
            ArrayList<Any>()
        }
        viewModel.showProgressBar(false, false)
        viewModel.handleError(p1)
    }
}
