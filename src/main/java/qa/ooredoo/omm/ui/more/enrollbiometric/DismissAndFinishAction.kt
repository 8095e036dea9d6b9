/*
 * Closes the bottom sheet, then acts only in the login flow: it resets biometric preferences, and
 * a REG_MINI_WALLET credential status opens RegistrationDoneActivity with that status and finishes
 * the current activity, while any other status hands navigation to the view model with the host
 * activity. Outside the login flow nothing follows the dismiss.
 */
package qa.ooredoo.omm.ui.more.enrollbiometric

import android.app.Activity
import android.content.Intent
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity

internal class DismissAndFinishAction(
    private val bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val fragment: EnrollOTPFragment
) : () -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
        if (fragment.isLoginFlow) {
            fragment.viewModel.resetBiometricPreferences()
            if (fragment.credentialStatus == "REG_MINI_WALLET") {
                val activity: Activity = fragment.requireActivity()
                val credentialStatus = fragment.credentialStatus
                val registrationIntent =
                    Intent(activity, RegistrationDoneActivity::class.java).apply {
                        putExtra("credentialStatus", credentialStatus)
                    }
                activity.startActivity(registrationIntent)
                activity.finish()
            } else {
                fragment.viewModel.navigateAfterEnroll(fragment.requireActivity())
            }
        }
    }
}
