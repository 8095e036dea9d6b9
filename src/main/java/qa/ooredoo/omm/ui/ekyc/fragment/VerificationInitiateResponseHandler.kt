package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.ekyc.AppState
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EKYCInitiateEKycResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import rg.WalletProviders
import app.permissions.PermissionType

/**
 * Handles the EKYCInitiate response on EKYCVideoVerificationFragment.
 * On status code "0", stores the enrollment id and requests the QR scan permission,
 * which then moves on to the video status screen; for the listed wallet-provider codes
 * the activity takes over; otherwise the API error is reported.
 */
class VerificationInitiateResponseHandler(
    private val fragment: EKYCVideoVerificationFragment,
    private val viewModel: EkycFormViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        // Checks the fragment's own lifecycle, not the view's; responses that arrive while it is
        // not resumed are dropped.
        if (fragment.lifecycle
                .currentState == Lifecycle.State.RESUMED
        ) {
            val response = p1 as EKYCInitiateEKycResponse
            when {
                response.status.code == "0" -> {
                    // A null enrollment id is stored as an empty string; the reset-MPIN and
                    // passport-to-QID requests later read this value.
                    AppState.ekycUiData.enrollmentId = response.enrollmentId ?: ""
                    val permissionHelper = BaseBottomSheetFragment.resendTimer
                    // When resendTimer is null, nothing follows: no permission request and no
                    // navigation.
                    if (permissionHelper != null) {
                        val onGranted = NavigateToVideoStatusAction(fragment)
                        // Kept on the helper so it can run once the permission result arrives
                        permissionHelper.onPermissionGranted = onGranted
                        permissionHelper.checkAndRequestPermissions(
                            onGranted,
                            {},
                            PermissionType.QR_SCAN
                        )
                    }
                }
                // Tested only after "0", so a success code never reaches the activity's handler.
                response.status.code in WalletProviders.shortCodes -> {
                    (fragment.activity as EKYCActivity).handleListedStatusCode()
                }
                else -> {
                    // Any other code is reported with the server's status value as a red-bar
                    // error.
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
        return Unit
    }
}
