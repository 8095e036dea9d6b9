/*
 * Parses the typed amount into the fragment's amount after removing commas and outer spaces, so "
 * 1,250.5 " gives 1250.5. Empty or non-numeric text throws.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda

class AmountInputLambda(
    private val fragment: SchedulePayAmountFragment
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val input = p1 as String
        val cleanInput = input.replace(",", "").trim()
        fragment.amount = cleanInput.toDouble()
    }
}
