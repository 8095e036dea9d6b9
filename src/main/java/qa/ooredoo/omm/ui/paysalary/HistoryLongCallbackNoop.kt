package qa.ooredoo.omm.ui.paysalary

/**
 * A null value throws NullPointerException; any other value is discarded.
 */
class HistoryLongCallbackNoop(
    private val fragment: PaySalaryHistoryFragment
) : (Long?) -> Unit {
    // The value is only checked for null.
    override fun invoke(o: Long?) { o!! }
}
