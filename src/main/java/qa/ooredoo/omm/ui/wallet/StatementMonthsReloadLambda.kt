/*
 * Calls the months fragment's downloadStatement when invoked.
 */
package qa.ooredoo.omm.ui.wallet

class StatementMonthsReloadLambda(private val fragment: WalletStatementMonthsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.downloadStatement()
    }
}
