/*
 * Cancel action for a touch id bottom sheet. It dismisses the dialog and then performs a click on
 * the form's textView, so that view's own click handler decides what comes next.
 */
package qa.ooredoo.omm.ui.login

import app.databinding.ScrollableFormBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda

class TouchIdCancelAction(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SetTouchIdLoginActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        bottomSheetDialog.run {
            dismiss()
            (activity.binding as ScrollableFormBinding).textView.performClick()
        }
    }
}
