package qa.ooredoo.omm.ui.urbanpoint.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

/** UrbanPointActivity's kind (19) of the merged toolbar menu provider (ui/promotions/ToolbarMenuProvider). */
class UrbanPointActivityMenu(val host: UrbanPointActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val a = host.currentFragmentId
        // Cancel is hidden on the buy-offer confirmation, home and web view fragments, and
        // shown on every other fragment.
        if (a == R.id.UPBuyOfferConfirmationFragment || a == R.id.UPHomeFragment || a == R.id.WebViewFragment) {
            menu.findItem(R.id.txt_cancel).isVisible = false
        } else {
            menu.findItem(R.id.txt_cancel).isVisible = true
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        val owner = host
        when (item.itemId) {
            android.R.id.home -> {
                owner.navigateBack()
            }

            R.id.txt_cancel -> {
                owner.viewModel as UrbanPointViewModel
                // Voucher state is reset through the companion before leaving for
                // MainActivity.
                UrbanPointViewModel.resetVoucherState()
                owner.startActivity(
                    Intent(
                        owner,
                        MainActivity::class.java
                    )
                )
                owner.finishAffinity()
            }
        }
        return true
    }
}
