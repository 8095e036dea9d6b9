package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import androidx.lifecycle.LiveData
import app.compliance.aml.SharedState
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import app.usecase.LocalTransferUseCase
import app.usecase.SendMoneyInternationalRequestHandler

class RecipientManagementViewModel(
    val localTransferUseCase: LocalTransferUseCase,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {
    var transferSummary: InternalRecipientInfo? = null
    /**
     * Both holders are built only on first read; relationship stays empty until a details response
     * supplies one.
     */
    val beneficiaryDetailsLiveData = lazy(LiveDataFactory.beneficiaryFactory)
    val recipientDetailsLiveData = lazy(LiveDataFactory.recipientFactory)
    var relationship = ""

    // The two holders as the management screen observes them: the local beneficiary's details and
    // the international recipient the details request built.
    @Suppress("UNCHECKED_CAST")
    val beneficiaryDetailsData: LiveData<GetBeneficiaryDetailsResponse>
        get() = beneficiaryDetailsLiveData.value as LiveData<GetBeneficiaryDetailsResponse>
    @Suppress("UNCHECKED_CAST")
    val beneficiaryDetailsAndLimitsData: LiveData<CapturedRecipientInfo>
        get() = recipientDetailsLiveData.value as LiveData<CapturedRecipientInfo>

    /** Whether the screen was opened from the exchange-house add-recipient flow (back returns to send money). */
    val isFlowActive: Boolean get() = SharedState.isExchangeHouseFlow
}
