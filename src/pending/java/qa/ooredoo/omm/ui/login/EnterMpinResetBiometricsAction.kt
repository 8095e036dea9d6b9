package qa.ooredoo.omm.ui.login

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class EnterMpinResetBiometricsAction(
    private val activity: EnterMpinActivity
) : (Boolean) -> Unit {
    /**
     * Nothing happens when isReset is false or the screen is not resumed. Otherwise a
     * non-cancelable notice with one labelled button is shown, and its click goes to
     * listenerResetUserDetails.
     */
    override fun invoke(isReset: Boolean) {
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (isReset) {
                activity.getBottomSheet()
                    .showBottomSheetDialog(
                        activity,
                        BottomSheetData(
                            heading = activity.getString(R.string.login),
                            subheading = activity.getString(R.string.txt_reset_biometrics),
                            btn1 = activity.getString(R.string.okay_gotit),
                            btn2 = "",
                            referenceId = "resetUserDetails",
                            isCancelable = false
                        ),
                        onButtonClick = activity::listenerResetUserDetails
                    )
            }
        }
    }
}
