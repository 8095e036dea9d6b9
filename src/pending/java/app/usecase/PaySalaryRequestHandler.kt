package app.usecase

import lg.ErrorUtil
import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import qg.PaySalaryApiRepo

/**
 * This handler holds no state between requests, so multi-step flows such as pre-auth then auth, or
 * bulk salary then confirm, rely on the caller to send each step in order.
 */
class PaySalaryRequestHandler(errorUtil: ErrorUtil,private val  paySalaryApiRepo: PaySalaryApiRepo,private val firebaseAnalyticsRepo: ScreenEventLogger): BaseApiUseCase(errorUtil){
    /**
     * Sends the request to the matching domestic worker API call; other request types yield an empty string.
     */
    override suspend fun performRequest(params: HashMap<String, Any>,requestType: ApiRequestType): Any = when (requestType) {
        // Each branch matches one distinct constant, so branch order has no effect. Any request
        // type not listed falls to the else branch and returns an empty string without calling the
        // API.
        ApiRequestType.VALIDATE_DOMESTIC_WORKER_JSON_RESPONSE -> paySalaryApiRepo.validateDomesticWorkerJsonResponseAsync(params).await()
        ApiRequestType.CREATE_DOMESTIC_WORKER_JSON_RESPONSE -> paySalaryApiRepo.createDomesticWorkerJsonResponseAsync(params).await()
        /**
         * get Domestic worker details
         */
        ApiRequestType.GET_DOMESTIC_WORKERS_JSON_RESPONSE -> paySalaryApiRepo.getDomesticWorkersJsonResponseAsync(params).await()
        ApiRequestType.DW_PRE_AUTH_JSON_RESPONSE -> paySalaryApiRepo.dwpreAuthJsonResponseAsync(params).await()
        ApiRequestType.DW_AUTH_JSON_RESPONSE -> paySalaryApiRepo.dwauthJsonResponseAsync(params).await()
        /**
         * update Domestic worker details
         */
        ApiRequestType.UPDATE_DOMESTIC_WORKER_JSON_RESPONSE -> paySalaryApiRepo.updateDomesticWorkerJsonResponseAsync(params).await()
        /**
         * delete Domestic worker details
         */
        ApiRequestType.DELETE_DOMESTIC_WORKER_DWAUTH_JSON_RESPONSE -> paySalaryApiRepo.deleteDomesticWorkerdwauthJsonResponseAsync(params).await()
        /**
         * For Getting Domestic Worker Salary History
         */
        ApiRequestType.DW_SALARY_HISTORY_JSON_RESPONSE -> paySalaryApiRepo.dwSalaryHistoryJsonResponseAsync(params).await()
        ApiRequestType.BULK_DW_SALARY_JSON_RESPONSE -> paySalaryApiRepo.bulkDwSalaryJsonResponseAsync(params).await()
        ApiRequestType.BULK_DW_SALARY_CONFIRM_JSON_RESPONSE -> paySalaryApiRepo.bulkDwSalaryconfirmJsonResponseAsync(params).await()
        /**
         * For Generate OTP API for Domestic worker payment
         */
        ApiRequestType.DW_SALARY_GENERATE_OTP_JSON_RESPONSE -> paySalaryApiRepo.dwSalaryGenerateOtpJsonResponseAsync(params).await()
        ApiRequestType.VALIDATE_MSISDN_ID_FOR_DW_JSON_RESPONSE -> paySalaryApiRepo.validateMsisdnIdForDwJsonResponseAsync(params).await()
        ApiRequestType.ADD_UNREG_DW_JSON_RESPONSE -> paySalaryApiRepo.addUnregDwJsonResponseAsync(params).await()
        else -> ""
    }


    /**
     * Forwards the event to the logger as given; a null param is passed through unchanged.
     */
    override fun sendEvent(action: String, id: String, param: String?, screenName: String) {
        firebaseAnalyticsRepo.sendEvent(action, id,param, screenName)
    }
}
