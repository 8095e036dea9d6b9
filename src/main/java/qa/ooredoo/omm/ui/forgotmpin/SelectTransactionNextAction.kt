/*
 * Logs the submit click and replaces the container's screen with a new enter-amount fragment,
 * added to the back stack.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R

class SelectTransactionNextAction(
    private val fragment: ForgotMpinSelectTransactionFragment,
    private val fragmentTransaction: FragmentTransaction
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.commonUseCase.trackEvent("click", "btn_frgt_mpin_submit_txn_click", viewModel.getSelectedLanguage(), fragment.getAnalyticsKey(""))
        val enterAmountFragment = ForgotMpinEnterAmountFragment()
        fragmentTransaction.replace(
            R.id.forgotMpinContainer,
            enterAmountFragment,
            null
        )
        fragmentTransaction.addToBackStack(null)
        // A FragmentTransaction can be committed once, so each action instance must run at most
        // once.
        fragmentTransaction.commit()
    }
}
