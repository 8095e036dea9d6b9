package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap

/**
 * Sends the e-mail typed on the transfer-result screen's sheet (listenerSubmitEmail): kind 13 of
 * the merged ViewActionDispatcher, standing here so the screen does not wait for the other screens
 * of that class.
 */
class SubmitEmailAction(private val activity: TransferSubmittedActivity) : (String) -> Unit {

    override fun invoke(email: String) {
        val viewModel = activity.viewModel as SendMoneyViewModel2
        // The new email goes both into the request and to the executor that handles the reply.
        val map = SendMoneyRequestHashMap.updateEmailRequestHashMap(email)
        viewModel.sendMoneyUseCase.callApi(
            map,
            ApiRequestType.UPDATEEMAIL,
            SendMoneyEmailExecutor(viewModel, email, activity),
        )
    }
}
