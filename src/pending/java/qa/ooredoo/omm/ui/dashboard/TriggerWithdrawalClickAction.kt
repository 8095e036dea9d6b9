package qa.ooredoo.omm.ui.dashboard

import functions.NoArgFunction

class TriggerWithdrawalClickAction(
    private val fragment: HomeFragment
) : NoArgFunction {

    override fun invoke(): Any? {
        fragment.binding.contentView.withdrawalSection.withdrawButton.performClick()
        return Unit
    }
}
