package qa.ooredoo.omm.ui.karwascanandpay.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

/** KarwaScanAndPayActivity's kind (0) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class KarwaScanAndPayMenu(val host: KarwaScanAndPayActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        host.apply {
            if (currentFragmentId == R.id.karwaQRConfirmationFragment) {
                menu.findItem(R.id.txt_cancel).isVisible = false
            } else {
                menu.findItem(R.id.txt_cancel).isVisible = true
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                host.handleBackPress()
                true
            }

            R.id.txt_cancel -> {
                host.apply {
                    KarwaQRViewModel.resetPaymentState()
                    // The main screen is started before finishAffinity, which then closes this activity and those
                    // below it in the task. Back therefore cannot return into this flow.
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }
                true
            }

            else -> true
        }
    }
}
