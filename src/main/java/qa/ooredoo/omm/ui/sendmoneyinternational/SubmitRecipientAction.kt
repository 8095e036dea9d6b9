/*
 * Fills a UseCaseCallbacks for saving a recipient. Success goes to a RecipientSaveResponseHandler
 * built from the captured recipient data, errors go to RemittanceErrorHandler and cancellation
 * goes to DefaultErrorHandler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class SubmitRecipientAction(
    private val viewModel: SendMoneyInternationalViewModel,
    private val capturedRecipientInfo: CapturedRecipientInfo,
    private val alias: String?,
    private val beneficiaryIdNew: String?,
    private val doCode: String?,
    private val countryCode: String?,
    private val currencyCode: String?,
    private val isEdit: String?,
    private val relation: String?,
    private val newRecipientFieldList: ArrayList<MgField>,
    private val reciverAgentId: String?
) : (UseCaseCallbacks) -> Unit {

    override fun invoke(useCase: UseCaseCallbacks) {
        // Every nullable argument is unwrapped with !!, so invoke throws NullPointerException if
        // any of them is null, before any callback is set.
        useCase.onSuccess = RecipientSaveResponseHandler(
            viewModel, 
            capturedRecipientInfo, 
            alias!!, 
            beneficiaryIdNew!!, 
            doCode!!, 
            countryCode!!, 
            currencyCode!!, 
            isEdit!!, 
            relation!!, 
            newRecipientFieldList, 
            reciverAgentId!!
        )

        useCase.onError = RemittanceErrorHandler(viewModel)
        useCase.onCancel = DefaultErrorHandler
    }
}
