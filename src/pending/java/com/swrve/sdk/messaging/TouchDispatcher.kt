/*
 * Routes touch events for three unrelated views through one listener, choosing the behaviour by
 * the kind given at construction and casting target to the type that branch expects. Kind 0 hands
 * the event to a GestureDetector reached through target's i reference, kind 1 updates tap timing
 * on a TapTracker when the finger lifts, and any other kind hides the number field's keyboard when
 * the finger goes down.
 */
package com.swrve.sdk.messaging

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.InternationalTopupBinding2
import app.ui.textwatch.TapTracker
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment

/**
 * If target does not match the type its kind expects, the cast throws ClassCastException on the
 * first event.
 */
class TouchDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> { val b = target as u_2
                // When i or the object it holds is null, false is returned and the event is left
                // unconsumed.
                return if (b.i?.get() != null) (b.i.get() as GestureDetector).onTouchEvent(event) else false
            }
            1 -> { val b = target as TapTracker
                // a tap outside 300 ms of the previous one clears the flag before reset
                if (event?.action == MotionEvent.ACTION_UP) { val t=System.currentTimeMillis()-b.lastTapTime; if (!(t in 0L..300L)) b.tapFlag=false; b.reset(); b.tapFlag=true; b.lastTapTime=System.currentTimeMillis() }; return false
            }
            else -> { val b = target as InternationalTopUpEnterMobileNumberFragment
                // True is returned for every event, so even moves and lifts are consumed here.
                if (event?.action == MotionEvent.ACTION_DOWN) { val bb=b.binding as InternationalTopupBinding2; if (bb.etEnterNumber.hasFocus()) { bb.etEnterNumber.clearFocus(); val imm=bb.etEnterNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; imm.hideSoftInputFromWindow(bb.etEnterNumber.windowToken,0) } }; return true
            }
        }
    }
}
