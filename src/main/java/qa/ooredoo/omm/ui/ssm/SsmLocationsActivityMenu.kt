package qa.ooredoo.omm.ui.ssm

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R

/**
 * SsmLocationsActivity's variant (11) of the merged toolbar menu provider
 * (ui/promotions/ToolbarMenuProvider): inflates nothing; home goes back (navigateBack there: the activity's handleBackPress).
 */
class SsmLocationsActivityMenu(val owner: SsmLocationsActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                owner.handleBackPress()
            }
            // Cancel is left to the activity; every other item except home is consumed
            // without action.
            item.itemId == R.id.txt_cancel -> {
                return false
            }
        }
        return true
    }
}
