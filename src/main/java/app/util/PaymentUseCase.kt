package app.util

/**
 * The backend's use cases a payment belongs to: [id] is the usecaseId the app sends when it asks for
 * the customer's limit of that use case (getCustomerTxnLimitByUsecase). The ids follow the backend's
 * use-case table: 1 wallet transfer, 2 international transfer, 3 bill payment, 4 top-up, 5 bank
 * transfer, 6 cash out, 7 virtual card, 10 merchant payment, 11 domestic worker salary.
 */
enum class PaymentUseCase(val id: Int) {
    P2P_USE_CASE_ID(1),
    P2P_FOR_SERVICE_USE_CASE_ID(1),
    ARABIAN_REMITTANCE_USE_CASE_ID(2),
    GULF_REMITTANCE_USE_CASE_ID(2),
    MG_REMITTANCE_USE_CASE_ID(2),
    ALDAR_REMITTANCE_USE_CASE_ID(2),
    ALZAMAN_REMITTANCE_USE_CASE_ID(2),
    TRANSFAST_REMITTANCE_USE_CASE_ID(2),
    THUNES_REMITTANCE_USE_CASE_ID(2),
    INTERNATIONAL_PAYMENT_USE_CASE_ID(3),
    KARWA_SMART_CARD_TOPUP_USE_CASE_ID(4),
    LOCAL_BANK_VIA_QNB_USE_CASE_ID(5),
    LOCAL_BANK_VIA_OTHER_BANKS_USE_CASE_ID(5),
    CASH_OUT_USE_CASE_ID(6),
    VC_LOAD_USE_CASE_ID(7),
    KARWA_TAXI_PAYMENT_USE_CASE_ID(10),
    OTHER_MERCHANT_SCAN_AND_PAY_USE_CASE_ID(10),
    DW_PAY_SALARY_USE_CASE_ID(11)
}
