package qa.ooredoo.omm.ui.payments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** ShahryBillStatusFragment's kind (17) of the merged toolbar menu provider. */
class ShahryBillStatusFragmentMenu(val target: ShahryBillStatusFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.apply {
                    val hostActivity = requireActivity()
                    hostActivity.startActivity(
                        Screens.intent(hostActivity, Screens.MAIN)
                    )
                    hostActivity.finishAffinity()
                }
                true
            }
            R.id.txt_cancel -> {
                target.apply {
                    val hostActivity = requireActivity()
                    hostActivity.startActivity(
                        Screens.intent(hostActivity, Screens.MAIN)
                    )
                    hostActivity.finishAffinity()
                }
                true
            }
            else -> true
        }
    }
}
