package qa.ooredoo.omm.ui.internationaltopup.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** InternationalTopUpActivity's kind (21) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class InternationalTopUpActivityMenu(val host: InternationalTopUpActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        host.apply {
            // Cancel is hidden on the confirmation and select-country screens and shown on
            // every other destination.
            if (currentDestinationId == R.id.internationalTopUpConfirmationFragment || currentDestinationId == R.id.internationalTopUpSelectCountryFragment) {
                menu.findItem(R.id.txt_cancel).isVisible = false
            } else {
                menu.findItem(R.id.txt_cancel).isVisible = true
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.handleBackPress()
                true
            }

            R.id.txt_cancel -> {
                host.apply {
                    // Both shared flags end up false before the task is cleared, so they do
                    // not carry into the next visit.
                    if (CommonUtils.enabledFlag) {
                        CommonUtils.enabledFlag = false
                    }
                    if (CommonUtils.topUpFlag) {
                        CommonUtils.topUpFlag = false
                    }
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }
                true
            }

            else -> true
        }
    }
}
