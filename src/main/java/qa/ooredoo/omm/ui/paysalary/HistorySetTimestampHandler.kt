/*
 * Stores the received value as the fragment's toDate; null throws.
 */
package qa.ooredoo.omm.ui.paysalary

class HistorySetTimestampHandler(
    private val fragment: PaySalaryHistoryFragment
) : (Long?) -> Unit {
    override fun invoke(o: Long?) { fragment.toDate = o!! }
}
