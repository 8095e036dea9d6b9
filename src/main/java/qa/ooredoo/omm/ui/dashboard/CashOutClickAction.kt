/*
 * Handles the cash-out tap: guests get the register dialog, and any other login type opens the
 * cash-out activity, looked up by its class name string.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent

class CashOutClickAction(
    private val fragment: HomeFragment
) : () -> Any? {

    override fun invoke(): Any? {
        if (fragment.loginType == "guest") {
            fragment.bottomSheet.showRegisterDialog(fragment.requireActivity(), false)
        } else {
            val context = fragment.requireContext()
            context.startActivity(
                Intent().setClassName(context, "qa.ooredoo.omm.ui.cashout.CashOutActivity")
            )
        }
        return Unit
    }
}
