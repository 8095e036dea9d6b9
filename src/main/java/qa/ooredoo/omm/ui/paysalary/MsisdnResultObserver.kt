package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import util.BottomSheetAction

/**
 * Bottom-sheet data observer — while the view is resumed, shows the received sheet with a
 * confirm action.
 */
class MsisdnResultObserver(
    private val fragment: PaySalaryMsisdnFragment,
) : Function1<BottomSheetData?, Unit> {
    override fun invoke(bottomSheetData: BottomSheetData?) {
        // Ignored unless the view is resumed, so no sheet appears over another screen; null data
        // shows nothing, and confirm runs the NO_OP action.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            bottomSheetData?.let {
                fragment.bottomSheet.showSheetWithConfirm(
                    activity = fragment.requireActivity(),
                    bottomSheetData = bottomSheetData,
                    onProceed = BottomSheetAction.NO_OP,
                )
            }
        }
    }
}
