package qa.ooredoo.omm.ui.urbanpoint.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * UrbanPointActivity's kind (5) of the merged destination listener (app/menu/NavDestinationListener): records the
 * destination shown (currentFragmentId) and updates the toolbar for it.
 */
class UrbanPointDestinationListener(val activity: UrbanPointActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.apply {
            currentFragmentId = controller.currentDestination?.id ?: 0
            // updateToolbar receives the same id, which is 0 when no destination is
            // current.
            updateToolbar(currentFragmentId)
        }
    }
}
