/*
 * Calls the months fragment's downloadStatement when invoked, the same action as
 * StatementMonthsReloadLambda.
 */
package qa.ooredoo.omm.ui.wallet

class StatementMonthsRetryLambda(private val fragment: WalletStatementMonthsFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.downloadStatement()
    }
}
