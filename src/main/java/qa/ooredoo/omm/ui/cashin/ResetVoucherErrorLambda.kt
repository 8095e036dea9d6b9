/*
 * Acts on CashInFragment's binding, resetting the amount input and error label before the host
 * activity leaves for eKYC.
 */
package qa.ooredoo.omm.ui.cashin

import android.view.View
import qa.ooredoo.omm.ui.login.LoginNavigation

/**
 * Clears the amount error and opens the eKYC screen.
 */
class ResetVoucherErrorLambda(
    private val fragment: CashInFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Zero resource ids remove every compound drawable from the amount input.
        fragment.binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        fragment.binding.textOne.visibility = View.GONE
        fragment.binding.textOne.text = ""
        LoginNavigation.openEkyc(fragment.requireActivity())
    }
}
