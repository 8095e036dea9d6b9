/*
 * When called with true while the MPIN screen is resumed, shows a bottom sheet telling the user
 * that biometrics were reset. A call with false, or one made in any other lifecycle state, does
 * nothing. The sheet has a submit label and an empty dismiss label, and cannot be cancelled by
 * touching outside it. Its result goes to the activity's listenerResetUserDetails.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class EnterMpinResetBiometricsAction(
    private val activity: EnterMpinActivity
) : (Boolean) -> Unit {
    override fun invoke(isReset: Boolean) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isReset) {
                activity.bottomSheet
                    .showSheetWithConfirm(
                        activity,
                        BottomSheetData(
                            title = activity.getString(R.string.login),
                            desc = activity.getString(R.string.txt_reset_biometrics),
                            btnLabelSubmit = activity.getString(R.string.okay_gotit),
                            btnLabelDismiss = "",
                            type = "resetUserDetails",
                            cancelOnTouchOutside = false
                        ),
                        activity::listenerResetUserDetails
                    )
            }
        }
    }
}
