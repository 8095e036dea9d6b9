package qa.ooredoo.omm.ui.util.spinpicker

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.ui.dashboard.ScrollStateListener

/**
 * The transport-runtime kind merged into SpinPickerTask (it stands apart from the picker's kind).
 * One Runnable for two jobs, chosen by taskKind. 0 snaps a SpinRecyclerView onto an item. 1 hands
 * a request to a worker or reschedules it.
 */
class SpinPickerTaskLibraryParts : Runnable {
    private val taskKind: Int
    private val index: Int
    private val target: Any?
    private val argument: Any?
    private val callback: Any?

    constructor(worker: x4.xI3UZZdRh5, request: r4.uiwer784BI, attempt: Int, onDone: Runnable) {
        this.taskKind = 1
        this.target = worker
        this.argument = request
        this.index = attempt
        this.callback = onDone
    }

    override fun run() {
        when (taskKind) {
            else -> {
                val request = argument as r4.uiwer784BI
                var attempt = index
                val onDone = callback as Runnable
                val worker = target as x4.xI3UZZdRh5
                val guard = worker.wG04gzp8ev
                try {
                    val eventStore = worker.auOUdT6oGS
                    val dispatcher = TaskDispatcher(12, eventStore)
                    (guard as y4.uiwer784BI).GemIasjhf6(dispatcher)
                    val connectivityManager = worker.CFu9UjXler.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
                    val isConnected: Boolean
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        isConnected = true
                    } else {
                        isConnected = false
                    }
                    // With an active connection the request is handled now. Otherwise a
                    // RescheduleTask is queued through the same guard.
                    if (isConnected) {
                        worker.CFu9UjXler(request, attempt)
                        return
                    }
                    val reschedule = RescheduleTask(worker, attempt, request)
                    (guard as y4.uiwer784BI).GemIasjhf6(reschedule)
                } catch (e: SynchronizationException) {
                    // On a SynchronizationException the attempt count is raised by one before
                    // being handed to the scheduler.
                    val scheduler = worker.sqZsKVyrBb
                    attempt++
                    scheduler.CFu9UjXler(request, attempt, false)
                } finally {
                    // onDone runs on every path, including the early return and the exception.
                    onDone.run()
                }
            }
        }
    }
}
