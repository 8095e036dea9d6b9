/*
 * Handles the review-step reply and acts only while the fragment's view is RESUMED; replies
 * arriving in any other state are dropped. Code "0" opens the OTP entry screen with paymentData.
 * Code "10426" sets shouldRedirectToHome and starts the main screen. Any other code is reported as
 * a red-bar API error.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.response.launchActivity
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens

class InternationalReviewResultHandler(
                                        private val fragment: InternationalReviewFragment,
                                        private val fragmentTransaction: FragmentTransaction,
                                        private val viewModel: PaymentViewModel
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // A null value or one of another type makes this cast throw ClassCastException.
        val response = o as CommonResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {

                    val otpFragment = InternationalEnterOtpFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("shahryBillData", fragment.paymentData)
                        }
                    }
                    // Uses the transaction passed to the constructor, adds a back stack entry so
                    // Back returns to the review screen, and makes the OTP fragment the primary
                    // navigation fragment.
                    fragmentTransaction.replace(R.id.local_transfer_container, otpFragment, null).addToBackStack(null).setPrimaryNavigationFragment(otpFragment)
                        .commit()

                }
                "10426" -> {
                    fragment.requireActivity().apply {
                        // The shared flag is set before the main screen is started.
                        CommonUtils.shouldRedirectToHome = true
                        startActivity(Screens.intent(this, Screens.MAIN))
                        }
                    }
                else -> viewModel.handleApiError(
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
