package qa.ooredoo.omm.ui.exchangehouse

/**
 * The cancel callbacks the exchange-house requests set (UseCaseCallbacks.executeStatus), one per
 * request kind; like every CancellationHandler they ignore a request cancelled by a newer one.
 */
object ExecuteStatus {
    @JvmField val exchangeHouseFields = CancellationHandler(1, 19)
    @JvmField val recipientDetails = CancellationHandler(1, 20)
    @JvmField val finishRequest = CancellationHandler(1, 21)
    @JvmField val exchangeRequest = CancellationHandler(1, 22)
    @JvmField val submitRecipient = CancellationHandler(1, 23)
}

/** The cancel callback of the add-recipient request (UseCaseConfigurer). */
@JvmField val CancelHandler = CancellationHandler(1, 24)
