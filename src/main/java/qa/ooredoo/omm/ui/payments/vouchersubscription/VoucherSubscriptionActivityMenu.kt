package qa.ooredoo.omm.ui.payments.vouchersubscription

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** VoucherSubscriptionActivity's kind (18) of the merged toolbar menu provider. */
class VoucherSubscriptionActivityMenu(val target: VoucherSubscriptionActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        menu.findItem(R.id.txt_cancel).isVisible = true
    }

    override fun onPrepareMenu(menu: Menu) {
    }

        // Home goes through the activity's own handleBack instead of finishing it directly.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.apply {
                    handleBackPress()
                }
                true
            }
            R.id.txt_cancel -> {
                target.apply {
                    startActivity(
                        Screens.intent(this, Screens.MAIN)
                    )
                    finishAffinity()
                }
                true
            }
            else -> true
        }
    }
}
