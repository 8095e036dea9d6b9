package qa.ooredoo.omm.ui.more.terms

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The terms screen's toolbar menu (kind 5 of the merged invitefriends.ToolbarMenuHandler,
 * standing here so the terms screen does not wait for the other screens of that handler): no
 * items of its own; the home button closes the screen.
 */
class TermsMenuProvider(private val target: TermsActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.apply {
                    finish()
                }
                true
            }
            else -> true
        }
    }
}
