package qa.ooredoo.omm.ui.common

/**
 * The answer to the transaction-status poll that follows an OTP-confirmed transfer
 * (cashout.DelayedActionTask kind 1, through BaseViewModel.fetchTxnStatus): posted unchanged into
 * the OTP view model's txnStatusState, which the OTP screen observes, as TxnStatusCallback does
 * for TransferViewModel.
 */
class OtpTxnStatusCallback(private val viewModel: OtpViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.txnStatusState.value.setValue(response)
    }
}
