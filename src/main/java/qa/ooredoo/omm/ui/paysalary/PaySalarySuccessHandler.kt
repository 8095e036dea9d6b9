package qa.ooredoo.omm.ui.paysalary

/**
 * The salary pre-authorisation's success handler (PaySalaryUseCaseConfigurator, for the amount
 * step's DWPREAUTH request): the reply is handled by [ProfileState], the first commit's
 * pre-authorisation handler (payer fee, total and OTP requirement into the session, the reply on
 * transactionLiveData), given here as the (Any) -> Unit the use-case callbacks take.
 */
class PaySalarySuccessHandler(private val viewModel: PaySalaryViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        ProfileState(viewModel).invoke(response)
    }
}
