package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import qa.ooredoo.omm.ui.base.BaseViewModel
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
}
