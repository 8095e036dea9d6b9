package qa.ooredoo.omm.ui.karwascanandpay.viewmodel

import app.network.ApiRequestType
import app.usecase.KarwaQrUseCase
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/* The use-case calls in the form the Karwa view model makes them. */

/** A request by its map and service code. */
fun BaseApiUseCase.execute(
    request: HashMap<String, Any>,
    serviceCode: ApiRequestType,
    setupUseCase: UseCaseCallbacks.() -> Unit
) = executeRequest(request, serviceCode, setupUseCase)

/** The analytics event of a Karwa payment step. */
fun KarwaQrUseCase.submitKarwaQR(action: String?, id: String, language: String, screenName: String) =
    sendEvent(action ?: "", id, language, screenName)
