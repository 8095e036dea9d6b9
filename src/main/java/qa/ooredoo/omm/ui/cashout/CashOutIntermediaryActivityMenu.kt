package qa.ooredoo.omm.ui.cashout

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity

/**
 * CashOutIntermediaryActivity's kind (5) of the merged toolbar menu provider
 * (app/menu/ToolbarMenuProvider).
 */
class CashOutIntermediaryActivityMenu(val host: CashOutIntermediaryActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        host.apply {
            itemName = menu.findItem(R.id.txt_cancel)
            // This only ever hides the item; otherwise the visibility from the XML stands.
            // last() throws NoSuchElementException if the fragment manager holds no fragments.
            if (supportFragmentManager.fragments.last() is VoucherStatusFragment) itemName.isVisible =
                false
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
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
                }
                true
            }

            else -> true
        }
    }
}
