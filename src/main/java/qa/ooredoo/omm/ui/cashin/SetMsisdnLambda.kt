package qa.ooredoo.omm.ui.cashin

/**
 * Stores the msisdn the cash-in SMS is sent for.
 */
class SetMsisdnLambda(
    private val fragment: CashInFragment,
) : Function1<String?, Unit> {
    override fun invoke(msisdn: String?) {
        // A null msisdn throws here, so callers must pass a value.
        fragment.msisdn = msisdn!!
    }
}
