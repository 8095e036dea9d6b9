/*
 * Routes the response to the review submission, but only while the view is resumed. Code "0" opens
 * the OTP screen, and "10426" sets shouldRedirectToHome and starts the main screen. Any other code
 * goes to handleApiError with the status value and code as a red bar.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils

class ReviewResponseHandler(private val fragment: IntlPaymentReviewFragment, private val viewModel: InternationalPaymentsViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val response = p1 as CommonResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> NavHostFragment.findNavController(fragment).navigate(R.id.action_IntlPaymentReviewFragment_to_IntlPaymentEnterOtpFragment, null)
                "10426" -> { val activity = fragment.requireActivity(); CommonUtils.shouldRedirectToHome = true; activity.startActivity(Screens.intent(activity, Screens.MAIN)) }
                else -> viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
