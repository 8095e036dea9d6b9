/*
 * Reacts to a transaction pre-auth/auth response on the pay-salary amount step by moving the host
 * activity on to the remarks screen.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils

/**
 * Transaction observer — on success navigates to the remarks step.
 */
class AmountResponseObserver(
    private val fragment: PaySalaryAmountFragment,
) : Function1<TransactionPreAuthNAuthResponse, Unit> {
    override fun invoke(it: TransactionPreAuthNAuthResponse) {
        // Both checks must pass, so a response that arrives while the view isn't resumed, or that
        // has any status other than "0", leaves the screen as it is.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
            ResponseUtils.hasStatusCode(it, "0")
        ) {
            (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryRemarksFragment())
        }
    }
}
