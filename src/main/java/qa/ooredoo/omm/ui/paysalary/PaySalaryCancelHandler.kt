/*
 * Defines one cancel callback type and fifteen shared instances of it, each built with arity 1 and
 * a distinct id from 0 to 14. Configurers such as PaySalaryLoadConfigurer and
 * PaySalaryOtpRequestConfigurer assign one of these instances as onCancel. Because invoke is
 * empty, cancelling any request they configure has no effect here.
 */
package qa.ooredoo.omm.ui.paysalary

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

internal class PaySalaryCancelHandler : Lambda<Unit>, (CancellationException) -> Unit {

    // Tells the shared cancel callbacks apart; every one of them behaves the same
    val id: Int

    /**
     * Lambda receives arity as the function's parameter count; every shared instance passes 1,
     * matching invoke's single argument.
     */
    constructor(arity: Int, id: Int) : super(arity) {
        this.id = id
    }

    override fun invoke(p1: CancellationException) {
        // Default cancel — no action needed
    }

    companion object {
        @JvmField val defaultCancel = PaySalaryCancelHandler(1, 0)
        @JvmField val otpCancel = PaySalaryCancelHandler(1, 1)
        @JvmField val validationCancel = PaySalaryCancelHandler(1, 2)
        @JvmField val qidCancel = PaySalaryCancelHandler(1, 3)
        @JvmField val amountCancel = PaySalaryCancelHandler(1, 4)
        @JvmField val reviewCancel = PaySalaryCancelHandler(1, 5)
        @JvmField val historyCancel = PaySalaryCancelHandler(1, 6)
        @JvmField val statusCancel = PaySalaryCancelHandler(1, 7)
        @JvmField val loadCancel = PaySalaryCancelHandler(1, 8)
        @JvmField val submitCancel = PaySalaryCancelHandler(1, 9)
        @JvmField val retryCancel = PaySalaryCancelHandler(1, 10)
        @JvmField val resendCancel = PaySalaryCancelHandler(1, 11)
        @JvmField val closeCancel = PaySalaryCancelHandler(1, 12)
        @JvmField val dismissCancel = PaySalaryCancelHandler(1, 13)
        @JvmField val none = PaySalaryCancelHandler(1, 14)
    }
}
