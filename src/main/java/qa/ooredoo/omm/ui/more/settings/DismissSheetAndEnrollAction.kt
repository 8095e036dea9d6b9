/*
 * Dismisses the bottom sheet, then sends a request with enroll set to false for deviceId through
 * the activity's SettingsViewModel.
 */
package qa.ooredoo.omm.ui.more.settings

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAndEnrollAction(val bottomSheetDialog: BottomSheetDialog, val activity: SettingsActivity, val deviceId: String) :
        Function0<Unit> {

    override fun invoke() {
        bottomSheetDialog.dismiss()
        (activity.viewModel as SettingsViewModel).enrollDeEnrollTouchId(false, activity, deviceId)
    }
}
