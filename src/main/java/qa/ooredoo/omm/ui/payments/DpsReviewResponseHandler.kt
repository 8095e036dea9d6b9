package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.navigation.Screens
import app.util.CommonUtils

/**
 * The DPS review step's handler of the OTP request's reply (statusStateLiveData), as the Karwa
 * review's OtpResponseHandler2: code "0" opens the DPS OTP step with the payment data, "10426"
 * goes home, any other code shows a red bar. Replies while the view is not resumed are dropped.
 */
class DpsReviewResponseHandler(
    private val fragment: DPSReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
    private val viewModel: PaymentViewModel2
) : (CommonResponse) -> Unit {

    override fun invoke(response: CommonResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {
                    fragmentTransaction.replace(
                        R.id.local_transfer_container,
                        DPSEnterOtpFragment().apply {
                            arguments = Bundle().apply { putSerializable("shahryBillData", fragment.paymentData) }
                        },
                        null
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.remove(DPSReviewFragment())
                    fragmentTransaction.commit()
                }

                "10426" -> {
                    val activity = fragment.requireActivity()
                    CommonUtils.shouldRedirectToHome = true
                    activity.startActivity(Screens.intent(activity, Screens.MAIN))
                }

                else -> viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
