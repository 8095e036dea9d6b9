package callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.network.ApiRequestType
import io.talbevo.sdk.core.SessionStatus
import io.talbevo.sdk.core.SessionStatusCode
import qa.ooredoo.omm.data.model.requesthashmap.EKYCRequestHashMap
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoStatusFragment
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.ResponseRequestSetup

/**
 * The app's kinds of the merged activity-result callback (kind 4 of app/dispatch3/TaskDispatcher, which stays
 * pending with the library kinds merged into it): the identity capture's result on the eKYC status sheet.
 * An OK result with the capture's reply sends it with the flow's enrollment id (EKYCCAPTUREID; the reply goes to
 * CaptureIdResultHandler); an OK result without it, or a failed session, shows the failed status (the sheet then
 * offers a retake); a session the user cancelled goes back a step.
 */
class ActivityResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            4 -> with(target as EKYCVideoStatusFragment) {
                val formViewModel = viewModel as EkycFormViewModel
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    val responseJson = data?.getStringExtra("data") ?: ""
                    val enrollmentId = AppState.ekycUiData.enrollmentId
                    if (responseJson.isNotEmpty() && enrollmentId.isNotEmpty()) {
                        formViewModel.trackEvent("click", "btn_eKyc_result_success", getAnalyticsKey(""))
                        formViewModel.showProgressBar(true, false)
                        formViewModel.ekycUseCase.executeRequest(
                            EKYCRequestHashMap.eKycCaptureIdRequestHashMap(enrollmentId, responseJson),
                            ApiRequestType.EKYCCAPTUREID,
                            ResponseRequestSetup(formViewModel)
                        )
                        return
                    }
                    showFailed(formViewModel)
                    formViewModel.trackEvent("click", "btn_eKyc_result_failure", getAnalyticsKey(""))
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        val sessionStatus = IntentCompat.getParcelableExtra(data, "key_session_status", SessionStatus::class.java)
                        if (sessionStatus?.getSessionStatusCode() == SessionStatusCode.USER_CANCEL) {
                            (activity as EKYCActivity).pendingVideoStatus = true
                            (activity as EKYCActivity).handleBackPress()
                        } else {
                            showFailed(formViewModel)
                        }
                    }
                    formViewModel.trackEvent("click", "btn_eKyc_result_failure", getAnalyticsKey(""))
                }
            }
        }
    }

    private fun showFailed(formViewModel: EkycFormViewModel) {
        formViewModel.statusMessage.setValue("FAILED")
        formViewModel.isRegistering.setValue(true)
    }
}
