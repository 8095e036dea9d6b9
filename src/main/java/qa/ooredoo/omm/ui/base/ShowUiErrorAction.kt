package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.UiErrorModel

/**
 * The fragment counterpart of UiErrorHandler: shows the message in the bar its type names, then
 * resets the LiveData.
 */
class ShowUiErrorAction(private val fragment: BaseBottomSheetFragment<*, *>) : (UiErrorModel?) -> Unit {
    override fun invoke(error: UiErrorModel?) {
        error ?: return
        FeedbackHelper.showUiError(fragment.requireActivity().findViewById<View>(android.R.id.content)!!, error)
        fragment.viewModel.uiErrorLiveData.value = null
    }
}
