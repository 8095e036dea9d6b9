/*
 * Fills the use-case callbacks: ItemSelectionFragment with the view model and OTP on success,
 * CountryViewHolder on error, and qidCancel as cancel type.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class OtpVerifyRequestConfigurer(
    private val viewModel: PaySalaryViewModel,
    private val otp: String
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(m: UseCaseCallbacks) { m.onSuccess = ItemSelectionFragment(viewModel, otp); m.onError = CountryViewHolder(viewModel); m.cancelType = PaySalaryCancelHandler.qidCancel }
}
