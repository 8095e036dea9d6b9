package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The recipient-country search screen's toolbar menu: kind 9 of the merged
 * qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider, standing here so the screen does not wait for
 * the other screens of that provider. It adds no items; home and every other item go back.
 */
class SearchRecipientCountryMenu(private val owner: SearchRecipientCountryActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        owner.navigateBack()
        return true
    }
}
