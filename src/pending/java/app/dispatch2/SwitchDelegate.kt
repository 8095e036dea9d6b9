/*
 * Adapts many callback interfaces with one class: each method casts the untyped first and second
 * values to what it needs, and kind picks the branch where one interface serves several callers.
 * The three constructor values are never reassigned, and nothing else is shared between methods. A
 * kind or slot type that doesn't match the method throws ClassCastException when that method is
 * called. The work ranges from resolving components and reading events with their metadata to
 * deleting or recording dropped events, starting completer-driven work, filling tabs and combining
 * surface futures.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.camera.core.impl.asnej5TfiP
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.p_2
import androidx.camera.core.impl.w_2
import androidx.databinding.c_2
import app.capture.CompleterCallback
import app.capture.CountryViewHolder
import app.capture.StillCaptureHandler
import app.collections.KeyedCache
import androidx.core.content.ContextCompat
import app.components.ComponentSpec
import app.components.InstanceFactory
import app.concurrent.FutureResult
import app.dispatch4.CombineCollector
import app.dispatch4.FxRateCallback
import app.drops.DropReason
import app.eventstore.DismissClickAction
import app.eventstore.EventStore
import app.eventstore.MetadataEntry
import app.eventstore.StoredEvent
import app.functions.IndexedFunction
import app.futures.AddBenfOtpResponseHandler
import app.futures.Completer
import app.imaging.FrameProcessor
import app.logging.LazyFactory
import app.messaging.ConfirmClickAction
import app.messaging.ExchangeRateObserver
import app.preview.ExchangeHouseConstants
import app.preview.ExecuteStatus
import app.priority.DeliveryPriority
import app.registry.RegistryHook
import app.runnables.DispatchRunnable
import app.runnables.ExecutionMode
import app.runnables.FutureFunction
import app.runnables.FutureUtils
import app.runnables.ImmediateResult
import app.signals.Signal
import app.signals.SignalListener
import app.startup.InitRunnable
import app.sync.GuardedBlock
import app.tabs.EventQueueWriter
import app.tabs.TabItem
import app.tasks.CompletionListener
import app.tasks.Event
import app.tasks.EventSink
import app.transport.TransportTarget
import app.upload.DialogHolder
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicReference
import qa.VersionInfo
import qa.ooredoo.omm.ui.fxrate.FxRateFragment
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodHeader

/**
 * A lightweight delegate class used to adapt interface implementations.
 * The [kind] value selects which behaviour each method runs.
 */
class SwitchDelegate(val first: Any?, val kind: Int, val second: Any?) : AddBenfOtpResponseHandler, FutureFunction, SignalListener, CompletionListener, EventSink, g0_2, InstanceFactory, RegistryHook, EventQueueWriter, GuardedBlock, DismissClickAction {

    /**
     * Fixes kind to 8, the attachCompleter branch that queues an InitRunnable on the collector's
     * executor, with the Context stored in first.
     */
    constructor(second: CombineCollector, first: Context) : this(first, 8, second)

    override fun resolve(p: asnej5TfiP): Any? {
        when (kind) {
            11 -> {
                // Builds a VersionInfo from the string in first and from what the c_2 in second
                // returns for the Context taken from p.
                val FETCH_ALL_URL_PATH = first as String
                val CommonKt = second as c_2
                val context = p.bXGpaiRC3R(Context::class.java) as Context
                val urlVersioningHeader = CommonKt.auOUdT6oGS(context)
                return VersionInfo(FETCH_ALL_URL_PATH, urlVersioningHeader)
            }
            else -> {
                // Any kind other than 11: first is the trace section name and second supplies the
                // factory that does the actual resolution.
                val k = first as String
                val v = second as ComponentSpec

                try {
                    android.os.Trace.beginSection(k)
                    return v.factory.resolve(p)
                } finally {
                    android.os.Trace.endSection()
                }
            }
        }
    }

    /**
     * The event is ignored; only the Intent held in second is passed on.
     */
    override fun dispatchIntent(event: Event) {
        val c = second as Intent
        (first as ConfirmClickAction).handleIntent(c)
    }

    override fun removeEntry(event: Event): Any? {
        val b = first as ExchangeRateObserver
        val c = second as String
        // Locks on the observer itself, so this removal cannot interleave with other code that
        // synchronizes on the same object; the event is returned unchanged so it passes through.
        synchronized(b) {
            val cache = b.requests as KeyedCache
            cache.remove(c)
            return event
        }
    }

    /**
     * Collects up to batchSize events for one target, starting with the target's own priority.
     * Example: batchSize 10 and 7 events at that priority leave 3 to request from the next
     * priority; the loop stops once left reaches 0.
     */
    override fun applyInDatabase(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val b = first as EventStore
        val bufferLimit = b.config.batchSize
        val c = second as TransportTarget
        val list: MutableList<Any> = b.loadEvents(database, c, bufferLimit) as MutableList<Any>
        // Visits the priorities in declaration order and skips the target's own, which was already
        // loaded above.
        for (strategy in DeliveryPriority.values()) {
            if (strategy == c.priority) continue
            val left = bufferLimit - list.size
            if (left <= 0) break
            list.addAll(b.loadEvents(database, c.withPriority(strategy), left))
        }
        val metadataList: MutableMap<Long, HashSet<MetadataEntry>> = HashMap()
        // Lists every loaded event id separated by commas; ids 4 and 9 give "event_id IN (4,9)".
        val metaWhere = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            metaWhere.append((list.get(i) as StoredEvent).id)
            if (i < list.size - 1) {
                metaWhere.append(',')
            }
        }
        metaWhere.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf<String?>("event_id", "name", "value"),
            metaWhere.toString(), null,
            null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups metadata rows by event id; the HashSet drops repeated name and value
                // pairs for the same event.
                var entry = metadataList[eventId]
                if (entry == null) {
                    entry = HashSet()
                    metadataList[eventId] = entry
                }
                entry.add(
                    MetadataEntry(
                        cursor.getString(1), cursor.getString(2)
                    )
                )
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // Replaces elements through the list iterator, so batch order is kept and events without
        // metadata keep their original object.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val original = iterator.next() as StoredEvent
            if (!metadataList.containsKey(original.id)) continue
            val builder = original.event.toBuilder()
            val id = original.id
            for (pair in metadataList[id]!!) {
                builder.addMetadata(pair.name, pair.value)
            }
            val updated = builder.build()
            // The rebuilt StoredEvent keeps the id and target; only the event carries the added
            // metadata.
            iterator.set(StoredEvent(id, original.target, updated))
        }
        return list
    }

    /**
     * Both branches forward to the g0_2 in second and pass first in place of source, which is not
     * used; kind 9 expects a FrameProcessor in first.
     */
    override fun auOUdT6oGS(source: h0_2) {
        when (kind) {
            9 -> {
                val b = first as FrameProcessor
                (second as g0_2).auOUdT6oGS(b)
            }
            else -> {
                val b = first as PaymentsListItemListener
                (second as g0_2).auOUdT6oGS(b)
            }
        }
    }

    /**
     * Fans the signal out, first listener before second; if the first throws, the second is not
     * called.
     */
    override fun forwardToBoth(signal: Signal) {
        (first as SignalListener).forwardToBoth(signal)
        (second as SignalListener).forwardToBoth(signal)
    }

    /**
     * Kind 17 deletes the events whose ids are in second; any other kind records each map entry as
     * a dropped event.
     */
    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val b2 = first as DialogHolder
                val db = b2.eventStore as EventStore
                val c = second as Iterable<Number>
                // Skips the delete when there are no ids, so no statement is built over an empty
                // id list.
                if (c.iterator().hasNext()) {
                    val delSql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(c)
                    db.getDatabase().compileStatement(delSql).execute()
                }
                return null
            }
            else -> {
                val b = first as DialogHolder
                val alarmId = second as Map<String, Int>
                // Each value is widened to Long and recorded with its key under INVALID_PAYLOD.
                for (entry in alarmId.entries) {
                    val eventId = entry.value
                    val n = eventId.toLong()
                    (b.healthStore as EventStore).recordDropped(
                        n,
                        DropReason.INVALID_PAYLOD,
                        entry.key
                    )
                }
                return null
            }
        }
    }

    /**
     * Each branch hands the Completer to asynchronous work that completes it later, and returns a
     * label string naming that work.
     */
    override fun attachCompleter(bi: Completer): Any? {
        when (kind) {
            0 -> {
                val cxLifecycle = first as CameraProviderHolder
                val context = second as CombineCollector
                // Under the holder's lock, starts from an already completed empty result,
                // transforms it with IndexedFunction and attaches a listener that completes bi
                // with the outcome.
                synchronized(cxLifecycle.lock) {
                    val chain = ExecutionMode.from(ImmediateResult.EMPTY)
                    val TRANSITION_DURATION_MS = IndexedFunction(2, context)
                    val transformed = FutureUtils.transform(chain, TRANSITION_DURATION_MS, kotlin.text.qERq6520b3.b())
                    val completion = w2_2(10, bi, context, false)
                    // The listener is attached to the transformed future, not the starting one, so
                    // it runs only after the transform has finished.
                    transformed.addListener(DispatchRunnable(transformed, 0, completion), kotlin.text.qERq6520b3.b())
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            1 -> {
                val textureView = first as ExecuteStatus
                LazyFactory.debug("TextureViewImpl")
                val request = textureView.surfaceRequest
                // Wraps bi as the listener that provideSurface notifies when the request is done
                // with the surface.
                val listener = ExchangeHouseConstants(1, bi)
                val surface = second as Surface
                request.provideSurface(surface, kotlin.text.qERq6520b3.b(), listener)
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }
            2 -> {
                first as StillCaptureHandler
                // CompleterCallback wraps bi, so the callback registered on the p_2 in second is
                // what completes it.
                val captureCallback = CompleterCallback(bi, 0)
                (second as p_2).bXGpaiRC3R(captureCallback)
                return "submitStillCapture"
            }
            8 -> {
                val context = second as CombineCollector
                val idle = context.executor
                // The timestamp is read here, before the executor runs the task, and passed to
                // InitRunnable with the context and completer.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                idle.execute(InitRunnable(context, first as Context, idle, bi, elapsedRealtime, 1))
                return "CameraX initInternal"
            }
            else -> {
                val request: FxRateCallback = first as FxRateCallback
                (second as AtomicReference<Any>).set(bi)
                return "SurfaceRequest-surface-recreation(${request.hashCode()})"
            }
        }
    }

    /**
     * Both kinds fill tab i from the header at index i; they differ only in which fragment type
     * supplies the Context for loading the icon.
     */
    override fun onTabSelected(py: TabItem, i: Int) {
        when (kind) {
            13 -> {

                val tabTitleList = first as ArrayList<TransferMethodHeader>

                val fragment = second as FxRateFragment

                py.setText(tabTitleList[i].doHeaderLabel)
                py.icon = ContextCompat.getDrawable(fragment.requireContext(), tabTitleList[i].doHeaderIcon)
                val layout: TabLayout = py.parent
                if (layout.z == 1 || layout.C == 2) {
                    layout.f(true)
                }
                // The tab view may be null when the tab has no view yet, so the refresh runs only
                // when a view exists.
                val tabView = py.view
                if (tabView != null) {
                    tabView.update()
                }
            }
            else -> {
                val tabTitleList = first as ArrayList<TransferMethodHeader>

                val fragment = second as TransferMethodFragment

                py.setText(tabTitleList[i].doHeaderLabel)
                py.icon = ContextCompat.getDrawable(fragment.requireContext(), tabTitleList[i].doHeaderIcon)
                val layout: TabLayout = py.parent
                if (layout.z == 1 || layout.C == 2) {
                    layout.f(true)
                }
                val tabView = py.view
                if (tabView != null) {
                    tabView.update()
                }
            }
        }
    }

    /**
     * Merges per-surface results. A null at index i marks surface i in second as closed and fails
     * with that surface; for example, states of [s0, null] report second[1]. An empty list fails
     * with IllegalArgumentException; otherwise all results are combined with allAsList.
     */
    override fun apply(o: Any?): FutureResult {
        val states = o as List<*>
        val surfacesInUse = first as CountryViewHolder
        surfacesInUse.toString()
        LazyFactory.debug("SyncCaptureSessionBase")
        // The null check runs first so a closed surface is reported as such; an empty list has no
        // nulls and falls through to its own error.
        return if (states.contains(null)) {
            val indexOfNullSurface = states.indexOf(null)
            val deferrableSurface: w_2 = (second!! as List<*>)[indexOfNullSurface] as w_2
            val e = SurfaceClosedException(deferrableSurface, "Surface closed")
            ImmediateResult(1, e)
        } else if (states.isEmpty()) {
            val e = IllegalArgumentException("Unable to open capture session without surfaces")
            ImmediateResult(1, e)
        } else {
            FutureUtils.allAsList(states)
        }
    }
}
