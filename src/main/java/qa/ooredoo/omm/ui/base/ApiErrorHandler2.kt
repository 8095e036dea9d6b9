package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ApiErrorModel

/**
 * The fragment counterpart of ApiErrorHandler: shows the error for its code, then resets the
 * LiveData so the same error is not shown again when it is observed anew.
 */
class ApiErrorHandler2(private val fragment: BaseBottomSheetFragment<*, *>) : (ApiErrorModel?) -> Unit {
    override fun invoke(error: ApiErrorModel?) {
        error ?: return
        FeedbackHelper.showApiError(fragment.requireActivity().findViewById<View>(android.R.id.content)!!, error)
        fragment.viewModel.apiErrorLiveData.value = null
    }
}
