/*
 * Dismisses the bottom sheet and then calls restoreLastSwitch on the activity, as a no-argument
 * callback.
 */
package qa.ooredoo.omm.ui.more.settings

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAndRefreshAction(val bottomSheetDialog: BottomSheetDialog, val activity: SettingsActivity) :
        Function0<Unit> {

    override fun invoke() {
        bottomSheetDialog.dismiss()
        activity.restoreLastSwitch()
    }
}
