/*
 * Toolbar menu for DPSPaymentActivity. onCreateMenu inflates the shared toolbar menu.
 * onMenuItemSelected sends the up arrow to the activity's navigateToNextScreen, and sends the
 * cancel item to a fresh MainActivity while the payment task closes.
 */
package qa.ooredoo.omm.ui.payments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** DPSPaymentActivity's kind (10) of the merged toolbar menu provider. */
class DPSPaymentActivityMenu(val target: DPSPaymentActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        target.apply {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            menu.findItem(R.id.txt_cancel)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

        // Every item in this kind returns false, even after navigation or after leaving for
        // MainActivity.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.apply {
                    navigateToNextScreen()
                }
                false
            }
            R.id.txt_cancel -> {
                target.apply {
                    startActivity(
                        Screens.intent(this, Screens.MAIN)
                    )
                    // finishAffinity runs after startActivity, so MainActivity is already
                    // requested when this activity and those below it with the same affinity
                    // finish.
                    finishAffinity()
                }
                false
            }
            else -> false
        }
    }
}
