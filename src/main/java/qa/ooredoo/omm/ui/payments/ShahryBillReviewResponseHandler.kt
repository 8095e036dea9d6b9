/*
 * Routes the result of the review step's request by status code, acting only while the review
 * fragment's view is RESUMED. Code "0" opens the OTP entry step with the review fragment's
 * paymentData. Code "10426" sets the home-redirect flag and starts the main screen. Any other code
 * becomes a red-bar API error built from the status value and code.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens

internal class ShahryBillReviewResponseHandler(
    private val fragment: ShahryBillReviewFragment,
    private val viewModel: ShahryBillPayViewModel,
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        when (response.status.code) {
            "0" -> {
                val oldFragment = ShahryBillReviewFragment()
                val newFragment = ShahryBillPayEnterOtpFragment()
                val args =  Bundle().apply {
                        putSerializable(
                            "shahryBillData", fragment.paymentData
                        )
                    }
                    newFragment.arguments = args
                // The OTP step replaces the container and the transaction goes on the back stack,
                // so back returns to review; the fragment's transaction can be committed only
                // once.
                fragment.fragmentTransaction.apply {
                    replace(
                        R.id.local_transfer_container, newFragment
                    )
                    addToBackStack(null)
                    hide(oldFragment)
                    commit()
                }
            }
            "10426" -> {
                // Same redirect as the OTP handler: the flag is set first, then the main screen is
                // started.
                CommonUtils.shouldRedirectToHome = true
                fragment.requireActivity().let { it.startActivity(Screens.intent(it, Screens.MAIN)) }
            }
            else -> {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
