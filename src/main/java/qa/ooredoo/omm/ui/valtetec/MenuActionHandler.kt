/*
 * Menu provider whose menuType sets the menu's look: types 0 to 3 clear it, types 4, 5, 6, 8 and 9
 * hide txt_cancel, and 7 or any other value shows it.
 */
package qa.ooredoo.omm.ui.valtetec

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R

class MenuActionHandler(@JvmField val menuType: Int) : MenuProvider {
    /**
     * Returning true marks every selection as handled, so it is not passed on further.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = true
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (menuType) {
            0 -> menu.clear()
            1 -> menu.clear()
            2 -> menu.clear()
            3 -> menu.clear()
            // The safe call does nothing when the menu has no txt_cancel item.
            4 -> menu.findItem(R.id.txt_cancel)?.isVisible = false
            5 -> menu.findItem(R.id.txt_cancel)?.isVisible = false
            6 -> menu.findItem(R.id.txt_cancel)?.isVisible = false
            7 -> menu.findItem(R.id.txt_cancel)?.isVisible = true
            8 -> menu.findItem(R.id.txt_cancel)?.isVisible = false
            9 -> menu.findItem(R.id.txt_cancel)?.isVisible = false
            else -> menu.findItem(R.id.txt_cancel)?.isVisible = true
        }
    }
    override fun onPrepareMenu(menu: Menu) = Unit
    override fun onMenuClosed(menu: Menu) = Unit
}
