/*
 * Marks the last card action as unloadCard, then starts VirtualCardActivity by class name with the
 * selected card and the parent tag loadCardHome. A null selectedCard throws.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import app.util.CommonUtils

class OpenVirtualCardAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.lastCardAction = "unloadCard"
        val context = fragment.requireContext()
        Intent().setClassName(context, "qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity").apply {
            putExtra("BalanceCardData", fragment.selectedCard!!)
            putExtra("PARENT_ACTIVITY", "loadCardHome")
        }.also { context.startActivity(it) }
    }
}
