package qa.ooredoo.omm.ui.cashin

import app.databinding.CashInBinding2
import app.util.CommonUtils

/** The merged ActionRunnable's kind 2 (app/dispatch4), moved to cash-in: shows the keyboard on the amount field. */
class CashInKeyboardRunnable(val target: CashInFragment) : Runnable {
    override fun run() {
        val f = target
        // Skipped once the fragment is detached, because requireActivity would throw then.
        if (f.isAdded) {
            val activity = f.requireActivity()
            val binding = f.binding as CashInBinding2
            CommonUtils.showKeyboard(activity, binding.etSendAmount)
        }
    }
}
