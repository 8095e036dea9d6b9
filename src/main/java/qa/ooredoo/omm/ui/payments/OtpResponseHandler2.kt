/*
 * Routes the reply to an OTP request on KarwaReviewFragment by status code. Code "0" opens
 * KarwaCardEnterOtpFragment with the payment data, and "10426" starts the main screen. Any other
 * code becomes a red-bar API error on PaymentViewModel2. The supplied FragmentTransaction is
 * committed in the "0" branch, and a transaction can be committed only once, so each instance
 * serves at most one successful reply.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import app.util.CommonUtils

internal class OtpResponseHandler2(
    private val fragment: KarwaReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
    private val viewModel: PaymentViewModel2
) : (CommonResponse) -> Unit {

    override fun invoke(response: CommonResponse) {
        // Replies arriving while the view is not resumed are dropped, so no transaction is
        // committed and no activity is started after the fragment has left the screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {
                    fragmentTransaction.replace(
                        R.id.local_transfer_container,
                        KarwaCardEnterOtpFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("shahryBillData", fragment.paymentData)
                            }
                        },
                        null
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

                "10426" -> {
                    val activity = fragment.requireActivity()
                    CommonUtils.shouldRedirectToHome = true
                    activity.startActivity(Screens.intent(activity, Screens.MAIN))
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
}
