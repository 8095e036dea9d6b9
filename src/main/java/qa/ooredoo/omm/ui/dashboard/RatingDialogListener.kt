/*
 * Shows the given bottom-sheet data as a confirm sheet, but only while the fragment's view
 * lifecycle is resumed.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData

class RatingDialogListener(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (BottomSheetData?) -> Unit {
    override fun invoke(it: BottomSheetData?) {
        if (homeFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The confirm action is an empty lambda, and a null value throws at the non-null
            // assertion.
            homeFragment.bottomSheet.showSheetWithConfirm(
                homeFragment.requireActivity(),
                it!!,
                {}
            )
        }
    }
}
