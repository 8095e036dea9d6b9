package qa.ooredoo.omm.ui.promotions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The promotion screen's toolbar (kind 0 of the merged ToolbarMenuProvider of this package, which
 * stands here so the promotion screen does not wait for the other screens of that provider): it adds
 * no items, and the up button closes the screen.
 */
class PromotionsMenuProvider(private val host: PromotionsActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Only home does anything here, but every item is still reported as consumed.
        if (item.itemId == android.R.id.home) {
            host.finish()
        }
        return true
    }
}
