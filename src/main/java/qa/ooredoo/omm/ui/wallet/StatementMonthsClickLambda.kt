/*
 * Turns a call into a click on the months screen's icon view.
 */
package qa.ooredoo.omm.ui.wallet

class StatementMonthsClickLambda(
    private val fragment: WalletStatementMonthsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.iconView.performClick()
    }
}
