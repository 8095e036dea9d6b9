/*
 * Sets up the callbacks for the beneficiary validation call. Invoking it with a UseCaseCallbacks
 * sets a ValidateBeneficiaryResultHandler on success, which gets every constructor value
 * unchanged. It also sets a RecipientErrorHandler2 on error and a shared cancel handler. Any
 * argument that is not a UseCaseCallbacks throws ClassCastException.
 */
package qa.ooredoo.omm.ui.exchangehouse

import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

class FieldsRequestBuilder(
    private val viewModel: ExchangeHouseViewModel,
    private val capturedRecipientInfo: CapturedRecipientInfo,
    private val alias: String,
    private val beneficiaryId: String,
    private val doCode: String,
    private val countryCode: String,
    private val isEdit: String,
    private val newRecipientEHFieldList: ArrayList<EHField>,
    private val isAddInfo: String,
    private val chanelId: String
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(t: Any): Unit {

        val m = t as UseCaseCallbacks
        m.onSuccess =
            ValidateBeneficiaryResultHandler(viewModel, capturedRecipientInfo,
                alias,
                beneficiaryId,
                doCode,
                countryCode,
                isEdit,
                newRecipientEHFieldList,
                isAddInfo, chanelId)
        m.onError = RecipientErrorHandler2(viewModel)
        // CANCEL_HANDLER_16 is one shared constant, so every builder sets the same cancel handler
        // instance.
        m.onCancel = CancellationHandler.CANCEL_HANDLER_16
        return Unit
    }
}
