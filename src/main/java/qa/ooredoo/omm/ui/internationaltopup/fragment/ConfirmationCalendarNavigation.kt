/*
 * Click action that takes the user from the international top-up confirmation screen to the
 * calendar screen, first clearing the shared schedule data and switching the app into calendar
 * flow.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Open calendar from confirmation
 */
class ConfirmationCalendarNavigation(private val confirmationFragment: InternationalTopUpConfirmationFragment) :
    () -> Unit {

    override fun invoke() {

            confirmationFragment.viewModel

            TopUpStateHolder.ituModel.schedulePayData.clear()
            // This flag is read later: ReviewSubmitClick sends calendar-flow payments to OTP, and
            // EditFlowHomeNavigation puts the schedule data into edit mode.
            CommonUtils.isCalendarFlow = true
            NavHostFragment.findNavController(confirmationFragment)
                .navigate(R.id.action_internationalTopUpConfirmationFragment_to_internationalTopUpCalendarFragment, null)
    }
}
