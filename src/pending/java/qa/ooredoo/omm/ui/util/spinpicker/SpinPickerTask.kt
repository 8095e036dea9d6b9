package qa.ooredoo.omm.ui.util.spinpicker

import android.net.ConnectivityManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import app.dispatch3.TaskDispatcher
import app.scroll.e0_2
import qa.ooredoo.omm.ui.dashboard.ScrollStateListener
import schedule.RescheduleTask

/**
 * One Runnable for two jobs, chosen by taskKind. 0 snaps a SpinRecyclerView onto an item. 1 hands
 * a request to a worker or reschedules it.
 */
class SpinPickerTask : Runnable {
    private val taskKind: Int
    private val index: Int
    private val target: Any?
    private val argument: Any?
    private val callback: Any?

    constructor(recyclerView: SpinRecyclerView, position: Int, scrollListener: ScrollStateListener, completion: (() -> Unit)?) {
        this.taskKind = 0
        this.target = recyclerView
        this.index = position
        this.argument = scrollListener
        this.callback = completion
    }

    constructor(worker: x4.xI3UZZdRh5, request: r4.uiwer784BI, attempt: Int, onDone: Runnable) {
        this.taskKind = 1
        this.target = worker
        this.argument = request
        this.index = attempt
        this.callback = onDone
    }

    override fun run() {
        when (taskKind) {
            0 -> {
                val recyclerView = target as SpinRecyclerView
                val scrollListener = argument as e0_2
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // If there is no layout manager or the item is not laid out, nothing happens
                    // and the completion never runs.
                    val view = layoutManager.h(index)
                    if (view != null) {
                        val offsets = recyclerView.snapHelper.bXGpaiRC3R(layoutManager, view)
                        // Zero offsets mean the item is already snapped, so the completion runs
                        // now. Otherwise the listener is added and the completion is left to it.
                        if (offsets[0] == 0 && offsets[1] == 0) {
                            val completion = callback as (() -> Unit)?
                            completion?.invoke()
                        } else {
                            recyclerView.b(scrollListener)
                            recyclerView.e0(offsets[0], offsets[1], false)
                        }
                    }
                }
            }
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
