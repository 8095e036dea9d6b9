package qa.ooredoo.omm.ui.sendmoneyinternational

/** The AML screens' view model under the name the merged payment hub (PaymentActionInvoker kind 5) casts AmlIrActivity's to. */
typealias AmlIrViewModel = SendMoneyInternationalViewModel3

/**
 * The EH additional-info update's callbacks (PaymentActionInvoker kind 5): the same wiring as the MG update's,
 * whose success posts the reply to updateInfoResponse.
 */
typealias UpdateEhAdditionalInfoCallback = UpdateRequestConfigurator
