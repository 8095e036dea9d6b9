package app.model2

/**
 * The domestic-worker salary flow's shared state for the running app: one [PaySalaryData] that
 * the worker, amount, schedule, remarks, review, OTP and status screens fill in and read. The
 * screens name it `paySalaryData`, `data`, `session`, `instance` and `sessionData`; all are the
 * same one.
 */
object PaySalarySessionHolder {
    @JvmField
    var sessionData = PaySalaryData()

    @get:JvmName("paySalaryData")
    var paySalaryData: PaySalaryData
        get() = sessionData
        set(value) { sessionData = value }

    val data: PaySalaryData get() = sessionData
    val session: PaySalaryData get() = sessionData

    @get:JvmName("instance")
    val instance: PaySalaryData get() = sessionData

    @JvmStatic
    fun getPaySalaryData(): PaySalaryData = sessionData

    @JvmStatic
    fun getInstance(): PaySalaryData = sessionData

    /** The salary entries picked for this payment, in the order they were added. */
    val paySalaryList = arrayListOf<PaySalaryData>()

    fun addToPaySalary(entry: PaySalaryData) {
        paySalaryList.add(entry)
    }

    var isAddWorker: Boolean
        get() = sessionData.isAddWorker
        set(value) { sessionData.isAddWorker = value }

    /** Set when the review screen sends the user back to edit the worker or the salary. */
    var isEditWorkerFlow = false

    /** Starts a new payment: a fresh data object (lists already read from the old one keep their items). */
    @JvmStatic
    fun reset() {
        sessionData = PaySalaryData()
        paySalaryList.clear()
        isEditWorkerFlow = false
    }

    @JvmStatic
    fun clear() {
        reset()
    }
}
