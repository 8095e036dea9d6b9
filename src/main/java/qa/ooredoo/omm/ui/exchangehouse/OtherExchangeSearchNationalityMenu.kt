/*
 * Handles this search screen's toolbar without adding any menu items: Up cancels and closes the
 * screen, any other item just closes it, and every selection is reported as handled.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/** OtherExchangeSearchNationalityActivity's kind (16) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class OtherExchangeSearchNationalityMenu(val host: OtherExchangeSearchNationalityActivity) : MenuProvider {

    // No items are added for this screen.
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.apply {
                    // Returns RESULT_CANCELED with an empty Intent, so the launching screen gets
                    // no pick back.
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                }
                true
            }

            else -> {
                // Finishes without setting a result, so any result set earlier stays.
                host.finish()
                true
            }
        }
    }
}
