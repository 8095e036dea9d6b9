package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import qa.ooredoo.omm.R

/**
 * The routing-number search screen's toolbar menu: kind 7 of the merged
 * qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider, standing here so the screen does not wait for
 * the other screens of that provider. Home goes back, save is left to the screen, cancel returns
 * to the dashboard and closes the task below it.
 */
class RoutingNumberSearchMenu(private val owner: RoutingNumberSearchActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                owner.navigateBack()
            }

            R.id.txt_save -> {
                return false
            }
            R.id.txt_cancel -> {
                owner.startActivity(Screens.intent(owner, Screens.MAIN))
                owner.finishAffinity()
            }
        }
        return true
    }
}
