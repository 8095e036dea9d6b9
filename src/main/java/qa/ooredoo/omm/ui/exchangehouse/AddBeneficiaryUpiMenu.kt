package qa.ooredoo.omm.ui.exchangehouse

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R

/** AddBeneficiaryUPIiDActivity's kind (12) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class AddBeneficiaryUpiMenu(val host: AddBeneficiaryUPIiDActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        host.apply {
            menuItem = menu.findItem(R.id.txt_cancel)
            menuItem?.isVisible = true
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.handleBackPress()
                true
            }

            R.id.txt_cancel -> {
                host.handleBackPress()
                true
            }

            // Save is not handled here; returning false leaves it to the activity.
            R.id.txt_save -> {
                false
            }

            else -> true
        }
    }
}
