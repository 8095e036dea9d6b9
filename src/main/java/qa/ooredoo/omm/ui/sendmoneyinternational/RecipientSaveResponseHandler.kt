/*
 * Reacts to a beneficiary validation response and, on success, chains a beneficiary update or
 * create request. Status "0" posts the response to bankNamesLazy's LiveData and stores the alias
 * on the shared CapturedRecipientInfo. It then sends MGUPDATEBENIFICIARY when
 * CommonUtils.enabledFlag is set, or otherwise MGCREATEBENIFICIARY for existing records only, each
 * built from the constructor's fields. Other statuses end here after hiding the progress bar, and
 * the progress bar is left untouched whenever a request is sent.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse

class RecipientSaveResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel,
    private val capturedRecipientInfo: CapturedRecipientInfo,
    private val alias: String,
    private val beneficiaryIdNew: String,
    private val doCode: String,
    private val countryCode: String,
    private val currencyCode: String,
    private val isEdit: String,
    private val relation: String,
    private val newRecipientFieldList: ArrayList<MgField>,
    private val reciverAgentId: String
) : (Any) -> Unit {
    /**
     * Anything that is not a ValidateBeneficiriesResponse is ignored, leaving the progress bar and
     * LiveData as they were.
     */
    override fun invoke(it: Any) {
        if (it is ValidateBeneficiriesResponse){
            // Status code "0" is the only case that can send a follow-up request; codes are
            // compared as strings.
            if(it.status.code =="0"){
                viewModel.bankNamesLazy.value.value = it
                // The alias is stored before either request is sent, so it stays set even if that
                // request fails.
                capturedRecipientInfo.alias = alias
                // With enabledFlag set, the recipient is updated and pid is not changed, unlike
                // the branch below.
                if(CommonUtils.enabledFlag){
                    if(doCode.equals("BANK", true)){
                        // The parameters come from the constructor fields in the same order as
                        // every other request built in this handler.
                        val paramsUpdateTopupWallet: HashMap<String, Any?> =
                            SendMoneyRequestHashMap.createBeneficiaryRequestHashMapDynamic(
                                reciverAgentId,
                                countryCode,
                                doCode,
                                currencyCode,
                                isEdit,
                                beneficiaryIdNew,
                                "",
                                relation,
                                newRecipientFieldList,
                                alias
                            )
                        // The update's outcome goes to a UseCaseCallbackBinder bound to the same
                        // view model.
                        viewModel.sendMoneyInternationalUseCase.executeRequest(
                            paramsUpdateTopupWallet,
                            ApiRequestType.MGUPDATEBENIFICIARY,
                            UseCaseCallbackBinder(viewModel))
                    }
                    else{
                        val paramsUpdateTopupWallet: HashMap<String, Any?> =
                            SendMoneyRequestHashMap.createBeneficiaryRequestHashMapDynamic(
                                reciverAgentId,
                                countryCode,
                                doCode,
                                currencyCode,
                                isEdit,
                                beneficiaryIdNew,
                                "",
                                relation,
                                newRecipientFieldList,
                                alias
                            )
                        viewModel.sendMoneyInternationalUseCase.executeRequest(
                            paramsUpdateTopupWallet,
                            ApiRequestType.MGUPDATEBENIFICIARY,
                            UseCaseCallbackBinder(viewModel))
                    }
                } else{
                    // pid takes the new beneficiary id before the create request, so the captured
                    // info and the request carry the same id.
                    capturedRecipientInfo.pid = beneficiaryIdNew
                    capturedRecipientInfo.alias = alias
                    // Only records with isNewRecord false send the create request; a new record
                    // only hides the progress bar.
                    if(!capturedRecipientInfo.isNewRecord){
                        if(doCode.equals("BANK", true)){
                            val paramsMgCreateBeneficiary : HashMap<String, Any?> =
                                SendMoneyRequestHashMap.createBeneficiaryRequestHashMapDynamic(
                                    reciverAgentId,
                                    countryCode,
                                    doCode,
                                    currencyCode,
                                    isEdit,
                                    beneficiaryIdNew,
                                    "",
                                    relation,
                                    newRecipientFieldList,
                                    alias
                                )
                            // The create's outcome goes to a UseCaseExecuteLambda bound to the
                            // view model.
                            viewModel.sendMoneyInternationalUseCase.executeRequest(
                                paramsMgCreateBeneficiary,
                                ApiRequestType.MGCREATEBENIFICIARY,
                                UseCaseExecuteLambda(viewModel))
                        }
                        else{
                            val paramsMgCreateBeneficiary : HashMap<String, Any?> =
                                SendMoneyRequestHashMap.createBeneficiaryRequestHashMapDynamic(
                                    reciverAgentId,
                                    countryCode,
                                    doCode,
                                    currencyCode,
                                    isEdit,
                                    beneficiaryIdNew,
                                    "",
                                    relation,
                                    newRecipientFieldList,
                                    alias
                                )
                            viewModel.sendMoneyInternationalUseCase.executeRequest(
                                paramsMgCreateBeneficiary,
                                ApiRequestType.MGCREATEBENIFICIARY,
                                UseCaseExecuteLambda(viewModel))
                        }
                    }
                    else{
                        viewModel.showProgressBar(false, false)
                    }
                }

            } else if(it.status.code =="20005"){
                // Status 20005 hides the progress bar and posts the response, with no alias update
                // and no further request.
                viewModel.showProgressBar(false, false)
                viewModel.bankNamesLazy.value.value = it
            } else{
                // Any other status hides the progress bar and shows the status value and code as a
                // red-bar API error.
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
