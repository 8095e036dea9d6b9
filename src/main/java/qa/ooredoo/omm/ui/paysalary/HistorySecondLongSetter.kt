/*
 * Stores the received value as the fragment's fromDate; null throws.
 */
package qa.ooredoo.omm.ui.paysalary

class HistorySecondLongSetter(
    private val fragment: PaySalaryHistoryFragment
) : (Long?) -> Unit {
    override fun invoke(o: Long?) { fragment.fromDate = o!! }
}
