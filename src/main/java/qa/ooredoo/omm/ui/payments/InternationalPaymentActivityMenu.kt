package qa.ooredoo.omm.ui.payments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** InternationalPaymentActivity's kind (12) of the merged toolbar menu provider. */
class InternationalPaymentActivityMenu(val target: InternationalPaymentActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        target.apply {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            menu.findItem(R.id.txt_cancel)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.apply {
                    navigateToStep()
                }
                true
            }
            R.id.txt_cancel -> {
                target.apply {
                    // The shared flags are reset before leaving for MainActivity, so a
                    // later flow does not start with them still set.
                    CommonUtils.flowActive = false
                    CommonUtils.enabledFlag = false
                    startActivity(
                        Screens.intent(this, Screens.MAIN)
                    )
                    finishAffinity()
                }
                true
            }
            else -> true
        }
    }
}
