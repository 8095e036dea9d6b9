/*
 * Opens VirtualCardActivity for the fragment's selected card. It first sets the shared
 * virtualCardAction to "loadCard", then passes the card and a "loadCardHome" parent tag as extras.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import app.util.CommonUtils

class VirtualCardLauncher(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        CommonUtils.virtualCardAction = "loadCard"

        val context = fragment.requireContext()
        val activityClass = "qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity"
        // selectedCard must be set before invoke; a null card throws here.
        val cardData = fragment.selectedCard!!

        Intent().setClassName(context, activityClass).apply {
            putExtra("BalanceCardData", cardData)
            putExtra("PARENT_ACTIVITY", "loadCardHome")
            context.startActivity(this)
        }
    }
}
