/*
 * Consumes a CommonResponse on the video status screen and ignores it unless the view lifecycle is
 * resumed. The response's status code chooses between leaving for the verification-code activity
 * and staying inside the navigation graph.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.content.Intent
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.ekyc.AppState
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.login.VerificationCodeActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles the proceed response: on status code "0" opens VerificationCodeActivity to
 * register the mini wallet, otherwise navigates to the Confirmation screen.
 */
class ProceedToVerificationHandler(
    private val fragment: EKYCVideoStatusFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        // The cast runs before the lifecycle check, so a value of another type throws even when
        // the screen is not resumed.
        val response: CommonResponse = p1 as CommonResponse

        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (ResponseUtils.hasStatusCode(response, "0")) {
                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_proceed_to_verification", fragment.eventParams(""))
                val activity = fragment.requireActivity()
                val msisdn = AppState.ekycUiData.mobNo
                // The extras carry the eKYC mobile number, the REG_MINI_WALLET credential status
                // and the +974 ISD code for the next activity.
                Intent(activity, VerificationCodeActivity::class.java).also { intent ->
                    intent.putExtra("msisdn", msisdn)
                    intent.putExtra("credentialStatus", "REG_MINI_WALLET")
                    intent.putExtra("isdCode", "+974")
                    activity.startActivity(intent)
                }
                // Finishing the current activity after starting the new one takes the eKYC screens
                // off the back stack.
                activity.finish()
            } else {
                NavHostFragment.findNavController(fragment)
                    .navigate(
                        R.id.action_EKYCVideoStatusFragment_to_EKYCConfirmationFragment,
                        null
                    )
            }
        }
        return Unit
    }
}
