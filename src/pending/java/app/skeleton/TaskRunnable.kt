/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind fixed at construction,
 * against a target that each branch casts to the type it expects. Kind 0 turns a skeleton drawer
 * on through its handler; the other kinds dispatch lifecycle events, refreshes, open calls,
 * preference writes and similar calls on their targets. A target of the wrong type for its kind
 * fails with ClassCastException when run executes, not when the task is built.
 */
package app.skeleton

import android.content.SharedPreferences

import androidx.activity.d_2
import androidx.activity.l_2
import androidx.camera.core.impl.SurfaceClosedListener
import androidx.camera.core.impl.c1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.d0_2

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.swrve.sdk.c0_2

import qa.BaseBinding
import work.AddedRecipientCount
import update.UpdateTask
import holder.TaskHolder
import refresh.RefreshTrigger
import refresh.Refresher
import textfield.IconToggle
import app.ui.textwatch.TapTracker
import reopen.ReopenTask
import delayed.DelayedTask
import callback.CallbackHolder
import callback.CallbackRunner

import io.talbevo.sdk.face.tech5.ui.FacialRecognitionFragment
import io.talbevo.sdk.ka_2
import io.talbevo.sdk.q1_2
import io.talbevo.sdk.u_2
import io.talbevo.sdk.v_2

import cardview.CountryViewHolder
import cardview.CountryClickListener
import cardview.CombineCollector
import cardview.ExecuteStatus
import cardview.ExecuteCallback
import cardview.PendingAction

import java.util.ArrayDeque
import java.util.LinkedHashSet

import viewmodel.AmlBeneficiaryViewModel

class TaskRunnable constructor(kind: Int, target: Any) : Runnable {
    val kind: Int
    val target: Any

    override fun run() {
        when (kind) {
            0 -> {
                val s = target as AbstractSkeletonDrawer
                // only turn the skeleton on when enabled
                if (s.enabled) {
                    s as SkeletonDrawer
                    // Queued callbacks on the drawer's handler are dropped before the turn-on
                    // toggle is posted, so an earlier pending toggle cannot run after it; the
                    // smart cast to SkeletonDrawer gives access to that handler.
                    s.handler.removeCallbacksAndMessages(null)
                    s.handler.post(SkeletonToggleRunnable(s, 1))
                }
            }

            1 -> {
                val owner = target as d_2
                // The field is run once and then nulled, so a second run of this task skips it.
                if (owner.b != null) {
                    owner.b!!.run()
                    owner.b = null
                }
            }

            2 -> {
                val `as` = target as l_2
                l_2.CFu9UjXler(`as`)
            }

            3 -> {
                val o = target as CombineCollector
                // open(false) is called only while the owner's state is 2; in any other state this
                // kind does nothing.
                if (o.owner.state == 2) {
                    o.owner.open(false)
                }
            }

            4 -> {
                val ob = target as BaseBinding
                // The callback executes only in state 4; in any other state the task does nothing.
                if ((ob.callback as ExecuteCallback).state == 4) {
                    (ob.callback as ExecuteCallback).execute()
                }
            }

            5 -> {
                val task = target as AddedRecipientCount
                task.cancel(true)
            }

            6 -> {
                val x: d0_2 = target as d0_2
                val l: Int = x.b
                val i: LifecycleRegistry = x.f
                // The checks run in order: with b at 0, c is set and ON_PAUSE is sent first, so
                // the stop check below can pass in the same run when a is also 0, sending ON_STOP
                // and setting d.
                if (l == 0) { // pause
                    x.c = true
                    i.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (x.a == 0 && x.c == true) { // stop
                    i.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    x.d = true
                }
            }

            7 -> {
                val j: UpdateTask = (target as TaskHolder).task as UpdateTask
                UpdateTask.execute(j)
            }

            8 -> {
                val o: com.google.android.material.timepicker.asnej5TfiP =
                    target as com.google.android.material.timepicker.asnej5TfiP
                o.d()
            }

            9 -> {
                val o: c0_2 = target as c0_2
                o.auOUdT6oGS()
            }

            10 -> {
                val gl: Refresher = (target as RefreshTrigger).refresher
                // pending is cleared before refresh() runs, so it is already false while that
                // refresh executes.
                gl.pending = false
                gl.refresh()
            }

            11 -> {
                val fr: ka_2 = target as ka_2
                ka_2.a(fr)
            }

            12 -> {
                val fr: q1_2 = target as q1_2
                q1_2.a(fr)
            }

            13 -> {
                val fr: v_2 = target as v_2
                u_2.a(fr)
            }

            14 -> {
                val ob = target as IconToggle
                ob.setChecked(true)
            }

            15 -> {
                val o: TapTracker = target as TapTracker
                // The checked state and popupShowing are both taken from the popup's current
                // state; for example a closed popup sets both to false.
                val showing = o.autoCompleteTextView.isPopupShowing()
                o.setChecked(showing)
                o.popupShowing = showing
            }

            16 -> {
                val `as` = target as TextInputLayout
                `as`.d.requestLayout()
            }

            17 -> {
                val `as`: CarouselLayoutManager = target as CarouselLayoutManager
                `as`.a0()
            }

            18 -> {
                val fr: FacialRecognitionFragment = target as FacialRecognitionFragment
                FacialRecognitionFragment.a(fr)
            }

            19 -> {
                val `as`: androidx.camera.core.impl.CameraCallback = target as androidx.camera.core.impl.CameraCallback
                `as`.CFu9UjXler()
            }

            20 -> {
                val `as`: SurfaceClosedListener = target as SurfaceClosedListener
                `as`.onSurfaceClosed()
            }

            21 -> {
                val ob = target as ReopenTask
                // A cancelled task skips everything; otherwise a static call receives whether the
                // owner's state is 7, then shouldForceOpen chooses between forceOpen(true) and
                // open(true).
                if (!ob.cancelled) {
                    com.bumptech.glide.PZj0cndW7H.b(
                        null,
                        (ob.status as ExecuteStatus).owner.state == 7
                    )
                    if ((ob.status as ExecuteStatus).shouldForceOpen()) {
                        (ob.status as ExecuteStatus).owner.forceOpen(true)
                    } else {
                        (ob.status as ExecuteStatus).owner.open(true)
                    }
                }
            }

            22 -> {
                val o: PendingAction = target as PendingAction
                o.perform()
            }

            23 -> {
                // Holders are updated in the set's insertion order, each receiving itself as the
                // argument; an empty set does nothing.
                val iter: MutableIterator<CountryViewHolder> = (target as LinkedHashSet<CountryViewHolder>).iterator()
                while (iter.hasNext()) {
                    val itd = iter.next()
                    itd!!.onUpdate(itd)
                }
            }

            24 -> {
                val `as`: CountryViewHolder = target as CountryViewHolder
                `as`.onRelease(`as`)
            }

            25 -> {
                val f: CountryClickListener = target as CountryClickListener
                CountryClickListener.handle(f)
            }

            26 -> {
                val `as`: DelayedTask = target as DelayedTask
                `as`.fire()
            }

            27 -> {
                val `as`: CallbackHolder = target as CallbackHolder
                CallbackRunner.dispatch(`as`.callback)
            }

            28 -> {
                val o: androidx.camera.core.impl.asnej5TfiP = target as androidx.camera.core.impl.asnej5TfiP
                // Locking the deque keeps any other code that synchronizes on it from changing the
                // values while they are joined and written.
                synchronized(o.e as ArrayDeque<*>) {
                    // Synchronize on saving the values.
                    val editor = (o.b as SharedPreferences).edit()
                    val newValue = StringBuilder()
                    for (value in o.e as ArrayDeque<String>) {
                        // Each value is followed by the separator, including the last: values a
                        // and b with separator ',' produce a,b, with a trailing separator.
                        newValue.append(value).append(o.c as String)
                    }
                    // commit() writes synchronously, so the stored string is saved before the lock
                    // is released.
                    editor.putString(o.d as String, newValue.toString()).commit()
                }
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here; the intent's
                // action is read and discarded, and the result is completed with null.
                val o1: AmlBeneficiaryViewModel = target as AmlBeneficiaryViewModel
                o1.intent.getAction()
                o1.result.complete(null)
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a kind-20 task, whose run calls onSurfaceClosed on the given listener.
     */
    constructor(b: SurfaceClosedListener, config: c1_2) : this(20, b)
}
