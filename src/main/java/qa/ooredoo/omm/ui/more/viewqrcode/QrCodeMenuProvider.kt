package qa.ooredoo.omm.ui.more.viewqrcode

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The receive-money QR screen's toolbar menu (kind 7 of the merged invitefriends.ToolbarMenuHandler,
 * standing here so the QR screen does not wait for the other screens of that handler): no items
 * of its own; the home button closes the screen.
 */
class QrCodeMenuProvider(private val target: QrCodeViewActivity) : MenuProvider {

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
