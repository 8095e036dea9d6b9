/*
 * Routes a send-money tap through the fragment's handleDeepLink with the key send_money.
 */
package qa.ooredoo.omm.ui.dashboard

class SendMoneyClickAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleDeepLink("send_money", fragment.requireActivity(), fragment.requireContext())
    }
}
