package app.usecase

import lg.ErrorUtil
import app.network.ApiRequestType
import app.factory.ScreenEventLogger
import qa.ooredoo.omm.domain.base.BaseApiUseCase
import qg.DataBundleApiRepo
import qg.PaymentApiRepo

/**
 * Payment calls go to paymentApiRepo, except the operator and product lookups, which go to
 * dataBundleApiRepo.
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

        // Each branch matches one distinct constant, so order does not matter. The same params map
        // is passed to the chosen call and its awaited result is returned; unlisted request types
        // return an empty string without any call.
        ApiRequestType.TF_VARIABLE_AMOUNT_JSON_RESPONSE -> paymentApiRepo.tfVariableAmountJsonResponseAsync(params).await()
        ApiRequestType.GET_CUSTOMER_PAYMENT_DETAILS_JSON_RESPONSE ->paymentApiRepo.getCustomerPaymentDetailsJsonResponseAsync(params).await()
        ApiRequestType.SAVE_CUSTOMER_PAYMENT_DETAILS_JSON_RESPONSE -> paymentApiRepo.saveCustomerPaymentDetailsJsonResponseAsync(params).await()
        ApiRequestType.GET_BILL_INFORMATION_JSON_RESPONSE -> paymentApiRepo.getBillInformationJsonResponseAsync(params).await()
        // Pre-auth and auth are separate request types and nothing is kept between them here, so
        // running them in order is up to the caller; the same holds for voucher subscription and
        // bill payment confirm.
        ApiRequestType.BILL_PAY_PRE_AUTH_JSON_RESPONSE -> paymentApiRepo.billPayPreAuthJsonResponseAsync(params).await()
/**
         ** bill payment authentication
         */
        ApiRequestType.BILL_PAY_AUTH_JSON_RESPONSE -> paymentApiRepo.billPayAuthJsonResponseAsync(params).await()
        ApiRequestType.TF2OPEN_RANGE_AMOUNT_ASYNC  ->paymentApiRepo.tf2OpenRangeAmountAsync(params).await()
       ApiRequestType.RECENT_PAYMENT_PRODUCTS_JSON_RESPONSE ->paymentApiRepo.recentPaymentProductsJsonResponseAsync(params).await()
        ApiRequestType.GET_BILL_JSON_RESPONSE -> paymentApiRepo.getBillJsonResponseAsync(params).await()
        ApiRequestType.RECENT_PAYMENTS_JSON_RESPONSE -> paymentApiRepo.recentPaymentsJsonResponseAsync(params).await()
        ApiRequestType.PAYMENT_COUNTRIES_LIST_JSON_RESPONSE -> paymentApiRepo.paymentCountriesListJsonResponseAsync(params).await()
        ApiRequestType.VERIFY_STATEMENT_INQUIRY_JSON_RESPONSE -> paymentApiRepo.verifyStatementInquiryJsonResponseAsync(params).await()
      ApiRequestType.STATEMENT_INQUIRY_JSON_RESPONSE  -> paymentApiRepo.statementInquiryJsonResponseAsync(params).await()
      ApiRequestType.VOUCHER_SUBSCRIPTION_AUTH_JSON_RESPONSE -> paymentApiRepo.voucherSubscriptionAuthJsonResponseAsync(params).await()
        ApiRequestType.VOUCHER_SUBSCRIPTION_PRE_AUTH_JSON_RESPONSE->paymentApiRepo.voucherSubscriptionPreAuthJsonResponseAsync(params).await()
/**
*For getting all merchants
 */
 ApiRequestType.GET_ALL_MERCHANTS_JSON_RESPONSE-> paymentApiRepo.getAllMerchantsJsonResponseAsync(params).await()
       ApiRequestType.COUNTRIES_SERVICES_LIST_JSON_RESPONSE -> paymentApiRepo.countriesServicesListJsonResponseAsync(params).await()
/**
*Gets dt one operators
 */
      ApiRequestType.DTONE_OPERATOR_JSON_RESPONSE -> dataBundleApiRepo.dtoneOperatorJsonResponseAsync(params).await()
      // Goes to dataBundleApiRepo like the operator lookup above, not to paymentApiRepo.
      ApiRequestType.PRODUCTS_JSON_RESPONSE -> dataBundleApiRepo.productsJsonResponseAsync(params).await()
      /**
         * scheduled bill payment
         */
        ApiRequestType.BILL_PAY_ADD_SCHEDULE_JSON_RESPONSE -> paymentApiRepo.billPayAddScheduleJsonResponseAsync(params).await()
        ApiRequestType.BILL_PAYMENT_JSON_RESPONSE -> paymentApiRepo.billPaymentJsonResponseAsync(params).await()
        ApiRequestType.BILL_PAYMENT_CONFIRM_JSON_RESPONSE -> paymentApiRepo.billPaymentConfirmJsonResponseAsync(params).await()
        else -> ""
    }

    /**
     * Forwards unchanged to the logger; param may be null.
     */
    override fun sendEvent(action: String, id: String, param: String?, screenName: String) {
        firebaseAnalyticsRepo.sendEvent(action, id,param, screenName)
    }
}
