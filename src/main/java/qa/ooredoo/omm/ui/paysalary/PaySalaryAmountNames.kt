package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.SnackbarType

/**
 * The constants the pay-salary amount step names. Nothing gives the amount cap, so an amount has
 * no upper bound but MAX_AMOUNT; the payment kinds are named by themselves.
 */
object Constant {
    const val MAX_AMOUNT: Double = Double.MAX_VALUE
    @JvmField val DARK_SNACKBAR_MESSAGE: SnackbarType = SnackbarType.DARK_BAR
    const val MAKE_PAYMENT = "MAKE_PAYMENT"
}

object PaymentConstants {
    const val TRANSFER_MONEY = "TRANSFER_MONEY"
}

/** The amount step's limit note (the use case's available limit). */
class SalaryAmountNote(val amountNote: String)

/** A worker check's result as the amount step reads it: the payment kind and its error text. */
class WorkerValidationResult(val paymentId: String, val error: String)

/** One limit of a worker's salary payments (the payment kind, its cap and its daily limit). */
class UpToLimits(val paymentCode: String?, val maxAmount: Double, val dailyLimit: Double)
