package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData

/**
 * Shows the dropdown bottom sheet for the received data while the view is resumed.
 */
class EmpReviewDropdownObserver(
    private val fragment: EKYCEmpReviewFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Anything other than BottomSheetData throws here; the chosen item goes to
            // listenerDropDown.
            fragment.bottomSheet.showItemList(fragment.requireActivity(), p1 as BottomSheetData, fragment::listenerDropDown)
        }
        return Unit
    }
}
