/*
 * Sends payment, bill, voucher, merchant and international top-up requests to the backend and logs
 * screen events. performRequest picks one call from PaymentApiRepo, or from DataBundleApiRepo for
 * international operators and products. It passes the params map through unchanged, suspends until
 * the deferred result is ready and returns that result untyped. sendEvent forwards analytics data
 * to the ScreenEventLogger.
 */
package app.usecase

import app.util.ErrorUtil
import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import app.repository.DataBundleApiRepo
import app.repository.PaymentApiRepo

/**
 * errorUtil goes only to BaseApiUseCase; the two repositories serve the request branches, and the
 * logger serves only sendEvent.
 */
class PaymentRequestHandler(
    errorUtil: ErrorUtil,
    private val  paymentApiRepo: PaymentApiRepo,
    private val  dataBundleApiRepo: DataBundleApiRepo,
    private val firebaseAnalyticsRepo: ScreenEventLogger
): BaseApiUseCase(errorUtil){



    /**
     * Sends the request to the matching payment or data bundle API call; other request types yield an empty string.
     */
    override suspend fun performRequest(params: HashMap<String, Any>,requestType: ApiRequestType): Any = when (requestType) {

        // Each branch awaits its repository call, so the coroutine suspends until the reply
        // arrives, and a failed call throws to the caller instead of giving the empty-string
        // result.
        ApiRequestType.INTERNATIONALPAYVARIABLEAMOUNT -> paymentApiRepo.tfVariableAmountJsonResponseAsync(params).await()
        ApiRequestType.PAYMENTCUSTOMERLIST ->paymentApiRepo.getCustomerPaymentDetailsJsonResponseAsync(params).await()
        ApiRequestType.SAVECUSTOMERPAYMENTDETAILS -> paymentApiRepo.saveCustomerPaymentDetailsJsonResponseAsync(params).await()
        // GETBILLINFORMATION and GETBILL are separate request types, and each one maps to a
        // different repository call.
        ApiRequestType.GETBILLINFORMATION -> paymentApiRepo.getBillInformationJsonResponseAsync(params).await()
        // The pre-auth step for bill payment has its own request type; the matching auth call is
        // reached through SHAHRYBILLAUTH below, not through a BILL_PAY_AUTH type.
        ApiRequestType.BILL_PAY_PRE_AUTH_JSON_RESPONSE -> paymentApiRepo.billPayPreAuthJsonResponseAsync(params).await()
/**
         ** bill payment authentication
         */
        ApiRequestType.SHAHRYBILLAUTH -> paymentApiRepo.billPayAuthJsonResponseAsync(params).await()
        ApiRequestType.TF2OPENRANGEAMOUNT  ->paymentApiRepo.tf2OpenRangeAmountAsync(params).await()
       ApiRequestType.RECENTPAYMENTPRODUCTS ->paymentApiRepo.recentPaymentProductsJsonResponseAsync(params).await()
        ApiRequestType.GETBILL -> paymentApiRepo.getBillJsonResponseAsync(params).await()
        ApiRequestType.GETRECENTPAYMENTS -> paymentApiRepo.recentPaymentsJsonResponseAsync(params).await()
        ApiRequestType.PAYMENTCOUNTRIESLIST -> paymentApiRepo.paymentCountriesListJsonResponseAsync(params).await()
        ApiRequestType.VERIFYSTATEMENTINQUIRY -> paymentApiRepo.verifyStatementInquiryJsonResponseAsync(params).await()
      ApiRequestType.STATEMENTINQUIRY  -> paymentApiRepo.statementInquiryJsonResponseAsync(params).await()
      // Voucher auth and pre-auth are separate request types, and the caller decides which one to
      // send.
      ApiRequestType.VOUCHERAUTH -> paymentApiRepo.voucherSubscriptionAuthJsonResponseAsync(params).await()
        ApiRequestType.VOUCHERPREAUTH->paymentApiRepo.voucherSubscriptionPreAuthJsonResponseAsync(params).await()
/**
*For getting all merchants
 */
 ApiRequestType.GETALLMERCHANTS-> paymentApiRepo.getAllMerchantsJsonResponseAsync(params).await()
       ApiRequestType.COUNTRYSERVICESLIST -> paymentApiRepo.countriesServicesListJsonResponseAsync(params).await()
/**
*Gets dt one operators
 */
      ApiRequestType.INTERNATIONALOPERATOR -> dataBundleApiRepo.dtoneOperatorJsonResponseAsync(params).await()
      ApiRequestType.INTERNATIONALPRODUCT -> dataBundleApiRepo.productsJsonResponseAsync(params).await()
      /**
         * scheduled bill payment
         */
        ApiRequestType.BILL_PAY_ADD_SCHEDULE_JSON_RESPONSE -> paymentApiRepo.billPayAddScheduleJsonResponseAsync(params).await()
        // Payment and its confirmation use separate request types, so each step needs its own
        // performRequest call.
        ApiRequestType.BILLPAYMENT -> paymentApiRepo.billPaymentJsonResponseAsync(params).await()
        ApiRequestType.BILLPAYMENTCONFIRMATION -> paymentApiRepo.billPaymentConfirmJsonResponseAsync(params).await()
        else -> ""
    }

    /**
     * Values are forwarded unchanged, so a null action or param reaches the logger as null.
     */
    override fun sendEvent(action: String?, id: String, param: String?, screenName: String) {
        firebaseAnalyticsRepo.logEvent(action, id,param, screenName)
    }
}
