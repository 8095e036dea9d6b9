/*
 * Simulates a tap on the withdraw button, so the withdrawal runs through that button's own click
 * listener.
 */
package qa.ooredoo.omm.ui.dashboard


class TriggerWithdrawalClickAction(
    private val fragment: HomeFragment
) : () -> Any? {

    override fun invoke(): Any? {
        fragment.binding.contentView.withdrawalSection.withdrawButton.performClick()
        return Unit
    }
}
