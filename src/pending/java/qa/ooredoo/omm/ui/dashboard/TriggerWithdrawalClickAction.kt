package qa.ooredoo.omm.ui.dashboard

import kotlin.Function0

class TriggerWithdrawalClickAction(
    private val fragment: HomeFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        fragment.binding.contentView.withdrawalSection.withdrawButton.performClick()
        return Unit
    }
}
