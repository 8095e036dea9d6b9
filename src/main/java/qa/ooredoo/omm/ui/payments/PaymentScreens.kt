package qa.ooredoo.omm.ui.payments

/**
 * The payment flows' screens, by class name: a flow opens the next one with
 * Screens.intent(context, name), so that each screen compiles without the others.
 */
object PaymentScreens {
    const val PAYMENTS = "qa.ooredoo.omm.ui.payments.PaymentsActivity"
    const val SHAHRY_BILL = "qa.ooredoo.omm.ui.payments.ShahryBillActivity"
    const val KARWA_CARD_PAYMENT = "qa.ooredoo.omm.ui.payments.KarwaCardPaymentActivity"
    const val DPS_PAYMENT = "qa.ooredoo.omm.ui.payments.DPSPaymentActivity"
    const val VOUCHER_SUBSCRIPTION = "qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity"
    const val INTL_PAYMENTS = "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity"
    const val KARWA_CARD_ENTER_AMOUNT = "qa.ooredoo.omm.ui.payments.KarwaCardEnterAmountFragment"
    const val KARWA_REVIEW = "qa.ooredoo.omm.ui.payments.KarwaReviewFragment"
    const val SCHEDULE_PAY = "qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity"
}
