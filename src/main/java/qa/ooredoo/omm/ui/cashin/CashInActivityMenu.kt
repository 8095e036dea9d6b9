/*
 * Supplies CashInActivity's toolbar menu: the up arrow goes through the activity's own back
 * handling, and cancel leaves the cash-in flow for the home screen.
 */
package qa.ooredoo.omm.ui.cashin

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** CashInActivity's kind (3) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class CashInActivityMenu(val host: CashInActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // On the review step this returns to the amount step; on the amount step it
                // finishes the activity.
                host.handleBackPress()
                true
            }

            R.id.txt_cancel -> {
                host.apply {
                    // MainActivity is started before finishAffinity, so back from it cannot return
                    // into the cash-in steps or the screens below them.
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }
                true
            }

            else -> true
        }
    }
}
