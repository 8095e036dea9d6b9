/*
 * Shows picker data as a dropdown list in the fragment's bottom sheet while the view is resumed,
 * passing selections to listenerDropDown.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData

class IdReviewPickerHandler(private val fragment: EKYCIdReviewFragment) : (BottomSheetData?) -> Unit {

    override fun invoke(sheetData: BottomSheetData?) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.bottomSheet.showItemList(
                fragment.requireActivity(), sheetData!!, fragment::listenerDropDown
            )
        }
    }
}
