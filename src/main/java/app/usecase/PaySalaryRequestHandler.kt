/*
 * Sends domestic worker and salary requests to PaySalaryApiRepo and logs screen events.
 * performRequest matches the request type to one repository call, passes the params map through
 * unchanged, suspends on the call's deferred result and returns that result untyped. sendEvent
 * hands analytics events straight to the ScreenEventLogger.
 */
package app.usecase

import app.util.ErrorUtil
import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.PaySalaryApiRepo

/**
 * errorUtil is only passed up to BaseApiUseCase; this class uses the repository for every request
 * branch and the logger only in sendEvent.
 */
class PaySalaryRequestHandler(errorUtil: ErrorUtil,private val  paySalaryApiRepo: PaySalaryApiRepo,private val firebaseAnalyticsRepo: ScreenEventLogger): BaseApiUseCase(errorUtil){
    /**
     * Sends the request to the matching domestic worker API call; other request types yield an empty string.
     */
    override suspend fun performRequest(params: HashMap<String, Any>,requestType: ApiRequestType): Any = when (requestType) {
        // Every branch calls await on the repository's deferred result, so performRequest suspends
        // until the reply arrives, and any exception thrown by the call reaches the caller of
        // performRequest.
        ApiRequestType.VALIDATEDOMESTICWORKER -> paySalaryApiRepo.validateDomesticWorkerJsonResponseAsync(params).await()
        ApiRequestType.CREATEDOOMESTICWORKER -> paySalaryApiRepo.createDomesticWorkerJsonResponseAsync(params).await()
        /**
         * get Domestic worker details
         */
        ApiRequestType.GETDOOMESTICWORKER -> paySalaryApiRepo.getDomesticWorkersJsonResponseAsync(params).await()
        ApiRequestType.DWPREAUTH -> paySalaryApiRepo.dwpreAuthJsonResponseAsync(params).await()
        ApiRequestType.DWAUTH -> paySalaryApiRepo.dwauthJsonResponseAsync(params).await()
        /**
         * update Domestic worker details
         */
        ApiRequestType.UPDATEDOOMESTICWORKER -> paySalaryApiRepo.updateDomesticWorkerJsonResponseAsync(params).await()
        /**
         * delete Domestic worker details
         */
        ApiRequestType.DELETEDOOMESTICWORKER -> paySalaryApiRepo.deleteDomesticWorkerdwauthJsonResponseAsync(params).await()
        /**
         * For Getting Domestic Worker Salary History
         */
        ApiRequestType.DWSALARYHISTORY -> paySalaryApiRepo.dwSalaryHistoryJsonResponseAsync(params).await()
        // The bulk salary request and its confirmation are separate request types with separate
        // repository calls, so this handler does not link one to the other.
        ApiRequestType.BULK_DW_SALARY_JSON_RESPONSE -> paySalaryApiRepo.bulkDwSalaryJsonResponseAsync(params).await()
        ApiRequestType.BULK_DW_SALARY_CONFIRM_JSON_RESPONSE -> paySalaryApiRepo.bulkDwSalaryconfirmJsonResponseAsync(params).await()
        /**
         * For Generate OTP API for Domestic worker payment
         */
        ApiRequestType.DWSALARYGENERATEOTP -> paySalaryApiRepo.dwSalaryGenerateOtpJsonResponseAsync(params).await()
        // Each branch sends the whole params map, so the caller must fill it with the keys that
        // the chosen call expects.
        ApiRequestType.VALIDATEMSISDNIDFORDW -> paySalaryApiRepo.validateMsisdnIdForDwJsonResponseAsync(params).await()
        ApiRequestType.ADDUNREGDW -> paySalaryApiRepo.addUnregDwJsonResponseAsync(params).await()
        else -> ""
    }


    /**
     * action and param go to the logger as they are, nulls included, with no filtering or
     * defaults.
     */
    override fun sendEvent(action: String?, id: String, param: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id,param, screenName)
    }
}
