/*
 * Wraps one target object and adapts it to many callback and adapter interfaces, with the kind
 * field choosing which target type and which behaviour apply. Each constructor fixes kind and
 * builds or stores a matching target. Each method then casts target to the type it expects, so a
 * method only works on an instance built for that type; a mismatched call throws
 * ClassCastException. Methods with several behaviours (camera errors and results, menu changes and
 * selections, toString) branch on kind. Other methods forward to the target: content info, tagged
 * field writes, pooling, regex matching, job id allocation, preview surfaces and view dismissal.
 */
package app.wrapper

import android.content.ClipData
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import androidx.camera.core.impl.SurfaceClosedListener
import androidx.camera.core.impl.c1_2
import androidx.camera.core.impl.w_2
import androidx.camera.view.PreviewView
import androidx.core.view.r0_2
import androidx.core.view.v_2
import androidx.fragment.app.w0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import com.google.android.gms.internal.clearcut.b1
import com.google.android.gms.internal.clearcut.k_2
import com.google.android.gms.internal.clearcut.p0_2
import com.google.android.gms.internal.clearcut.z_2
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.swrve.sdk.c0_2
import com.swrve.sdk.n0_2

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.NoSuchPaddingException

import retrofit2.Call
import retrofit2.CallAdapter

import adapter.Delegate
import behavior.ViewCommand
import callbacks.DismissListener
import camera.CameraController
import camera.CaptureSession
import camera.SessionCallback
import camera.States
import config.Settings
import content.ContextHelper
import core.CameraError
import core.SurfaceRequest
import core.SurfaceRequestListener
import crypto.EngineFactory
import crypto.EngineProvider
import events.Event
import events.EventDispatcher
import events.EventListener
import factory.FactoryProvider
import format.PatternDesc
import future.FutureListener
import inject.SingleCheck
import install.ResultCallback
import json.JsonEncoder
import json.JsonWriterContext
import lists.ListObserver
import logging.Logger
import menu.MenuCallback
import menu.MenuModel
import metadata.ArrayVisitor
import metadata.ClassHeaderReader
import module.AppModule
import module.ModuleProvider
import naming.ClassIdentifier
import naming.Identifier
import pool.PooledEntry
import preview.CompatImplementation
import preview.PreviewImplementation
import preview.StateObserver
import preview.SurfaceImplementation
import prompt.PromptViewModel
import regex.RegexCache
import shared.CompositeProvider
import shared.DispatchRunnable
import shared.SessionLock
import shared.ToolbarHost
import app.skeleton.TaskRunnable
import threads.Threads
import toolbar.ActionMenuHandler
import toolbar.ItemClickListener
import toolbar.MenuItemClickListener
import toolbar.MenuPresenter
import util.Characters
import work.PreferenceEntry

/**
 * One class serves every kind, so its interface methods that don't apply to an instance's kind
 * still exist. Calling one of them either does nothing or fails on the cast.
 */
class DialogHolder : ActionMenuHandler, MenuItemClickListener, ViewCommand, androidx.core.view.xI3UZZdRh5,
    EngineFactory, MenuCallback, EventListener, CallAdapter<Any?, Any>, SurfaceRequestListener,
    kotlin.reflect.jvm.internal.impl.load.kotlin.f_2, ResultCallback, ListObserver, FutureListener {

    // selects which wrapped object and behaviour this instance stands for
    @JvmField
    val kind: Int

    /**
     * The object all methods delegate to; its runtime type depends on the constructor and kind,
     * and the kind-22 constructor leaves it null.
     */
    @JvmField
    var target: Any? = null

    /**
     * General constructor: the caller must pair kind with a target of the type the used methods
     * cast to.
     */
    constructor(
        kind: Int,
        target: Any?
    ) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same call as writeUInt64, so signed and unsigned 64-bit values take one path with no
     * transformation.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as k_2).A(fieldNumber, value)
    }

    /**
     * Shares its call with writeSFixed64; the value is passed through unchanged.
     */
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as k_2).R(fieldNumber, value)
    }

    /**
     * Always returns null whatever the name and class id.
     */
    override fun C(
        name: Identifier?,
        classId: ClassIdentifier?
    ): kotlin.reflect.jvm.internal.impl.load.kotlin.f_2? {
        return null
    }

    /**
     * Returns true only when the behaviour's n check allows the dismiss. In that case it slides
     * the view one width sideways, makes it transparent and hands it to the behaviour's listener.
     * Layout direction 1 is View.LAYOUT_DIRECTION_RTL. Trace: direction 0 in LTR gives +width;
     * direction 0 in RTL gives -width; direction 1 in LTR gives -width; direction 1 in RTL gives
     * +width.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.n(view)
        var rtl = 0
        if (canDismiss) {
            r0_2.CFu9UjXler
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val direction = behavior.S0w3VlXvgf
            view.offsetLeftAndRight(
                if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -view.width else view.width
            )
            view.alpha = 0.0F
            // The listener is itself a DialogHolder, so hideView below hides the view if it is
            // still attached and reports onDismiss(0) to its own target.
            val listener: DialogHolder? = behavior.bXGpaiRC3R
            listener?.hideView(view)
            return true
        }
        return false
    }

    // kind 26: camera configuration failed; otherwise a capture session failed
    override fun onCameraError(error: Throwable) {
        // Both branches only react; neither rethrows the error.
        when (this.kind) {
            26 -> {
                // For a closed surface, finds the first active session config that uses it and
                // posts that config's first listener on the executor. If no config matches or it
                // has no listeners, the method returns without touching controller state.
                if (error is `DeferrableSurface$SurfaceClosedException`) {
                    val controller = target as CameraController
                    val surface: w_2 = error.CFu9UjXler()
                    val iterator = controller.attachState.activeSessionConfigs().iterator()
                    var config: c1_2? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next() as c1_2
                        if (candidate.bXGpaiRC3R().contains(surface)) {
                            config = candidate
                            break
                        }
                    }
                    if (config != null) {
                        val executor = kotlin.text.qERq6520b3.p()
                        val listeners: List<*> = config.S0w3VlXvgf
                        if (!listeners.isEmpty()) {
                            val listener = listeners[0] as SurfaceClosedListener
                            Throwable()
                            controller.debugLog("Posting surface closed")
                            executor.execute(TaskRunnable(listener, config))
                            return
                        }
                    }
                    return
                }
                // Cancellation is only logged; the state check below is skipped for it.
                if (error is CancellationException) {
                    (target as CameraController).debugLog("Unable to configure camera cancelled")
                } else {
                    // Only a controller in state 4 is updated. It stays in state 4 but now carries
                    // a CameraError with the throwable; in any other state the error is just
                    // logged by type.
                    if ((target as CameraController).state == 4) {
                        (target as CameraController).updateState(4, CameraError(4, error), true)
                    }
                    if (error is CameraAccessException) {
                        (target as CameraController).debugLog("Unable to configure camera due to " + error.message)
                    } else if (error is TimeoutException) {
                        val cameraId: String? = (target as CameraController).cameraInfo.cameraId
                        Logger.isDebug("Camera2CameraImpl")
                    }
                }
            }

            else -> {
                // Session failure: under the session lock the stored callback is released first.
                // The session is closed only if its state ordinal is 3, 5 or 6 and the error is
                // not a cancellation.
                val session = target as CaptureSession
                synchronized(session.lock) {
                    (session.stateCallback.target as SessionCallback).release()
                    val state = States.ordinal(session.state)
                    if ((state == 3 || state == 5 || state == 6) && error !is CancellationException) {
                        val currentState = session.state
                        Logger.isDebug("CaptureSession")
                        session.finishClose()
                    }
                }
            }
        }
    }

    /**
     * Same call as writeSFixed32; the value is not transformed.
     */
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as k_2).Y(fieldNumber, value)
    }

    /**
     * Same call as writeEnum, so enum values are written exactly like signed 32-bit ints.
     */
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as k_2).Q(fieldNumber, value)
    }

    /**
     * Returns the clip of the wrapped ContentInfo; valid only for kind 5 instances.
     */
    override fun GemIasjhf6(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Maps an annotation argument name to an array visitor. "data" or "filePartClassNames" gives
     * mode 0, "strings" gives mode 1, and any other name, including null, gives null.
     */
    override fun OdyPAizj9U(name: Identifier): kotlin.reflect.jvm.internal.impl.load.kotlin.g_2? {
        val key: String? = name.asString()
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return ArrayVisitor(this, 1)
            }
            return null
        }
        return ArrayVisitor(this, 0)
    }

    /**
     * Asks the provider for the algorithm, passing null as the second argument.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        return (target as EngineProvider).create(algorithm, null)
    }

    override fun S0w3VlXvgf(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Kind 10 only forwards to the ActionMenuView's callback. Otherwise the toolbar's menu
     * providers are told first, but only when no presenter exists or its overflow is not showing.
     * After that, the toolbar's own callback is told in every case.
     */
    override fun onMenuChanged(menu: MenuModel) {
        when (this.kind) {
            10 -> {
                val callback: MenuCallback? = (target as ActionMenuView).v
                callback?.onMenuChanged(menu)
            }

            else -> {
                val toolbar = target as Toolbar
                val presenter: MenuPresenter? = toolbar.a.t
                if (presenter == null || !presenter.isOverflowShowing()) {
                    // The providers live in a CopyOnWriteArrayList, so this loop sees a snapshot
                    // and is not disturbed by providers added or removed during it.
                    for (provider in toolbar.G.bXGpaiRC3R as CopyOnWriteArrayList<androidx.core.view.i_2>) {
                        provider.sqZsKVyrBb(menu)
                    }
                }
                val callback: MenuCallback? = toolbar.O
                callback?.onMenuChanged(menu)
            }
        }
    }

    /**
     * Order matters: the watchdog timer is cancelled and the latch cleared before the event is
     * posted. The event is not handled here; a DispatchRunnable with code 4 carries it to the
     * dispatcher's handler.
     */
    override fun onEvent(event: Event) {
        (target as EventDispatcher).watchdog.timer.cancel()
        val latch: SessionLock = (target as EventDispatcher).latch
        synchronized(latch) {
            if (latch.active) {
                latch.clear()
            }
        }
        (target as EventDispatcher).handler.post(DispatchRunnable(this, 4, event))
    }

    /**
     * Builds the deferred object and hooks an object holding both it and the call into it through
     * w. Only then is the call enqueued with a Delegate over the deferred. The deferred is
     * returned at once, before any response arrives.
     */
    override fun adapt(call: Call<Any?>): Any {
        val deferred = kotlinx.coroutines.d_2(true)
        deferred.v(null)
        deferred.w(
            false,
            true,
            com.jakewharton.retrofit2.adapter.kotlin.coroutines.Rq3gMvslM4(deferred, call)
        )
        call.enqueue(Delegate(deferred))
        return deferred
    }

    /**
     * Only the code reaches the receiver; data is never forwarded.
     */
    override fun setResultCode(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Kind 10 first offers the item to the owning toolbar's menu providers and stops at the first
     * that consumes it. If none does, it falls back to the toolbar's click listener, whose host
     * window callback is called with feature id 0. With no listener at all it returns false. Other
     * kinds defer to the toolbar's menu callback, and false when it is absent.
     */
    override fun onMenuItemSelected(
        menu: MenuModel,
        menuItem: MenuItem
    ): Boolean {
        when (this.kind) {
            10 -> {
                val listener: ItemClickListener? = (target as ActionMenuView).A
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as Delegate).owner as Toolbar
                    val iterator = toolbar.G.bXGpaiRC3R.iterator()
                    var consumed = false
                    while (iterator.hasNext()) {
                        if ((iterator.next() as androidx.core.view.i_2).CFu9UjXler(menuItem)) {
                            consumed = true
                            break
                        }
                    }
                    val result: Boolean
                    if (consumed) {
                        result = true
                    } else {
                        val clickListener: MenuItemClickListener? = toolbar.I
                        result = if (clickListener != null) {
                            ((clickListener as DialogHolder).target as ToolbarHost).windowCallback
                                .onMenuItemSelected(0, menuItem)
                        } else {
                            false
                        }
                    }
                    if (result) {
                        handled = true
                    }
                    return handled
                }
                return handled
            }

            else -> {
                val callback: MenuCallback? = (target as Toolbar).O
                return callback != null && callback.onMenuItemSelected(menu, menuItem)
            }
        }
    }

    /**
     * Must run on the main thread. From any other thread it reposts itself through a
     * DispatchRunnable with code 7 on the view's main executor and returns.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        if (!Threads.isMainThread()) {
            ContextHelper.mainExecutor((target as PreviewView).context)
                .execute(DispatchRunnable(this, 7, request))
            return
        }
        Logger.isDebug("PreviewView")
        val camera: androidx.camera.core.impl.l_2 = request.camera
        (target as PreviewView).h = camera.a()
        request.setListener(
            ContextHelper.mainExecutor((target as PreviewView).context),
            c0_2(this, camera, request, 2)
        )
        val previewView = target as PreviewView
        val current: PreviewImplementation? = previewView.b
        val mode = previewView.a
        // The current implementation is reused only when it is a SurfaceImplementation and
        // PreviewView.bXGpaiRC3R(request, mode) is false. For example, a SurfaceImplementation
        // with that check false stays. Any other implementation, or the check true, builds a new
        // one, and the same check picks CompatImplementation over SurfaceImplementation.
        if (current !is SurfaceImplementation || PreviewView.bXGpaiRC3R(request, mode)) {
            val view = target as PreviewView
            val implementation: PreviewImplementation
            if (PreviewView.bXGpaiRC3R(request, view.a)) {
                val owner = target as PreviewView
                val compat = CompatImplementation(owner, owner.c)
                implementation = compat
                // A fresh compat implementation starts unreleased with an empty pending reference.
                compat.released = false
                compat.pending = AtomicReference()
            } else {
                val owner = target as PreviewView
                implementation = SurfaceImplementation(owner, owner.c)
            }
            view.b = implementation
        }
        val view = target as PreviewView
        // The new observer is stored in the view's atomic slot before it is registered with the
        // camera's observable.
        val observer = StateObserver(camera.a(), view.e, view.b)
        (target as PreviewView).f.set(observer)
        val observable: w2_2 = camera.c()
        val executor: Executor = ContextHelper.mainExecutor((target as PreviewView).context)
        val observers = observable.c as HashMap<Any?, Any?>
        // Lookup, replacement and the notify post happen under the map's lock, so two
        // registrations can't interleave. A previous wrapper for the same observer has its flag
        // set to false before the new one takes its place.
        synchronized(observers) {
            val previous = observers[observer] as androidx.camera.core.impl.l0_2?
            if (previous != null) {
                previous.CFu9UjXler.set(false)
            }
            val replacement = androidx.camera.core.impl.l0_2(executor, observer)
            observers[observer] = replacement
            kotlin.text.qERq6520b3.p()
                .execute(androidx.camera.core.impl.k0_2(observable, previous, replacement, 0))
        }
        (target as PreviewView).b.attach(request, c0_2(this, observer, camera, 3))
    }

    /**
     * Returns the flags of the wrapped ContentInfo.
     */
    override fun c(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Ignores the change.
     */
    override fun onListChanged(list: List<*>?) {}

    /**
     * Returns the wrapped ContentInfo itself.
     */
    override fun e(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Encoding writes into an in-memory StringWriter using the target's encoder maps, fallback and
     * null policy. The context is closed and then its writer flushed before the text is read.
     */
    fun serializeToString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val encoder = target as JsonEncoder
            val context = JsonWriterContext(
                stringWriter,
                encoder.objectEncoders,
                encoder.valueEncoders,
                encoder.fallbackEncoder,
                encoder.ignoreNullValues
            )
            context.encode(value)
            context.close()
            context.writer.flush()
        } catch (e: IOException) {
            // the output written so far is returned
        }
        return stringWriter.toString()
    }

    /**
     * An empty pattern returns false without compiling. Otherwise the cached pattern must both
     * match at the start and match the whole sequence. For example, pattern "ab" against "abc"
     * passes lookingAt but fails matches, so the result is false.
     */
    fun matchesPattern(sequence: CharSequence, desc: PatternDesc): Boolean {
        val pattern: String = desc.pattern()
        val length = pattern.length
        val result = false
        if (length == 0) {
            return false
        }
        val matcher = (target as RegexCache).compile(pattern).matcher(sequence)
        return if (matcher.lookingAt()) matcher.matches() else result
    }

    /**
     * Hands out the stored id and advances it, locked on the class so concurrent callers get
     * distinct ids. A missing value counts as 0, and Int.MAX_VALUE wraps to 0. Trace: stored 5
     * with maxId 10 returns 5 and stores 6. Stored 11 with maxId 10 first stores 12, then
     * overwrites it with 1 and returns 0.
     */
    fun nextJobSchedulerId(maxId: Int): Int {
        var id = 0
        synchronized(DialogHolder::class.java) {
            val database = target as WorkDatabase
            database.auOUdT6oGS()
            val current: Int = try {
                val stored: Long? = database.a().r("next_job_scheduler_id")
                val value = stored?.toInt() ?: 0
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                database.a().z(PreferenceEntry("next_job_scheduler_id", next.toLong()))
                database.OdyPAizj9U()
                value
            } finally {
                database.wG04gzp8ev()
            }
            if (current >= 0 && current <= maxId) {
                id = current
            } else {
                (target as WorkDatabase).a().z(PreferenceEntry("next_job_scheduler_id", 1))
            }
        }
        return id
    }

    /**
     * Views already detached keep their visibility, but the dismiss is reported with code 0 either
     * way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as DismissListener).onDismiss(0)
    }

    /**
     * Enum arguments are ignored.
     */
    override fun i0(name: Identifier?, enumClassId: ClassIdentifier?, entryName: Identifier?) {}

    /**
     * Key and value are cleared before the entry goes back in the pool, so pooled entries hold no
     * references. The lock is this instance, shared by all recycle calls on it.
     */
    @Synchronized
    fun recycleEntry(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<PooledEntry>).offer(entry)
    }

    /**
     * "version" is stored only when given an IntArray; otherwise the old value is kept.
     * "multifileClassName" is set to null for any non-String value. Other names are ignored.
     */
    override fun k(name: Identifier, value: Any?) {
        val key: String? = name.asString()
        val isVersion = "version" == key
        val header = target as ClassHeaderReader
        if (isVersion) {
            if (value is IntArray) {
                header.version = value
            }
        } else if ("multifileClassName" == key) {
            header.multifileClassName = if (value is String) value else null
        }
    }

    /**
     * The raw bit pattern is sent through the same call as writeFixed64, so NaN payloads are kept
     * as they are.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = target as k_2
        output.R(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Raw float bits go through the same call as writeFixed32.
     */
    fun writeFloat(fieldNumber: Int, value: Float) {
        val output = target as k_2
        output.Y(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * Constant annotation values are ignored.
     */
    override fun m0(
        name: Identifier?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.xI3UZZdRh5?
    ) {
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as k_2).A(fieldNumber, value)
    }

    fun writeBytes(fieldNumber: Int, bytes: com.google.android.gms.internal.clearcut.e_2) {
        (target as k_2).B(fieldNumber, bytes)
    }

    /**
     * The value must be a p0_2; any other type throws ClassCastException before anything is
     * written.
     */
    fun writeMessage(fieldNumber: Int, value: Any, schema: b1) {
        (target as k_2).D(fieldNumber, value as p0_2, schema)
    }

    /**
     * startGroup and endGroup differ only in the second argument, 3 or 4, that they pass.
     */
    fun startGroup(fieldNumber: Int) {
        (target as k_2).I(fieldNumber, 3)
    }

    fun endGroup(fieldNumber: Int) {
        (target as k_2).I(fieldNumber, 4)
    }

    /**
     * The target itself is the response type for kinds built with a Type.
     */
    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Zigzag mapping, so small magnitudes of either sign stay small: 0 becomes 0, -1 becomes 1, 1
     * becomes 2, -2 becomes 3.
     */
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (target as k_2).A(fieldNumber, (value shr 63) xor (value shl 1))
    }

    /**
     * Does nothing.
     */
    override fun sqZsKVyrBb() {}

    /**
     * Brackets the message between the same two calls startGroup and endGroup make. The schema
     * writes through the output's sqZsKVyrBb field, which the kind-13 constructor points back at
     * this holder.
     */
    fun writeGroup(fieldNumber: Int, value: Any, schema: b1) {
        val message = value as p0_2
        val output = target as k_2
        output.I(fieldNumber, 3)
        schema.a(message, output.sqZsKVyrBb)
        output.I(fieldNumber, 4)
    }

    /**
     * Only kind 5 gets the ContentInfoCompat form; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (this.kind) {
            5 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Forwards the flag unchanged to the target's J call.
     */
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as k_2).J(fieldNumber, value)
    }

    /**
     * Same call as writeInt32.
     */
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as k_2).Q(fieldNumber, value)
    }

    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as k_2).R(fieldNumber, value)
    }

    /**
     * Kind 26 advances the controller to state 5 only when the session tracker reports 2 and the
     * controller is in state 4. All other kinds ignore the result.
     */
    override fun onResult(result: Any?) {
        when (this.kind) {
            26 -> {
                val controller = target as CameraController
                if (controller.sessionTracker.status == 2 && controller.state == 4) {
                    (target as CameraController).setState(5)
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike writeUInt64, this goes through T, the same call the zigzag writeSInt32 uses.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as k_2).T(fieldNumber, value)
    }

    /**
     * 32-bit zigzag: 2 becomes 4, -2 becomes 3, -1 becomes 1.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (target as k_2).T(fieldNumber, (value shr 31) xor (value shl 1))
    }

    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as k_2).Y(fieldNumber, value)
    }

    // kind 13: writes tagged fields through the given output
    constructor(output: k_2?) {
        this.kind = 13
        val charset: Charset = z_2.CFu9UjXler
        // A null output fails here with message "output", before target or the back reference is
        // set.
        if (output == null) {
            throw NullPointerException("output")
        }
        this.target = output
        // The back reference lets writeGroup's schema write through this holder.
        output.sqZsKVyrBb = this
    }

    /**
     * Kind 29 wires providers: the config provider feeds the factory provider, and the composite
     * joins the factory and default providers. Target holds what SingleCheck.of returns, not a
     * RegexCache directly.
     */
    constructor(settings: Settings) {
        this.kind = 29
        val module = AppModule(settings)
        val configProvider = SingleCheck.of(ModuleProvider(module, 1))
        val factoryProvider = SingleCheck.of(FactoryProvider(module, 18, configProvider))
        val defaultProvider = SingleCheck.of(ModuleProvider(module, 0))
        val compositeProvider = SingleCheck.of(CompositeProvider(factoryProvider, defaultProvider, module, 26))
        this.target = SingleCheck.of(RegexCache(28, compositeProvider))
    }

    /**
     * Kind 18 gets an empty entry pool for recycleEntry, kind 22 keeps a null target, and every
     * other kind gets a RegexCache built with 15.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                val table = Characters.TABLE
                this.target = ArrayDeque<PooledEntry>(0)
            }

            22 -> {}

            else -> this.target = RegexCache(15)
        }
    }

    /**
     * On API 30 and above the controller keeps the view; below that the view is wrapped in a
     * Delegate instead. Both cases are kind 6.
     */
    constructor(view: View) {
        this.kind = 6
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = v_2(view)
            controller.c = view
            this.target = controller
        } else {
            this.target = Delegate(view)
        }
    }

    /**
     * Also kind 6, but the controller has no view and uses the given insets controller directly.
     */
    constructor(windowInsetsController: WindowInsetsController) {
        this.kind = 6
        val controller = v_2(null)
        controller.d = windowInsetsController
        this.target = controller
    }

    constructor(contentInfo: ContentInfo) {
        this.kind = 5
        this.target = contentInfo
    }

    /**
     * Fails at once on a null activity. The model is fetched under the standard default-key prefix
     * plus its qualified name, so lookups using the same key in this store return the same model.
     * Executor and callback are set on it, but only the fragment manager is kept as target.
     */
    constructor(activity: androidx.fragment.app.c0_2?, executor: Executor, callback: n0_2) {
        this.kind = 23
        if (activity == null) {
            throw IllegalArgumentException("FragmentActivity must not be null.")
        }
        val supportFragmentManager: w0_2 = activity.supportFragmentManager
        val viewModelStore: z0_2 = activity.viewModelStore
        val defaultViewModelProviderFactory: x0_2 = activity.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val provider = CompositeProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val type = com.bumptech.glide.asnej5TfiP.h(PromptViewModel::class.java)
        val name: String = type.qualifiedName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val model = provider.get(
            type,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name
        ) as PromptViewModel
        this.target = supportFragmentManager
        model.executor = executor
        model.callback = callback
    }
}
