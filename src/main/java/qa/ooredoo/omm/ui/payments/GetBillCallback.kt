package qa.ooredoo.omm.ui.payments

/**
 * The payments screen's bill lookup (PaymentActionInvoker kind 0) takes the screen's transaction
 * callbacks: the reply goes to paymentSuccessData (PaymentSuccessNavigation opens the bill), another
 * status shows its message, and the progress bar is hidden either way.
 */
internal typealias GetBillCallback = GatewayUseCaseSetup
