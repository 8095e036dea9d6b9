package qa.ooredoo.omm.ui.internationaltopup.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.SearchToolbarBinding2
import qa.ooredoo.omm.R

/**
 * InternationalTopUpActivity's kind (4) of the merged destination listener (app/menu/NavDestinationListener):
 * records the destination shown (currentDestinationId) and keeps the cancel item and the up indicator in step
 * with it.
 */
class InternationalTopUpDestinationListener(val activity: InternationalTopUpActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.apply {
            currentDestinationId = controller.currentDestination?.id ?: 0
            when (controller.currentDestination?.id) {

                // countryMenuItem is never touched for top-up; only Cancel and the icon
                // change.
                R.id.internationalTopUpEnterMobileNumberFragment, R.id.internationalTopUpHomeFragment, R.id.internationalTopUpReviewFragment, R.id.internationalTopUpOtpFragment, R.id.internationalTopUpCalendarFragment -> {
                    (binding as SearchToolbarBinding2).toolbar.menu.findItem(R.id.txt_cancel)?.isVisible = true
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                R.id.internationalTopUpSelectCountryFragment, R.id.internationalTopUpConfirmationFragment  -> {
                    (binding as SearchToolbarBinding2).toolbar.menu.findItem(R.id.txt_cancel)?.isVisible = false
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
        }
    }
}
