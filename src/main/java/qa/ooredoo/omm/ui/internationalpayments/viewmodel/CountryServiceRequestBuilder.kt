/*
 * Wires a country-service request's callbacks. CountryServiceListHandler gets the success with
 * serviceType "OTHERS", and CountryServiceErrorHandler fills the checkAndSetMendatoryAttributes
 * slot.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CountryServiceRequestBuilder(
	private val isSequenceCall: Boolean, private val viewModel: InternationalPaymentsViewModel, private val countryCode: String,
) : (UseCaseCallbacks) -> Unit {
	/**
	 * Sent on only to the chained recent payment products request in a sequence call.
	 */
	private val serviceType = "OTHERS"
	override fun invoke(builder: UseCaseCallbacks) {
		builder.onSuccess = CountryServiceListHandler(isSequenceCall, viewModel, serviceType, countryCode)
		builder.checkAndSetMendatoryAttributes = CountryServiceErrorHandler(viewModel)
		builder.cancellationHandler = CancellationHandler.HANDLER_7
	}
}
