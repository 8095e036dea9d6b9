package qa.ooredoo.omm.ui.base

import android.view.View
import app.util.FeedbackHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus
import qa.ooredoo.omm.data.model.SnackbarType

/**
 * The fragment counterpart of ErrorModelHandler: no internet shows the connection notice, code
 * 10001 (the session has ended) logs out to the start, and any other error shows the server's
 * message. The LiveData is reset afterwards.
 */
class ErrorModelHandler2(private val fragment: BaseBottomSheetFragment<*, *>) : (ErrorModel?) -> Unit {
    override fun invoke(em: ErrorModel?) {
        em ?: return
        val activity = fragment.requireActivity()
        val view = activity.findViewById<View>(android.R.id.content)!!
        if (em.errorStatus == ErrorStatus.INTERNET_CHECK) {
            FeedbackHelper.showMessage(
                view, fragment.getString(R.string.check_net), SnackbarType.DARK_BAR_NO_INTERNET_INDEFINITE
            )
        } else if (em.code.toString() == "10001") {
            fragment.viewModel.logoutAndRestart(activity, true)
        } else {
            FeedbackHelper.showServerError(view, em)
        }
        fragment.viewModel.errorLiveData.value = null
    }
}
