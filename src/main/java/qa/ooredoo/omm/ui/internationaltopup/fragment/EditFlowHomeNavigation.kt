/*
 * Click action that returns from the review screen to the top-up home screen, passing
 * isIntlEditFlow = true as an argument.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Navigate to home for edit flow
 */
class EditFlowHomeNavigation(private val reviewFragment: InternationalTopUpReviewFragment) :
    () -> Unit {

    override fun invoke() {
        // Only in calendar flow is the shared schedule data switched to edit mode.
        if (CommonUtils.isCalendarFlow) {
            TopUpStateHolder.ituModel.schedulePayData.setEditMode(true)
        }
        val bundle = bundleOf("isIntlEditFlow" to true)
        NavHostFragment.findNavController(reviewFragment)
            .navigate(R.id.action_internationalTopUpReviewFragment_to_internationalTopUpHomeFragment, bundle)
    }
}
