package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import kotlin.Function0
import qa.ooredoo.omm.ui.cashout.CashOutActivity

class CashOutClickAction(
    private val fragment: HomeFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (fragment.loginType == "guest") {
            fragment.bottomSheet.showRegisterDialog(fragment.requireActivity(), false)
        } else {
            val context = fragment.requireContext()
            context.startActivity(
                Intent(
                    context,
                    CashOutActivity::class.java
                )
            )
        }
        return Unit
    }
}
