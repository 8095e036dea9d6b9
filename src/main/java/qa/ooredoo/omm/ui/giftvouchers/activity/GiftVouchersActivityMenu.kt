package qa.ooredoo.omm.ui.giftvouchers.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import app.databinding.GiftVouchersBinding2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** GiftVouchersActivity's kind (19) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class GiftVouchersActivityMenu(val host: GiftVouchersActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.gift_vouchers_menu, menu)
        host.apply {
            if (currentFragmentId == R.id.giftVouchersHomeFragment) {
                menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                // countryMenuItem is a view in the activity layout, not a menu item. It is
                // toggled together with the cancel item and always has the opposite visibility
                // to it.
                (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.VISIBLE
            } else {
                menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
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

            R.id.txt_gift_vouchers_cancel -> {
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
