/*
 * Closes the enter-amount fragment's debit-card bottom sheet and returns Unit.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda

class DismissDebitCardSheetAction(private val fragment: IrEnterAmountFragment) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val sheetDebitCard = fragment.mBottomSheetDebitCard
        sheetDebitCard.dismiss()
        return Unit
    }
}
