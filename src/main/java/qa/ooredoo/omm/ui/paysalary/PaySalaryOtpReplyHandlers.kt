package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import app.databinding.OtpVerificationBinding
import app.model2.PaySalarySessionHolder
import app.response.ResponseUtils
import app.util.CommonUtils
import java.util.Calendar
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

/**
 * The OTP step's replies to its submit (SubmitOtpClickHandler). Their handlers send the OTP with the
 * request, so a failing status is not reported by them (ItemSelectionFragment, PaySalaryOtpSubmitHandler)
 * but shown here on the OTP field, as PaySalaryOtpResponseHandler2 shows it; a success opens the
 * status step as the review's handlers do.
 */
private fun PaySalaryOtpFragment.showOtpReply(status: Status, isCreation: Boolean) {
    // Replies that arrive while the view is not resumed are dropped.
    if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
    if (status.code == "0") {
        PaySalarySessionHolder.paySalaryData.txnTime = Calendar.getInstance().timeInMillis.toString()
        if (isCreation) PaySalarySessionHolder.paySalaryData.isCreationStatus = true
        (activity as PaySalaryActivity).replaceFragment(PaySalaryStatusFragment())
    } else {
        val errorMessage = CommonUtils.getErrorMessage(requireContext(), status.code, status.value)
        (binding as OtpVerificationBinding).otpInput.setText("")
        CommonUtils.errorShown = true
        (binding as OtpVerificationBinding).inputLayout.postInvalidate()
        (binding as OtpVerificationBinding).inputLayout.error = errorMessage
    }
}

/** The salary authorisation's reply ("pay": authorizeDwSalary, DWAUTH, on enqDataLiveData). */
class PaySalaryStatusResponseHandler(
    private val fragment: PaySalaryOtpFragment
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        fragment.showOtpReply(response.status, false)
    }
}

/**
 * The worker creation's reply (createDomesticWorker / addUnregisteredDw with the OTP; on
 * serviceOtpLiveData, the create reply's stream).
 */
class PaySalaryValidateResponseHandler(
    private val fragment: PaySalaryOtpFragment
) : (ValidateAndCreateDomesticWorkerResponse) -> Unit {
    override fun invoke(response: ValidateAndCreateDomesticWorkerResponse) {
        fragment.showOtpReply(response.status, true)
    }
}

/**
 * The OTP request's reply (generateOtp, on otpResendLiveData), as the other OTP screens handle a
 * resent OTP: "0" restarts the resend timer, "10426" goes back to the dashboard, any other code is
 * a red-bar error.
 */
class OtpResendResponseHandler(
    private val fragment: PaySalaryOtpFragment,
    private val viewModel: PaySalaryViewModel
) : (CommonResponse) -> Unit {
    override fun invoke(result: CommonResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        when (result.status.code) {
            "0" -> CommonUtils.setResendTimerState(
                fragment.requireContext(), fragment.binding.tvResendTimer,
                fragment.binding.btnResend, fragment.binding.tvResend, "timerStart", 30000
            )
            "10426" -> {
                CommonUtils.shouldRestart = true
                ResponseUtils.launchActivity(fragment.requireActivity(), MainActivity::class.java)
            }
            else -> viewModel.handleApiError(
                ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}

/**
 * The OTP step's data (paySalaryOtpTimerData, the flow's data the step publishes): the subtitle shows
 * the number the OTP went to, the login number for a salary payment ("pay") and the worker's number
 * when a worker is added (generateOtp sends it there).
 */
class PaySalaryOtpSetupAction(
    private val fragment: PaySalaryOtpFragment
) : (app.model2.PaySalaryData) -> Unit {
    override fun invoke(data: app.model2.PaySalaryData) {
        val number = if (data.processType == "pay") data.loginMsisdn else data.dwMsisdn
        (fragment.binding as OtpVerificationBinding).subtitleView.text = number
    }
}

/** A request status on the OTP step: a failing one is shown as a red-bar error. */
class ActionResponseHandler(
    private val fragment: PaySalaryOtpFragment,
    private val viewModel: PaySalaryViewModel
) : (Status) -> Unit {
    override fun invoke(status: Status) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (status.code != "0") {
            viewModel.handleApiError(ApiErrorModel(status.value, status.code, SnackbarType.RED_BAR))
        }
    }
}
