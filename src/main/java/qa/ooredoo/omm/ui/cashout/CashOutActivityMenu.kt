package qa.ooredoo.omm.ui.cashout

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * CashOutActivity's kind (4) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider):
 * inflates nothing, home goes back.
 */
class CashOutActivityMenu(val host: CashOutActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.handleBackPress()
                true
            }

            else -> true
        }
    }
}
