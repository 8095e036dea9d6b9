/*
 * Shares the shared model's confirmation text, along with a screenshot through CommonUtils. If the
 * text is empty, it posts a red-bar error to the fragment's view model.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Shares the confirmation text, or posts an error snackbar when there is nothing to share.
 */
class TopUpConfirmationShareLambda(
    private val fragment: InternationalTopUpConfirmationFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val itu = TopUpStateHolder.ituModel
        // The check is an exact comparison with "", so text made only of whitespace is still
        // shared.
        if (itu.shareText != "") {
            CommonUtils.shareScreenshotWithText(
                fragment.requireActivity(), itu.shareText, null
            )
        } else {
            val viewModel1 = fragment.viewModel as InternationalTopUpViewModel
            val txtShareError = fragment.getString(R.string.txt_share_error)
            val data = UiErrorModel(txtShareError, SnackbarType.RED_BAR)
            // postValue hands the error to LiveData observers on the main thread later, not during
            // this call.
            viewModel1.uiErrorLiveData.postValue(data)
        }
    }
}
