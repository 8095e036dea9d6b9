package qa.ooredoo.omm.ui.karwascanandpay.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.ToolbarBinding8
import qa.ooredoo.omm.R

/**
 * KarwaScanAndPayActivity's kind (0) of the merged destination listener (app/menu/NavDestinationListener): keeps the
 * destination the activity's back handling and menu read (currentFragmentId), the cancel item and the up indicator
 * in step with the screen shown. The first destination arrives before the menu is made (the menu provider then
 * reads currentFragmentId), so the cancel item may not be there yet.
 */
class KarwaScanAndPayDestinationListener(val activity: KarwaScanAndPayActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.apply {
            currentFragmentId = controller.currentDestination?.id ?: 0
            when (controller.currentDestination?.id) {
                R.id.karwaQRPaymentFragment, R.id.karwaQRReviewFragment, R.id.karwaQROtpFragment -> {
                    (binding as ToolbarBinding8).toolbar.menu.findItem(R.id.txt_cancel)?.isVisible = true
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                else -> {
                    (binding as ToolbarBinding8).toolbar.menu.findItem(R.id.txt_cancel)?.isVisible = false
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
        }
    }
}
