package qa.ooredoo.omm.ui.login

import d7.BottomSheetDialog
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class TouchIdCancelAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SetTouchIdLoginActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.run {
            dismiss()
            // Cancelling falls through to the skip button's own handler after the sheet closes.
            activity.binding.btnSkip.performClick()
        }
    }
}
