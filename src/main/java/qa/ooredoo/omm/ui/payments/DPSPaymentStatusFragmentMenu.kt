package qa.ooredoo.omm.ui.payments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** DPSPaymentStatusFragment's kind (11) of the merged toolbar menu provider. */
class DPSPaymentStatusFragmentMenu(val target: DPSPaymentStatusFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Status screens show no menu items. Home still reaches onMenuItemSelected, where
        // it returns to MainActivity.
        menu.clear()
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // requireActivity throws if the fragment is no longer attached. Home and
            // cancel do the same thing here: both leave the status screen for
            // MainActivity.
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
